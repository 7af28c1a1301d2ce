/*
 * Holds a brand record for serialization; every field is nullable, and all but id default to null
 * when absent.
 */
package settings.model

import kotlinx.serialization.Serializable

@Serializable
internal data class BrandDto(
    val id: Long?,
    val accountId: Long? = null,
    val name: String? = null,
    val active: Boolean? = null,
    val deletedAt: String? = null,
    val createdAt: String? = null,
    val updatedAt: String? = null,
    val routeId: Long? = null,
    val signatureTemplate: String? = null,
)
