/*
 * Tests VehicleSearchFacade against a local HTTP server that acts as the vehicle register, reached
 * through the preference the request reads. fetch flattens each result into "description colour
 * errorType", so every case is one string comparison.
 */
package no.evralia.cardboard.main.vehicle.search

import android.content.Context
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class VehicleSearchFacadeTest {
  /**
   * Port 0 lets the system pick a free port, and the server starts as soon as the test instance is
   * built.
   */
  private val server = HttpServer.create(InetSocketAddress("localhost", 0), 0).apply {
    // Paths are matched raw, so the plate "AB 12345" only matches in its encoded form AB%2012345;
    // any other path gets a 404.
    createContext("/") { exchange ->
      val body = mapOf(
        "/AB%2012345.json" to """{"vehicleInfo":{"infoString":"Volvo","color":"SILVER"}}""",
        "/NOCOLOR.json" to """{"vehicleInfo":{"infoString":"Fiat"}}""",
        "/OTHER.json" to """{"vehicleInfo":{"infoString":"Opel","color":"OTHER"}}"""
      )[exchange.requestURI.rawPath]?.toByteArray()
      // A length of -1 tells HttpServer that no body follows, which is the 404 case.
      exchange.sendResponseHeaders(if (body == null) 404 else 200, body?.size?.toLong() ?: -1)
      exchange.responseBody.use { if (body != null) it.write(body) }
    }
    start()
  }

  /**
   * The base ends with a slash because the request appends the encoded plate directly.
   */
  private val app = RuntimeEnvironment.getApplication().apply {
    getSharedPreferences(packageName + "_preferences", Context.MODE_PRIVATE).edit()
      .putString("vehicle_register_url", "http://localhost:${server.address.port}/").commit()
  }

  private fun fetch(plate: String): String {
    val (vehicle, error) = VehicleSearchFacade(app).fetchVehicleInfo(plate)
    return "${vehicle.vehicleDescription} ${vehicle.vehicleHexColor} ${error?.javaClass?.simpleName}"
  }

  @After
  fun stopRegister() = server.stop(0)

  @Test
  fun knownPlateGivesItsDescriptionAndColour() = assertEquals("Volvo #C0C0C0 null", fetch("AB 12345"))

  @Test
  fun unknownPlatesMissingColoursAndFailuresGiveTheBrandColour() {
    // A 404, a missing colour and OTHER all fall back to the brand colour #00796B with no error.
    assertEquals("null #00796B null", fetch("XX00000"))
    assertEquals("Fiat #00796B null", fetch("NOCOLOR"))
    assertEquals("Opel #00796B null", fetch("OTHER"))
    assertEquals(null, VehicleSearchFacade.defaultVehicleColor(null))
    // Once the server is stopped, the request fails; the facade still returns a vehicle in the
    // brand colour and reports the exception.
    server.stop(0)
    assertEquals("null #00796B RequestExecutorException", fetch("AB 12345"))
  }
}
