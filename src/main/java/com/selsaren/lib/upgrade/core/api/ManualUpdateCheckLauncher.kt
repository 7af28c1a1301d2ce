package com.selsaren.lib.upgrade.core.api

import android.content.Context
import com.blankj.utilcode.util.c_2
import com.selsaren.lib.eventbus.EventBus
import common.AppBridge

/**
 * Suspends while collecting the bus; only value-less messages for this action start a check, and
 * compareAndSet blocks overlapping checks.
 */
suspend fun ManualUpdateCheckLauncher(action: String, context: Context) {
    EventBus.eventFlow.collect { msg ->
        if (msg.action != action || msg.value != null) return@collect

        // 阻断流程
        if (!UpdateHelper.isChecking.compareAndSet(false, true)) {
            c_2.a("checkUpdateVersionManually 进行中，忽略重复点击")
            return@collect
        }

        AppBridge.launch(CheckUpdateMainTask(context))
    }
}
