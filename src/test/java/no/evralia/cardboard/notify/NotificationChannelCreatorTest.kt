/*
 * Checks the channels present once the app has started: seven by name, all with _v2 ids and the
 * brand light colour. It also checks that deleteOldNotificationChannels removes copies without the
 * suffix.
 */
package no.evralia.cardboard.notify

import android.app.NotificationChannel
import android.app.NotificationManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class NotificationChannelCreatorTest {
  @Test
  fun appStartCreatesTheCurrentChannelsAndDeletesTheOldOnes() {
    val app = RuntimeEnvironment.getApplication()
    val manager = app.getSystemService(NotificationManager::class.java)!!
    val channels = manager.notificationChannels
    assertEquals(setOf("Messages", "Parking started", "Parking reminders", "Parking ended", "Credit card expiry",
      "Entered parking zone", "Background scanning"), channels.map { it.name }.toSet())
    // 0xFF00796B is the opaque form of the brand colour #00796B.
    assertEquals(7, channels.count { it.id.endsWith("_v2") && it.lightColor == 0xFF00796B.toInt() })

    // Recreating each channel under its id without _v2 doubles the list to 14, and the deletion
    // must bring it back to 7.
    channels.forEach { manager.createNotificationChannel(NotificationChannel(it.id.removeSuffix("_v2"), "old", it.importance)) }
    NotificationChannelCreator.deleteOldNotificationChannels(app)
    assertEquals(7, manager.notificationChannels.size)
  }
}
