/*
 * Serializable holder for a nullable push notification token and integration id.
 */
package conversation.rest.model

import kotlinx.serialization.Serializable

@Serializable
internal data class UpdatePushTokenDto(
    val pushNotificationToken: String?,
    val integrationId: String?
)
