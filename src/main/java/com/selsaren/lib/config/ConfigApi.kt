package com.selsaren.lib.config

import kotlinx.coroutines.flow.Flow
import app.config2.AppConfig
import app.config2.ProductDetail
import sh.f_2

/**
 * ConfigInitializer creates one instance through NetworkClient. Each call returns a Flow.
 */
interface ConfigApi {

    @f_2("/user/app_config")
    fun getAppConfig(): Flow<AppConfig>

    @f_2("/trading/config/product")
    fun getProductConfigs(): Flow<List<ProductDetail>>
}
