package com.selsaren.app

import android.util.Log
import androidx.startup.AppInitializer
import androidx.startup.Initializer
import app.push.LaunchHelper
import app.risk.RiskHolder
import com.dx.mobile.risk.internal.RiskSdkImpl
import com.selsaren.client.base.api.BaseApplication
import kotlin.reflect.KClass
import unnamed.StartupSupplier

/**
 * The application. Its own onCreate runs the startup initializers that StartupSupplier lists
 * (selector 15, then the debugger's, 16) in their listed order, after BaseApplication.onCreate has
 * set mInstance, which BaseLibInitializer reads. Then it sets the device risk SDK that the token
 * calls (FingerTokenTask) fetch from; the SDK loads its native libraries on that first call, and if
 * that fails the app runs on without it.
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
        RiskHolder.sdk = try {
            RiskSdkImpl.getInstance(this)
        } catch (e: RuntimeException) {
            Log.w("DecodeApplication", "device risk SDK not started", e)
            null
        }
    }
}
