/*
 * Serializable payload pairing a SurvivingAppUserDto with a reason; neither field has a default.
 */
package conversation.rest.model

import kotlinx.serialization.Serializable

@Serializable
internal data class UserMergeDataDTO (
    val survivingAppUser: SurvivingAppUserDto,
    val reason: String
)
