/*
 * Startup initializer that, only on its first create call, registers an activity lifecycle
 * dispatcher with the application and keeps the application in CommonLibState; later calls return
 * at once.
 */
package com.coder.vincent.series.common_lib

import android.app.Application
import android.content.Context
import androidx.startup.Initializer
import app.lifecycle.ActivityLifecycleDispatcher
import app.common.CommonLibState

class CommonLibInitializer : Initializer<Unit> {
    override fun dependencies(): List<Class<out Initializer<*>?>?> {
        return emptyList()
    }

    override fun create(context: Context) {
        val application = context as Application
        // The check and the set happen under one lock, so only the first caller goes on to
        // register.
        synchronized(CommonLibState.lock) {
            if (CommonLibState.initialized) {
                return
            }
            CommonLibState.initialized = true
        }
        application.registerActivityLifecycleCallbacks(ActivityLifecycleDispatcher(1))
        CommonLibState.application = application
    }
}
