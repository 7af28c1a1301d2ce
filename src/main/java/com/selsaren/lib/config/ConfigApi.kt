/*
 * Retrofit service for the app-wide config and the tradable product configs, each delivered as a
 * Flow.
 */
package com.selsaren.lib.config

import kotlinx.coroutines.flow.Flow
import app.config2.AppConfig
import app.config2.ProductDetail
import retrofit2.http.GET

interface ConfigApi {

    @GET("/user/app_config")
    fun getAppConfig(): Flow<AppConfig>

    @GET("/trading/config/product")
    fun getProductConfigs(): Flow<List<ProductDetail>>
}
