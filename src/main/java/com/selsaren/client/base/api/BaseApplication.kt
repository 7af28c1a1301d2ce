package com.selsaren.client.base.api

import androidx.multidex.MultiDexApplication
import app.common.CommonLibState
import com.selsaren.lib.config.ActivityTracker

open class BaseApplication: MultiDexApplication() {

    companion object {
        /**
         * Set in onCreate; reading it earlier throws UninitializedPropertyAccessException.
         */
        lateinit var mInstance: BaseApplication
    }

    override fun onCreate() {
        super.onCreate()
        mInstance = this
        // CommonLibInitializer (out with app/lifecycle/ActivityLifecycleDispatcher) records it too.
        CommonLibState.application = this
        registerActivityLifecycleCallbacks(ActivityTracker)
    }

}
