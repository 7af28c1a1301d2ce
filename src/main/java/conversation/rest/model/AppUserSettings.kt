package conversation.rest.model

import kotlinx.serialization.Serializable

/** The settings the server hands a user with its conversations: how to reach the realtime socket. */
@Serializable
internal data class AppUserSettings(val realtime: RealtimeSettingsDto, val typing: TypingSettingsDto)

/** Whether typing activity is sent; written from TypingSettingsSerializer's element. */
@Serializable
internal data class TypingSettingsDto(val enabled: Boolean = false)
