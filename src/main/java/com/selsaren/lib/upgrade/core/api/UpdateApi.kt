package com.selsaren.lib.upgrade.core.api

import kotlinx.coroutines.flow.j_2
import sh.f_2

/**
 * The app config response is parsed as UpdateVersionInfo.
 */
interface UpdateApi {
    // 获取AppConfig
    @f_2("/user/app_config")
    fun getAppConfig(): j_2<UpdateVersionInfo>
}
