package settings.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Where and how the SDK reaches the messaging server; from SunCoConfigDtoSerializer's elements.
 */
@Serializable
@SerialName("zendesk.android.settings.internal.model.SunCoConfigDto")
internal data class SunCoConfigDto(
    val app: AppDto,
    val baseUrl: BaseUrlDto,
    val integration: ChannelIntegration,
    val restRetryPolicy: RestRetryPolicyDto,
    val integrations: List<ChannelIntegration>,
)

/** The REST base URL of the messaging server for Android clients. */
@Serializable
internal data class BaseUrlDto(val android: String)

/** A channel of the app; from ChannelIntegrationSerializer's elements. */
@Serializable
@SerialName("zendesk.android.settings.internal.model.ChannelIntegration")
internal data class ChannelIntegration(@SerialName("_id") val id: String? = null, val type: String)
