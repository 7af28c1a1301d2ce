package com.selsaren.lib.mvvm.snackbar

import com.blankj.utilcode.util.c_2
import kotlinx.coroutines.flow.Flow

class SnackBarCollector(private val snackBarEvent: Flow<Any>) {
    suspend fun collectEvents () {
        c_2.a("SnackBarEventCollector 进入 STARTED 状态，开始收集消息")
        // Any exception from the flow is logged and swallowed, so the exit log still runs.
        try {
            snackBarEvent.collect {

            }
        } catch (exception: Exception) {
            c_2.b("SnackBarEventCollector SnackBar 事件收集异常: ${exception.message}")
            exception.printStackTrace()
        }
        c_2.a("SnackBarEventCollector 退出 STARTED 状态，停止收集消息")
    }
}
