/*
 * Declares the action kinds, with CALL serialized as "call" and UNKNOWN passed to EnumSerializer
 * together with the full values() array.
 */
package model

import app.serialization2.EnumSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(with = ExpressionTypeSerializer::class)
enum class ActionType {
    @SerialName("call")
    CALL,
    UNKNOWN,
    ;
    companion object
}

internal object ExpressionTypeSerializer : EnumSerializer<ActionType>(ActionType.UNKNOWN, ActionType.values())
