/*
 * AndroidX Startup initializer that starts background loading of remote configuration, so create
 * returns before any config arrives. One job lazily creates the shared ConfigApi service and
 * copies the first app config's flags into AppEnv, logging rather than rethrowing errors. The
 * other restores cached product configs from SharedPreferences into SymbolConfigRepository. It
 * then subscribes so the market map is rebuilt whenever configs or the account's favorites change,
 * and requests fresh configs from the network. Until each response lands, AppEnv keeps its
 * defaults and the repository holds only cached data.
 */
package com.selsaren.lib.config

import app.account.UserAccountStore
import android.content.Context
import androidx.startup.Initializer
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.selsaren.lib.network.NetworkClient
import core.AppScope
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.config2.ProductDetail

class ConfigInitializer : Initializer<Unit> {
    override fun create(context: Context) {
        AppScope.doIO {
            suspend fun fetchAppConfig(initializer: ConfigInitializer) {
                if (ConfigHolder.instance == null) {
                    // 双重检查锁，避免多线程重复创建
                    synchronized(ConfigApi::class.java) {
                        if (ConfigHolder.instance == null) {
                            ConfigHolder.instance = NetworkClient.getInstance().create(ConfigApi::class.java)
                        }
                    }
                }
                val appConfigFlow = ConfigHolder.instance!!.getAppConfig()
                runCatching {
                    // firstOrNull takes the first emitted config and stops collecting; an empty
                    // flow yields null, which leaves AppEnv untouched.
                    appConfigFlow.firstOrNull()
                }.onSuccess {
                    if (it != null) {
                        AppEnv.forceUpdate = it.forceUpdate
                        AppEnv.isDebugMode = it.debugMode
                        AppEnv.isWebTrading = it.isWebTrading
                        LogUtils.e("获取APP配置成功->$it")
                    }
                }.onFailure {
                    LogUtils.w("获取APP配置失败", it)
                }
            }

            fetchAppConfig(this@ConfigInitializer)
        }
        AppScope.doIO {
            runCatching {
                LogUtils.i("ProductDetailManager开始初始化，尝试从缓存加载交易对配置。")
                // 1. 尝试从缓存加载旧数据
                val json = SPUtils.getInstance("").getString("symbol_config_info", "")
                if (!json.isNullOrEmpty()) {
                    // The token keeps the generic type at runtime, so Gson builds ProductDetail
                    // values instead of plain maps.
                    val productMapType = ProductMapType().type
                    val cachedMap = GsonUtils.getGson().fromJson<LinkedHashMap<String, ProductDetail>?>(json, productMapType)
                    if (cachedMap != null) {
                        // Assigning the flow value triggers the market-map subscriber once it
                        // starts collecting.
                        SymbolConfigRepository.symbolConfigFlow.value = cachedMap
                        LogUtils.e("从缓存加载交易对配置成功，数据量: ${cachedMap.size}")
                    }
                }

                // 2. 订阅数据变化，调用 updateMarketMap
                AppScope.doIO {
                    SymbolConfigRepository.symbolConfigFlow.onEach {
                        SymbolConfigRepository.updateMarketMap()
                    }.launchIn(this)

                    UserAccountStore.instance.favoriteList.onEach {
                        SymbolConfigRepository.updateMarketMap()
                    }.launchIn(this)
                }
                if (json.isNullOrEmpty()) {
                    AppScope.doIO {
                        LogUtils.i("启动网络请求以获取最新的交易对配置。")
                        SymbolConfigRepository.fetchSymbolConfigs()
                    }
                }
            }.onFailure {
                LogUtils.w("初始化ProductDetailManager失败，无法从缓存加载配置", it)
            }
            // Outside runCatching, so a network fetch is requested even if reading or parsing the
            // cache threw.
            AppScope.doIO {
                LogUtils.i("启动网络请求以获取最新的交易对配置。")
                SymbolConfigRepository.fetchSymbolConfigs()
            }
        }
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }
}
