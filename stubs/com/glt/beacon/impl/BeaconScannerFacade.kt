// Stand-in for the maker's beacon scanner library: beacons are enabled while Bluetooth is on.
package com.glt.beacon.impl

import android.bluetooth.BluetoothAdapter

object BeaconScannerFacade {
  fun beaconsEnabled(): Boolean = BluetoothAdapter.getDefaultAdapter()?.isEnabled == true
}
