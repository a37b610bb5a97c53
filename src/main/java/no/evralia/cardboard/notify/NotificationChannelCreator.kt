/*
 * Registers the app's notification channels and removes an earlier set. create builds five
 * channels through createDefaultChannel, each with default importance, lights in the brand colour
 * and vibration, then hands the beacon channels to BeaconNotificationManager.
 * deleteOldNotificationChannels removes seven IDs without the _v2 suffix. Two of those IDs have no
 * _v2 counterpart in create.
 */
package no.evralia.cardboard.notify

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import androidx.core.app.NotificationManagerCompat
import no.evralia.cardboard.beacon.BeaconNotificationManager
import no.evralia.parko.asker.R

object NotificationChannelCreator {
  /**
   * Creating a channel whose ID already exists does not change its lights, vibration or
   * importance, only its name. Calling this repeatedly is therefore harmless, and changed settings
   * take effect only under a new ID.
   */
  fun create(context: Context, notificationManager: NotificationManagerCompat) {
    notificationManager.createNotificationChannel(createDefaultChannel(
            context,
            "no.evralia.parko.askerNotificationChannelCreator.PUSH_CHANNEL_ID_v2",
            context.getString(R.string.notification_channel_push)
    ))
    notificationManager.createNotificationChannel(createDefaultChannel(
            context,
            "no.evralia.parko.askerNotificationChannelCreator.PARKING_STATUS_CHANNEL_ID_v2",
            context.getString(R.string.notification_channel_parking_started)
    ))
    notificationManager.createNotificationChannel(createDefaultChannel(
            context,
            "no.evralia.parko.askerNotificationChannelCreator.PARKING_REMINDER_CHANNEL_ID_v2",
            context.getString(R.string.notification_channel_parking_reminder)
    ))
    notificationManager.createNotificationChannel(createDefaultChannel(
            context,
            "no.evralia.parko.askerNotificationChannelCreator.PARKING_ENDED_CHANNEL_ID_v2",
            context.getString(R.string.notification_channel_parking_ended)
    ))
    notificationManager.createNotificationChannel(createDefaultChannel(
            context,
            "no.evralia.parko.askerNotificationChannelCreator.CREDIT_CARD_EXPIRY_CHANNEL_ID_v2",
            context.getString(R.string.notification_channel_credit_card_expires)
    ))
    // The beacon channels are created with the same compat manager, after the five channels above.
    BeaconNotificationManager.createNotificationChannels(context, notificationManager)
  }

  /**
   * channelName is the label users see in system notification settings.
   */
  fun createDefaultChannel(context: Context, channelId: String, channelName: String) =
          NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT).apply {
            enableLights(true)
            lightColor = context.getColor(R.color.brandColor)
            enableVibration(true)
          }

  /**
   * Deleting an ID that was never created has no effect, so this can also run on a fresh install.
   * It uses the platform NotificationManager rather than the compat one passed to create.
   */
  fun deleteOldNotificationChannels(context: Context) {
    (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).apply {
      deleteNotificationChannel("no.evralia.parko.askerNotificationChannelCreator.PUSH_CHANNEL_ID")
      deleteNotificationChannel("no.evralia.parko.askerNotificationChannelCreator.PARKING_STATUS_CHANNEL_ID")
      deleteNotificationChannel("no.evralia.parko.askerNotificationChannelCreator.PARKING_REMINDER_CHANNEL_ID")
      deleteNotificationChannel("no.evralia.parko.askerNotificationChannelCreator.PARKING_ENDED_CHANNEL_ID")
      deleteNotificationChannel("no.evralia.parko.askerNotificationChannelCreator.CREDIT_CARD_EXPIRY_CHANNEL_ID")
      deleteNotificationChannel("no.evralia.parko.askerNotificationChannelCreator.ENTERED_PARKING_ZONE_CHANNEL_ID")
      deleteNotificationChannel("no.evralia.parko.askerNotificationChannelCreator.BACKGROUND_SCANNING_CHANNEL_ID")
    }
  }
}
