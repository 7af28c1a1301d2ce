/*
 * Serializable messaging configuration in which only enabled is required; every other field
 * becomes null when its key is absent.
 */
package settings.model

import kotlinx.serialization.Serializable

@Serializable
internal data class NativeMessagingDto(
    val integrationId: String? = null,
    val platform: String? = null,
    val enabled: Boolean,
    val brand: BrandDto? = null,
    val title: String? = null,
    val description: String? = null,
    val logoUrl: String? = null,
)
