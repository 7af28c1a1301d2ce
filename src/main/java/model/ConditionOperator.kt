/*
 * Declares the condition operators. Wire names must match exactly, including the lower-case
 * "notequals" beside the camel-case "containsAnyString". UNKNOWN has no serial name.
 */
package model

import app.serialization2.EnumSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(with = ConditionOperatorSerializer::class)
internal enum class ConditionOperator {

    @SerialName("equals")
    EQUALS,

    @SerialName("notequals")
    NOT_EQUALS,

    @SerialName("containsAnyString")
    CONTAINS_ANY_STRING,

    @SerialName("containsNoneString")
    CONTAINS_NONE_STRING,

    UNKNOWN;

    companion object
}

internal object ConditionOperatorSerializer : EnumSerializer<ConditionOperator>(ConditionOperator.UNKNOWN, ConditionOperator.values())
