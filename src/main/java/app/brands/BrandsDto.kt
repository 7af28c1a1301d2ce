package app.brands

import app.rules.AppRule
import kotlinx.serialization.Serializable

/**
 * Serialized form holds a single "brands" list of AppRule entries.
 */
@Serializable
data class BrandsDto(
    val brands: List<AppRule>
)
