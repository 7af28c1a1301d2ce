package com.selsaren.app

import androidx.startup.AppInitializer
import androidx.startup.Initializer
import app.push.LaunchHelper
import com.selsaren.client.base.api.BaseApplication
import kotlin.reflect.KClass
import unnamed.StartupSupplier

/**
 * The application. Its own onCreate runs the startup initializers that StartupSupplier lists
 * (selector 15, then the debugger's, 16) in their listed order, after BaseApplication.onCreate has
 * set mInstance, which BaseLibInitializer reads.
 */
class DecodeApplication : BaseApplication() {

    override fun onCreate() {
        super.onCreate()
        LaunchHelper.application = this
        val appInitializer = AppInitializer.getInstance(this)
        for (selector in listOf(15, 16)) {
            @Suppress("UNCHECKED_CAST")
            for (initializer in StartupSupplier(selector)() as List<KClass<out Initializer<Any?>>>) {
                appInitializer.initializeComponent(initializer.java)
            }
        }
    }
}
