/*
 * App Startup initializer that switches logging off, gives the locale manager the application and
 * a system locale listener, sets the default locale list from the app configuration, registers
 * mini-window callbacks and makes RefreshHeader the default pull-to-refresh header.
 */
package com.selsaren.client.base.api

import android.content.Context
import android.os.LocaleList
import androidx.startup.Initializer
import com.blankj.utilcode.util.LogUtils
import com.selsaren.client.base.paging.RefreshHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import app.lifecycle.OperationBase
import app.locale.LocaleManager
import app.locale.SystemLocaleListener
import app.lifecycle.mini.MiniWindowLifecycleCallbacks

internal class BaseLibInitializer : Initializer<Unit> {

    override fun create(context: Context) {
        // Uses the static BaseApplication instance rather than the passed context, so mInstance
        // must already be set or this throws.
        val app = BaseApplication.mInstance
        OperationBase.initialize(app)
        LogUtils.getConfig().setLogSwitch(false)
        LocaleManager.application = app
        app.registerComponentCallbacks(SystemLocaleListener())
        LocaleList.setDefault(app.resources.configuration.locales)
        app.registerActivityLifecycleCallbacks(MiniWindowLifecycleCallbacks())
        LocaleManager.setOnLanguageListener {
        }
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, layout -> RefreshHeader(context) }
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }

}
