/*
 * Holds the name and label pair of a select field, and both are required strings.
 */
package conversation.rest.model

import kotlinx.serialization.Serializable

@Serializable
internal data class SendFieldSelectDto(
    val name: String,
    val label: String
)
