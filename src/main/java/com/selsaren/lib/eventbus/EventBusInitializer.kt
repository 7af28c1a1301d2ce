/*
 * Startup initializer for the event bus; its create does no work and it declares no dependencies
 * on other initializers.
 */
package com.selsaren.lib.eventbus

import android.content.Context
import androidx.startup.Initializer

class EventBusInitializer : Initializer<Unit> {

    override fun create(context: Context) {
        // 反正也没其他事 就先啥也不做
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }
}
