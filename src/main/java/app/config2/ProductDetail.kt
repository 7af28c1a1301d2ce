/*
 * Carries one product record deserialized by Gson from JSON, such as its category, prices, icon
 * details and timestamps. Every constructor parameter has a default, so Kotlin also generates a
 * no-argument constructor. The companion constants name the integer values held in category.
 */
package app.config2

import com.selsaren.lib.config.model.CategoryDetail
import com.selsaren.lib.config.model.IconDetail
import com.selsaren.lib.config.model.Rules
import com.selsaren.lib.network.NonNullStringAdapter
import com.google.gson.annotations.JsonAdapter

/**
 * Price and change figures are kept as strings, not numbers. symbol alone is parsed through
 * NonNullStringAdapter.
 */
data class ProductDetail(
    val activatedAt: String = "",
    val category: Int = 0,
    val categoryDetail: CategoryDetail? = null,
    val createdAt: String = "",
    val dest: String = "",
    val destDetail: IconDetail? = null,
    val digits: Int = 0,
    val enabled: Boolean = false,
    val id: String = "",
    val isInitFav: Boolean = false,
    val isPair: Boolean = false,
    val price: String = "",
    val priceChange24h: String = "",
    val priceChange24hPercent: String = "",
    val productSource: Int = 0,
    val source: String = "",
    val sourceDetail: IconDetail? = null,
    val status: String = "",
    val suspendedAt: String = "",
    @JsonAdapter(NonNullStringAdapter::class)
    val symbol: String = "",
    val symbolIco: String = "",
    val updatedAt: String = "",
    val rules: Rules? = null
) {
    /**
     * These are the named values for category. Any other value in category has no constant here.
     */
    companion object {
        const val CATEGORY_FOREX = 1
        const val CATEGORY_CRYPTO = 2
        const val CATEGORY_COMMODITY = 3
        const val CATEGORY_INDEXPRICE = 4
        const val CATEGORY_STOCK = 6
    }
}
