/*
 * Looks up a number plate in a vehicle register over HTTP and maps the JSON reply to a
 * TVehicleSearchResult. The register base comes from the default shared preferences, else from a
 * string resource.
 */
package no.evralia.cardboard.main.vehicle.search

import android.content.Context
import android.net.Uri
import com.glt.aquarius_http.exception.RequestExecutorException
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import no.evralia.cardboard.transport.TColor
import no.evralia.cardboard.transport.TVehicleInfo
import no.evralia.cardboard.transport.TVehicleSearchResult
import no.evralia.parko.asker.R
import org.json.JSONObject

class VehicleSearchRequest(private val context: Context?) {
  /** GET <register>/<plate>.json, the register's address a preference or else a string; null on 404. */
  fun searchVehicleNumberPlate(numberPlate: String): TVehicleSearchResult? = try {
    // A null context throws here, and like every failure below it is rethrown as
    // RequestExecutorException.
    val register = context!!.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
      .getString("vehicle_register_url", null) ?: context.getString(R.string.vehicle_register_url)
    // The encoded plate is appended straight to the base, so "AB 12345" becomes AB%2012345.json
    // and the base must end with a slash.
    val connection = URL(register + Uri.encode(numberPlate) + ".json").openConnection() as HttpURLConnection
    when (connection.responseCode) {
      // An unknown plate gives null rather than an error.
      HttpURLConnection.HTTP_NOT_FOUND -> null
      HttpURLConnection.HTTP_OK -> TVehicleSearchResult(
        JSONObject(connection.inputStream.reader().readText()).optJSONObject("vehicleInfo")?.let {
          // An absent or null color gives null; a name outside TColor makes valueOf throw.
          TVehicleInfo(it.optString("infoString"), if (it.isNull("color")) null else TColor.valueOf(it.getString("color")))
        })
      else -> throw IOException("HTTP ${connection.responseCode}")
    }
  } catch (e: Exception) {
    throw RequestExecutorException("Vehicle search for $numberPlate failed", e)
  }
}
