/*
 * Holds one quote's nullable fields, which MessageCodec carries as a six-element list.
 */
package app.player

data class FlutterMT5OnQuoteModel(
    val symbol: String?,
    val bid: Double?,
    val ask: Double?,
    val time: String?,
    val last: Long?,
    val volume: Long?
)
