/*
 * Serializable condition that applies a boolean operator to a list of expressions, which are read
 * and written under the key "args".
 */
package model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("zendesk.android.internal.proactivemessaging.model.Condition")
internal data class Condition(
    val type: CallType,
    val function: BoolOperator,
    @SerialName("args")
    val expressions: List<Expression>
)
