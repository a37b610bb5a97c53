/*
 * Register reply: optional vehicle info with an optional description and colour.
 */
package no.evralia.cardboard.transport

class TVehicleSearchResult(val vehicleInfo: TVehicleInfo?)

class TVehicleInfo(val infoString: String?, val color: TColor?)
