/*
 * Declares live states. Only LIVE has a wire name, and UNKNOWN is handed to EnumSerializer first
 * with every constant.
 */
package model

import app.serialization2.EnumSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(with = LiveStateSerializer::class)
internal enum class LiveState {

    @SerialName("live")
    LIVE,

    UNKNOWN;

    companion object
}

internal object LiveStateSerializer : EnumSerializer<LiveState>(LiveState.UNKNOWN, LiveState.values())
