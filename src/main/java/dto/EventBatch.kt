package dto

import kotlinx.serialization.Serializable

/** The analytics events posted to the server in one request. */
@Serializable
internal data class EventBatch(val events: List<EventDto>)

/** One analytics event as the server receives it. */
@Serializable
internal data class EventDto(
    val id: String,
    val name: String,
    val category: String,
    val action: String,
    val label: String,
    val value: String,
    val property: String,
    val metadata: EventMetadataDto,
)

/** Where an analytics event was raised: platform, versions and client details. */
@Serializable
internal data class EventMetadataDto(
    val platform: String,
    val appVersion: String,
    val sdkVersion: String,
    val details: EventDetailsDto,
)

/** The client's state when an analytics event was raised, with the fields of its client type. */
@Serializable
internal data class EventDetailsDto(
    val operatingSystemVersion: String,
    val channelName: String,
    val multiConvoEnabled: Boolean,
    val canUserCreateMoreConversations: Boolean,
    val canUserSeeConversationList: Boolean,
    val device: String,
    val userType: String,
    val source: String,
    val type: String,
    val conversationExtensionId: String?,
    val conversationExtensionName: String?,
    val articleId: String?,
    val customizationId: String?,
    val messagingText: String?,
)
