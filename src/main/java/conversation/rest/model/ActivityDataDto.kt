/*
 * Serializable holder for one string field, type, of activity data.
 */
package conversation.rest.model

import kotlinx.serialization.Serializable

@Serializable
internal data class ActivityDataDto(val type: String)
