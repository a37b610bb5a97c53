/*
 * Registers the two beacon notification channels, entered parking zone and background scanning,
 * each under an id built from its key and named from a string resource.
 */
package no.evralia.cardboard.beacon

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import no.evralia.cardboard.notify.NotificationChannelCreator
import no.evralia.parko.asker.R

object BeaconNotificationManager {
  fun createNotificationChannels(context: Context, notificationManager: NotificationManagerCompat) {
    // Every id ends in _v2; the channel test expects that suffix on all current channels and
    // expects copies without it to be deleted.
    mapOf(
      "ENTERED_PARKING_ZONE" to R.string.notification_channel_entered_parking_zone,
      "BACKGROUND_SCANNING" to R.string.notification_channel_background_scanning
    ).forEach { (channel, name) ->
      notificationManager.createNotificationChannel(NotificationChannelCreator.createDefaultChannel(
        context, "no.evralia.parko.askerNotificationChannelCreator.${channel}_CHANNEL_ID_v2", context.getString(name)))
    }
  }
}
