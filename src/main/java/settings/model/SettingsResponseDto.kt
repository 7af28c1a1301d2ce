/*
 * Wraps one required settings object as the top-level body for serialization.
 */
package settings.model

import kotlinx.serialization.Serializable

@Serializable
internal data class SettingsResponseDto(
    val settings: SettingsDto
)
