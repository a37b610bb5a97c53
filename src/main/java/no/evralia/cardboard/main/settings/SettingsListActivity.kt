/*
 * Shows the settings list screen. onCreate inflates the view binding, then adds a floating back
 * button and wires the list entries. The parking assistant entry gets a click handler only when
 * beacon scanning is enabled. Other screens open this one through createLaunchIntent.
 */
package no.evralia.cardboard.main.settings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.glt.beacon.impl.BeaconScannerFacade
import no.evralia.cardboard.beacon.settings.ParkingAssistantSettingsActivity
import no.evralia.cardboard.databinding.SettingsListActivityBinding
import no.evralia.cardboard.view.action_button.ParkoFloatingActionButton
import no.evralia.parko.asker.R

class SettingsListActivity : AppCompatActivity() {

  private lateinit var binding: SettingsListActivityBinding

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    binding = SettingsListActivityBinding.inflate(layoutInflater)
    setContentView(binding.root)

    // Both helpers read binding, so they must run after it is assigned above.
    addActions()
    addListItems()
  }

  private fun addListItems() {
    // When beacons are disabled, no listener is attached, so tapping the container does nothing.
    if (shouldShowParkingAssistant()) {
      binding.parkingAssistantContainer.setOnClickListener {
        val intent = ParkingAssistantSettingsActivity.createLaunchIntent(this@SettingsListActivity)
        startActivity(intent)
      }
    }
  }

  private fun shouldShowParkingAssistant(): Boolean = BeaconScannerFacade.beaconsEnabled()

  private fun addActions() {
    val actionButton = ParkoFloatingActionButton(this).apply {
      text = getString(R.string.back)

      setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_btn_back))
      setClickListener {
        // The back button runs the normal back handling, which closes this screen.
        onBackPressed()
      }
    }
    binding.actionContentContainer.addOrUpdateFloatingAction(actionButton)
  }

  companion object {
    fun createLaunchIntent(context: Context) = Intent(context, SettingsListActivity::class.java)
  }
}
