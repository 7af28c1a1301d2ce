package conversation.rest.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The user that remains after two users were merged; from SurvivingAppUserDtoSerializer. */
@Serializable
internal data class SurvivingAppUserDto(@SerialName("_id") val id: String, val userId: String?)
