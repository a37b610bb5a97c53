/*
 * Looks up a vehicle by number plate and turns the result into a VehicleInfo with a description
 * and a hex colour string. fetchVehicleInfo runs the request, and the TColor extension maps the
 * reply's colour through colour resources. Any missing, unknown or failed case falls back to the
 * brand colour from defaultVehicleColor. The context is held weakly, so once it is gone the
 * colours resolve to null.
 */
package no.evralia.cardboard.main.vehicle.search

import android.content.Context
import androidx.core.content.ContextCompat
import com.glt.aquarius_http.exception.RequestExecutorException
import java.lang.ref.WeakReference
import no.evralia.cardboard.main.vehicle.VehicleInfo
import no.evralia.cardboard.transport.TColor
import no.evralia.parko.asker.R

class VehicleSearchFacade(context: Context) {
  private val context = WeakReference(context)

  /**
   * Returns the vehicle paired with the request error, if any. A null reply or a null vehicleInfo
   * gives the default vehicle with no error. A RequestExecutorException gives the default vehicle
   * with that exception, and any other exception propagates.
   */
  fun fetchVehicleInfo(numberPlate: String): Pair<VehicleInfo, RequestExecutorException?> {
    return try {
      VehicleSearchRequest(context.get()).searchVehicleNumberPlate(numberPlate)?.vehicleInfo?.let {
        VehicleInfo().apply {
          vehicleDescription = it.infoString
          vehicleHexColor = it.color.toVehicleHexColor()
        }.run {
          Pair(this, null)
        }
      } ?: run {
        Pair(defaultVehicle(), null)
      }
    } catch (e: RequestExecutorException) {
      Pair(defaultVehicle(), e)
    }
  }

  private fun defaultVehicle() = VehicleInfo().apply { vehicleHexColor = defaultVehicleColor(context.get()) }

  private fun TColor?.toVehicleHexColor(): String? {
    if (this == null) return defaultVehicleColor(context.get())
    val colorResource = context.get()?.let { context ->
      when (this) {
        TColor.BEIGE -> ContextCompat.getColor(context, R.color.vehicle_beige)
        TColor.BLACK -> ContextCompat.getColor(context, R.color.vehicle_black)
        TColor.BLUE -> ContextCompat.getColor(context, R.color.vehicle_blue)
        TColor.BROWN -> ContextCompat.getColor(context, R.color.vehicle_brown)
        TColor.GOLD -> ContextCompat.getColor(context, R.color.vehicle_gold)
        TColor.GRAY -> ContextCompat.getColor(context, R.color.vehicle_gray)
        TColor.GREEN -> ContextCompat.getColor(context, R.color.vehicle_green)
        TColor.ORANGE -> ContextCompat.getColor(context, R.color.vehicle_orange)
        TColor.PINK -> ContextCompat.getColor(context, R.color.vehicle_pink)
        TColor.RED -> ContextCompat.getColor(context, R.color.vehicle_red)
        TColor.SILVER -> ContextCompat.getColor(context, R.color.vehicle_silver)
        TColor.TURQUOISE -> ContextCompat.getColor(context, R.color.vehicle_turquoise)
        TColor.VIOLET -> ContextCompat.getColor(context, R.color.vehicle_violet)
        TColor.WHITE -> ContextCompat.getColor(context, R.color.vehicle_white)
        TColor.YELLOW -> ContextCompat.getColor(context, R.color.vehicle_yellow)
        else -> 0
      }
    } ?: 0
    // Zero marks an unmapped colour or a missing context; a colour resource that itself resolves
    // to 0 also lands here.
    if (colorResource == 0) return defaultVehicleColor(context.get())
    // Masking drops the alpha byte, so 0xFF1A2B3C becomes "#1A2B3C".
    return String.format("#%06X", 0xFFFFFF and colorResource)
  }

  companion object {
    @JvmStatic
    fun defaultVehicleColor(context: Context?) =
      context?.let { String.format("#%06X", ContextCompat.getColor(it, R.color.brandColor) and 0xFFFFFF) }
  }
}
