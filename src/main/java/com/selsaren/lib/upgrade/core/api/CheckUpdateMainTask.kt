/*
 * Runs an update check that the user started. A loading dialog is scheduled to appear after 400 ms
 * while the config request runs, and the result or a network-unstable tip is then shown on the
 * main thread. Whatever the outcome, the dialog is dismissed and the checking flag on UpdateHelper
 * is cleared.
 */
package com.selsaren.lib.upgrade.core.api

import android.content.Context
import com.blankj.utilcode.util.LogUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal suspend fun CoroutineScope.checkUpdateMainTask(context: Context) {
    // 1. 开启任务：400ms后显示Loading
    val loadingJob = launch(Dispatchers.Main) {
        showLoadingTask()
    }

    try {
        // 2. 执行网络请求
        val result = runCatching {
            UpdateApiProvider.getApiService().getAppConfig().firstOrNull()
        }.onFailure {
            it.printStackTrace()
        }

        // An empty flow still counts as success and passes null on, which manualCheckUpdateTask
        // turns into the unstable-network toast.
        if (result.isSuccess) {
            // 3. 请求完成：立即取消Loading显示（如果还没显示出来）
            loadingJob.cancel()

            // 4. 处理业务逻辑
            withContext(Dispatchers.Main) {
                manualCheckUpdateTask(
                    result = result.getOrNull(),  // 把结果传过去
                    context = context,
                )
            }
        } else {
            result.onFailure { e ->
                LogUtils.e("checkUpdateVersionManually fail", e)
            }

            loadingJob.cancel()

            // 5. 处理业务逻辑
            withContext(Dispatchers.Main) {
                networkUnstableTipTask()
            }
        }
    } finally {
        // 6. 关闭弹窗
        loadingJob.cancel()

        // NonCancellable lets the dismissal run even when this coroutine has been cancelled.
        withContext(NonCancellable + Dispatchers.Main) {
            dismissLoadingTask()
        }

        // 7. 恢复检查锁状态 (核心)
        UpdateHelper.isChecking.set(false)
    }
}
