package app.serialization

import kotlinx.serialization.Serializable

/** The range, in seconds, within which the business expects to answer. */
@Serializable
data class ResponseTime(val lower: Long, val upper: Long)
