/*
 * Brand record with four required fields, serialized by BrandDtoSerializer under snake_case keys.
 */
package app.brands

import kotlinx.serialization.Serializable

@Serializable
data class BrandDto(
    val id: Long,
    val channelId: String,
    val subdomain: String,
    val hostMapping: String
)
