package conversation.rest.model

import kotlinx.serialization.Serializable

/** What a client tells the server about the device and SDK it runs on. */
@Serializable
internal data class ClientInfoDto(
    val os: String? = null,
    val osVersion: String? = null,
    val sdkVersion: String? = null,
    val appName: String? = null
)
