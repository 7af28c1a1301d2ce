/*
 * Runs a silent update check with showNewerToast set to false. A null result is ignored, and a
 * failure is only logged, once as a stack trace and once through LogUtils.
 */
package com.selsaren.lib.upgrade.core.api

import android.content.Context
import com.blankj.utilcode.util.LogUtils
import kotlinx.coroutines.flow.firstOrNull

suspend fun checkUpdateVersionTask(
    context: Context,
) {
    runCatching {
        UpdateApiProvider.getApiService().getAppConfig().firstOrNull()
    }.onFailure {
        it.printStackTrace()
    }.onSuccess {
        it?.let { result ->
            UpdateHelper.checkAndShowUpdate(
                result,
                context,
                showNewerToast = false
            )
        }
    }.onFailure { e ->
        LogUtils.e("checkUpdateVersion fail", e)
    }
}
