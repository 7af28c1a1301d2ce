package model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Encoded and decoded by LiveStateSerializer, not the generated enum serializer.
 */
@Serializable(with = LiveStateSerializer::class)
internal enum class LiveState {

    @SerialName("live")
    LIVE,

    /**
     * UNKNOWN has no serial name of its own.
     */
    UNKNOWN;

    companion object
}
