/*
 * Holds a vehicle's description and hex colour, both null until set.
 */
package no.evralia.cardboard.main.vehicle

class VehicleInfo {
  var vehicleDescription: String? = null
  var vehicleHexColor: String? = null
}
