/*
 * Holds the product list, keyed by symbol, in symbolConfigFlow, and builds the per-market grouping
 * in marketGroupFlow from it. fetchSymbolConfigs creates the ConfigApi client on first use and
 * takes the first emission of getProductConfigs. On a non-null result it replaces the map, saves
 * it as JSON under "symbol_config_info" and posts AppListRules.PersonalSetting. updateMarketMap
 * reads symbolConfigFlow and the account's favorite list as they stand when it is called, and
 * fetchSymbolConfigs does not call it.
 */
package com.selsaren.lib.config

import app.account.UserAccountStore
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.selsaren.lib.network.NetworkClient
import event.AppListRules
import event.AppListRulesHolder
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import app.config2.ProductDetail

object SymbolConfigRepository {

    /**
     * Map<String, ProductDetail> 参数1表示交易对字符串 symbol, 参数2表示交易对对象
     */
    @JvmField
    val symbolConfigFlow = MutableStateFlow<Map<String, ProductDetail>>(emptyMap())

    /**
     * 按市场分类分组的产品列表
     */
    @JvmField
    val marketGroupFlow = MutableStateFlow<Map<MarketType, List<ProductDetail>>>(emptyMap())

    /**
     * 更新 marketGroupFlow 中各市场分类（收藏、全部及各类型）的产品列表
     */
    @JvmStatic
    fun updateMarketMap() {
        // The grouping is built from this one snapshot, so a later fetch only shows up after
        // another call.
        val symbolConfigs = symbolConfigFlow.value
        val myFavorIds = UserAccountStore.instance.favoriteList.value
        val marketAppGroupMap = LinkedHashMap<MarketType, List<ProductDetail>>()
        val marketAppList = mutableListOf<ProductDetail>()
        // 获取收藏的产品列表
        myFavorIds.forEach { favorId ->
            val detail = symbolConfigFlow.value.values.find { it.id == favorId }
            if (detail == null) {
                LogUtils.d("根据ID查询产品详情失败，未找到ID: $favorId")
            }
            detail?.let { marketAppList.add(it) }
        }
        // The LinkedHashMap keeps insertion order: Favor, then Total, then the categories in the
        // order they are first seen.
        marketAppGroupMap[MarketType.Favor] = marketAppList
        marketAppGroupMap[MarketType.Total] = symbolConfigs.values.toList()
        // The key is nullable so unknown categories can collect under null, and that group is
        // dropped when the map is copied below.
        val marketGroup: LinkedHashMap<MarketType?, ArrayList<ProductDetail>> = linkedMapOf()
        symbolConfigs.values.forEach {
            // For example, category 5 maps to null, so such a product appears under Total but in
            // no category group.
            val type = when (it.category) {
                1 -> MarketType.Forex
                2 -> MarketType.Crypto
                3 -> MarketType.Commodity
                4 -> MarketType.IndexPrice
                6 -> MarketType.Stock
                else -> {
                    null
                }
            }
            if (!marketGroup.containsKey(type)) {
                marketGroup[type] = ArrayList<ProductDetail>()
            }
            marketGroup[type]!!.add(it)
        }
        marketGroup.forEach { (type, productList) ->
            type?.let { marketAppGroupMap[it] = productList }
        }
        // Assigning a new map instance is what makes the StateFlow emit to its collectors.
        marketGroupFlow.value = marketAppGroupMap
        LogUtils.i("更新市场产品Map完成, 收藏: ${marketAppList.size}, 总分类: ${marketAppGroupMap.size}")
    }

    suspend fun fetchSymbolConfigs() {
        // Double-checked locking on the ConfigApi class stops concurrent first calls from each
        // creating a client.
        if (ConfigHolder.instance == null) {
            synchronized(ConfigApi::class.java) {
                if (ConfigHolder.instance == null) {
                    ConfigHolder.instance = NetworkClient.getRetrofit().create(ConfigApi::class.java)
                }
            }
        }
        val flow = ConfigHolder.instance!!.getProductConfigs()
        runCatching {
            // Only the first value is taken, and the flow is not collected after that.
            flow.first()
        }.onSuccess { result ->
                if (result != null) {
                    // associateBy keeps the last product when two share a symbol.
                    symbolConfigFlow.value = result.associateBy { it.symbol }
                    val spUtils = SPUtils.getInstance("")
                    val json = GsonUtils.getGson().toJson(symbolConfigFlow.value)
                    spUtils.put("symbol_config_info", json)
                    LogUtils.e("从网络获取交易对数据成功，数据量: ${result.size}")
                    AppListRulesHolder.msgBus {
                        AppListRulesHolder.post(AppListRules.PersonalSetting)
                    }

                } else {
                    LogUtils.w("RetrofitFlow", "onSuccessNotNull 回调的值为空")
                }
            }.onFailure {
                // Cancellation is rethrown so that runCatching does not swallow coroutine
                // cancellation.
                if (it is CancellationException) throw it
                LogUtils.w("从网络获取交易对数据失败", it)
            }
    }
}
