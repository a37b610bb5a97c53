/*
 * Robolectric tests of the settings list screen, covering its back action and its parking
 * assistant row. Each helper builds a fresh activity through its full lifecycle.
 * tapParkingAssistant clicks the row on the very activity it returns, so any started activity is
 * read from that activity's shadow.
 */
package no.evralia.cardboard.main.settings

import android.bluetooth.BluetoothAdapter
import android.view.ViewGroup
import android.widget.TextView
import no.evralia.cardboard.beacon.settings.ParkingAssistantSettingsActivity
import no.evralia.parko.asker.R
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric.buildActivity
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SettingsListActivityTest {
  private fun launch() = buildActivity(SettingsListActivity::class.java).setup().get()

  private fun tapParkingAssistant() = launch().also { it.findViewById<TextView>(R.id.parking_assistant_container)!!.performClick() }

  @Test
  fun backActionShowsAndClosesTheScreen() {
    val activity = launch()
    // Child 0 is the screen content and child 1 is the floating action added over it.
    val back = activity.findViewById<ViewGroup>(R.id.action_content_container)!!.getChildAt(1) as TextView
    assertEquals("Back", back.text)
    // performClick returns true only when a listener ran, so this single check covers the icon,
    // the listener and the finishing screen.
    assertTrue(back.compoundDrawablesRelative[0] != null && back.performClick() && activity.isFinishing)
  }

  @Test
  fun parkingAssistantRowOpensItsScreenOnlyWhileBeaconsAreEnabled() {
    // With Bluetooth off, tapping the row must start nothing; BeaconScannerFacade reports beacons
    // enabled only while the adapter is on.
    BluetoothAdapter.getDefaultAdapter().disable()
    assertNull(shadowOf(tapParkingAssistant()).nextStartedActivity)

    BluetoothAdapter.getDefaultAdapter().enable()
    val intent = shadowOf(tapParkingAssistant()).nextStartedActivity
    // Builds the started screen from the captured intent and checks by its title that it is the
    // parking assistant screen.
    val opened = buildActivity(ParkingAssistantSettingsActivity::class.java, intent).setup().get()
    assertEquals("Parking assistant", opened.supportActionBar!!.title)
  }
}
