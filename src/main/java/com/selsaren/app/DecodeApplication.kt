package com.selsaren.app

import androidx.startup.AppInitializer
import androidx.startup.Initializer
import com.selsaren.client.base.api.BaseApplication
import com.selsaren.lib.eventbus.EventBusInitializer
import com.selsaren.lib.flutter.FlutterInitializer

/**
 * The application. Its own onCreate runs the startup initializers in their listed order, after
 * BaseApplication.onCreate has set mInstance, which BaseLibInitializer reads.
 */
class DecodeApplication : BaseApplication() {

    override fun onCreate() {
        super.onCreate()
        val appInitializer = AppInitializer.getInstance(this)
        for (initializer in startupInitializers()) {
            @Suppress("UNCHECKED_CAST")
            appInitializer.initializeComponent(initializer as Class<out Initializer<Any?>>)
        }
    }

    private fun startupInitializers(): List<Class<out Initializer<*>>> =
        listOf(FlutterInitializer::class.java, EventBusInitializer::class.java)
}
