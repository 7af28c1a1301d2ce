package conversation.rest.model

import kotlinx.serialization.Serializable

/** The coordinates of a location message; written from CoordinatesDtoSerializer's elements. */
@Serializable
internal data class Coordinates(val lat: Double, val long: Double)
