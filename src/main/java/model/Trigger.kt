package model

import kotlinx.serialization.Serializable

/**
 * Duration defaults to null, so decoding accepts input without it.
 */
@Serializable(with = TriggerSerializer::class)
internal data class Trigger(
    val type: TriggerEvent,
    val duration: Int? = null
){
    companion object
}
