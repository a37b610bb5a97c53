/*
 * A settings screen for the parking assistant, which other screens open through the intent its
 * companion builds.
 */
package no.evralia.cardboard.beacon.settings

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity

class ParkingAssistantSettingsActivity : AppCompatActivity() {
  companion object {
    fun createLaunchIntent(context: Context) = Intent(context, ParkingAssistantSettingsActivity::class.java)
  }
}
