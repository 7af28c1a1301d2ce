/*
 * Pairs a trigger event type with an optional integer duration that defaults to null.
 */
package model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("zendesk.android.internal.proactivemessaging.model.Trigger")
internal data class Trigger(
    val type: TriggerEvent,
    val duration: Int? = null
){
    companion object
}
