package model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A constant of a campaign's condition. */
@Serializable
@SerialName("BoolValue")
internal data class BoolValue(val value: Boolean) : Expression()
