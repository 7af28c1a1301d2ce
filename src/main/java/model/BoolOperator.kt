/*
 * Declares the boolean operators. UNKNOWN carries no @SerialName and is passed to EnumSerializer
 * first, together with every constant.
 */
package model

import app.serialization2.EnumSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(with = BoolOperatorSerializer::class)
internal enum class BoolOperator {

    @SerialName("and")
    AND,

    UNKNOWN;

    companion object
}

internal object BoolOperatorSerializer : EnumSerializer<BoolOperator>(BoolOperator.UNKNOWN, BoolOperator.values())
