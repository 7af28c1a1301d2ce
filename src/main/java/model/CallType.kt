/*
 * Declares call types. Only CALL has a wire name, and UNKNOWN goes first to EnumSerializer along
 * with every constant.
 */
package model

import app.serialization2.EnumSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(with = CallTypeSerializer::class)
internal enum class CallType {

    @SerialName("call")
    CALL,

    UNKNOWN;

    companion object
}

internal object CallTypeSerializer : EnumSerializer<CallType>(CallType.UNKNOWN, CallType.values())
