/*
 * Collects a flow of snackbar events inside a try block and logs on entry, on any caught Exception
 * and on exit, so a failing flow ends collection instead of propagating.
 */
package com.selsaren.lib.mvvm.snackbar

import com.blankj.utilcode.util.LogUtils
import kotlinx.coroutines.flow.Flow

class SnackBarCollector(private val snackBarEvent: Flow<Any>) {
    suspend fun collectEvents () {
        LogUtils.d("SnackBarEventCollector 进入 STARTED 状态，开始收集消息")
        try {
            snackBarEvent.collect {

            }
        } catch (exception: Exception) {
            LogUtils.e("SnackBarEventCollector SnackBar 事件收集异常: ${exception.message}")
            exception.printStackTrace()
        }
        // Runs after normal completion or any caught Exception, cancellation included.
        LogUtils.d("SnackBarEventCollector 退出 STARTED 状态，停止收集消息")
    }
}
