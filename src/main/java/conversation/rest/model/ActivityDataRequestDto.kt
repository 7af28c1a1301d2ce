/*
 * Serializable request body that pairs an author with the activity being sent.
 */
package conversation.rest.model

import kotlinx.serialization.Serializable

@Serializable
internal data class ActivityDataRequestDto(
    val author: Author,
    val activity: ActivityDataDto,
)
