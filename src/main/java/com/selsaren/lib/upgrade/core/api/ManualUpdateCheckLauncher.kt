/*
 * Watches the event bus for messages carrying this action and no value, and for each one launches
 * checkUpdateMainTask on the main thread. It skips the message if UpdateHelper.isChecking is
 * already set.
 */
package com.selsaren.lib.upgrade.core.api

import android.content.Context
import com.blankj.utilcode.util.LogUtils
import com.selsaren.lib.eventbus.EventBus
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

suspend fun ManualUpdateCheckLauncher(action: String, context: Context) {
    EventBus.eventFlow.collect { msg ->
        if (msg.action != action || msg.value != null) return@collect

        // 阻断流程
        if (!UpdateHelper.isChecking.compareAndSet(false, true)) {
            LogUtils.d("checkUpdateVersionManually 进行中，忽略重复点击")
            return@collect
        }

        // A fresh MainScope lets the collector return at once; nothing in this function clears
        // isChecking again.
        MainScope().launch { checkUpdateMainTask(context) }
    }
}
