/*
 * Runs at app start as an androidx.startup Initializer with no dependencies. In debug builds it
 * attaches banner lifecycle callbacks with the banner at END and builds DoKit with five
 * DebugEntryKit entries and a FlutterDebugKit. In every build it switches LogUtils logging to
 * match the debug flag.
 */
package com.selsaren.lib.debugger

import android.app.Application
import android.content.Context
import androidx.startup.Initializer
import com.didichuxing.doraemonkit.DoKit
import env.AppContextProvider

class DebuggerInitializer : Initializer<Unit> {

    //申明依赖的模块的组件的执行器，这样就能保证被依赖的组件的执行器优先执行
    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }

    override fun create(context: Context) {
        if (AppContextProvider.isDebug) {
            val application = context.applicationContext as Application
            val bannerConfig = BannerConfig(DebuggerPhase.END)
            DebugBannerLifecycleCallbacks(application, bannerConfig)
            if (AppContextProvider.isDebug) {
                DoKit.Builder(application)
                    .customKits(
                        listOf(
                            DebugEntryKit(0),
                            DebugEntryKit(1),
                            DebugEntryKit(4),
                            DebugEntryKit(2),
                            DebugEntryKit(3),
                            FlutterDebugKit(),
                        ),
                    ).build()
            }
        }
        // Sits outside the debug check so release builds also set the switch, turning logging off.
        com.blankj.utilcode.util.LogUtils.getConfig().setLogSwitch(AppContextProvider.isDebug)
    }
}
