package com.selsaren.client.route

import android.content.Context
import androidx.startup.Initializer
import com.selsaren.lib.eventbus.EventBus
import com.selsaren.lib.flutter.MethodCall
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * desc   : 路由初始化
 */
class RouteInitializer : Initializer<Unit> {
    /**
     * Runs for as long as DecodeNavigator.scope is active. Only "actionNativeRoute" events whose
     * value is a MethodCall are routed, using its path as the page name.
     */
    override fun create(context: Context) {
        DecodeNavigator.scope.launch {
            EventBus.eventFlow.onEach {
                if (it.action == "actionNativeRoute") {
                    val event = it.value
                    if (event is MethodCall) {
                        DecodeNavigator.toNamed(
                            event.path,
                            event.argument
                        )
                    }
                }
            }.collect()
        }
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }
}
