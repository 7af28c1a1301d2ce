/*
 * Models a client record for REST bodies with kotlinx.serialization. The secondary constructor
 * builds one with platform fixed to "android", while status, lastSeen and displayName stay null.
 */
package conversation.rest.model

import kotlinx.serialization.Serializable

@Serializable
internal data class ClientDto(
    val id: String,
    val status: String? = null,
    val lastSeen: String? = null,
    val platform: String,
    val integrationId: String,
    val pushNotificationToken: String?,
    val appVersion: String?,
    val displayName: String? = null,
    val info: ClientInfoDto? = null
) {
    /**
     * Callers give only id, integrationId, token, appVersion and info, and the remaining fields
     * take fixed values.
     */
    constructor(
        id: String,
        integrationId: String,
        pushNotificationToken: String?,
        appVersion: String?,
        info: ClientInfoDto?
    ) : this(
        id = id,
        platform = "android",
        integrationId = integrationId,
        pushNotificationToken = pushNotificationToken,
        appVersion = appVersion,
        info = info
    )
}
