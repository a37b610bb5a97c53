/*
 * At app start, deletes the outdated notification channels before creating the current ones, so
 * old and new copies never stay side by side.
 */
package no.evralia.cardboard

import android.app.Application
import androidx.core.app.NotificationManagerCompat
import no.evralia.cardboard.notify.NotificationChannelCreator

class ParkoApplication : Application() {
  override fun onCreate() {
    super.onCreate()
    NotificationChannelCreator.deleteOldNotificationChannels(this)
    NotificationChannelCreator.create(this, NotificationManagerCompat.from(this))
  }
}
