package com.selsaren.business.live

import android.content.Context
import androidx.startup.Initializer
import callback.IndexedCallback
import com.selsaren.lib.eventbus.EventBus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import locator.AppServiceLocator
import unnamed.IndexedHandler

class LiveInitializer : Initializer<Unit> {
    /**
     * This scope is never cancelled, so the collector below lives as long as the process.
     */
    val scope = CoroutineScope(Dispatchers.IO)

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }

    override fun create(context: Context) {
        // 监听 actionRoute 事件
        scope.launch {
            // Only events whose first element is "actionRoute" are handed on.
            EventBus.events.collect { event ->
                if (event.first == "actionRoute") handleLiveEvent(event.second)
            }
        }
        val applicationContext = context.applicationContext
        // The application context is stored, not the one passed in.
        AppServiceLocator.contextProvider = LiveContextProvider(applicationContext)
        AppServiceLocator.handler = IndexedHandler(17)
        AppServiceLocator.listener = IndexedListener(3)
        AppServiceLocator.callback = IndexedCallback(4)
    }

    private fun handleLiveEvent(payload: Any?) {
    }
}
