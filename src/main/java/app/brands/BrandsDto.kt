package app.brands

import kotlinx.serialization.Serializable

/**
 * Serialized form holds a single "brands" list of BrandDto entries.
 */
@Serializable
data class BrandsDto(
    val brands: List<BrandDto>
)
