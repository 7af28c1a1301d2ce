/*
 * Retrofit service with one GET call that emits the app's configuration as a Flow.
 */
package com.selsaren.lib.upgrade.core.api

import kotlinx.coroutines.flow.Flow
import retrofit2.http.GET

interface UpdateApi {
    // 获取AppConfig
    @GET("/user/app_config")
    fun getAppConfig(): Flow<UpdateVersionInfo>
}
