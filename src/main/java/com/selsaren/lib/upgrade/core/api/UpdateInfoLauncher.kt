/*
 * Watches the event bus for messages with this action whose value is a JSON string. Each one is
 * parsed into UpdateVersionInfo and passed to UpdateHelper.checkAndShowUpdate with the up-to-date
 * toast turned off.
 */
package com.selsaren.lib.upgrade.core.api

import android.content.Context
import com.selsaren.lib.eventbus.EventBus
import com.google.gson.GsonBuilder

suspend fun UpdateInfoLauncher(action: String, context: Context) {
    EventBus.eventFlow.collect { msg ->
        if (msg.action != action) return@collect
        // Messages with a null or non-string value are skipped, so the value-less trigger messages
        // never reach the parser.
        val resultJson = msg.value as? String ?: return@collect

        val gson = GsonBuilder()
            .setDateFormat("yyyy-MM-dd HH:mm:ss")
            .create()

        val versionInfo = gson.fromJson(resultJson, UpdateVersionInfo::class.java)
        UpdateHelper.checkAndShowUpdate(versionInfo, context, showNewerToast = false)
    }
}
