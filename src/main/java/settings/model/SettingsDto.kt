package settings.model

import kotlinx.serialization.Serializable

/** The settings of a channel, fetched with its channel key when the SDK is initialized. */
@Serializable
internal data class SettingsDto(
    val nativeMessaging: NativeMessagingDto,
    val sunCoConfig: SunCoConfigDto,
    val attachmentsRules: AttachmentsRulesDto? = null,
)
