/*
 * Declares a serializable action stored under the name "postback", whose metadata defaults to an
 * empty map when absent.
 */
package app.serialization

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("postback")
data class Postback(
    override val id: String,
    val metadata: Map<String, String> = emptyMap(),
    val text: String,
    val payload: String,
    val isLoading: Boolean
) : MessageAction(
    type = ActionType.POSTBACK
)
