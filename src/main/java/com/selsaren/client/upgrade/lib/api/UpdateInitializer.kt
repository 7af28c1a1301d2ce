package com.selsaren.client.upgrade.lib.api

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.startup.Initializer
import app.util2.AppHelper
import appcore.AppContextProvider
import appcore.UpdateScopes
import com.blankj.utilcode.util.c_2
import com.blankj.utilcode.util.z_2
import com.selsaren.lib.eventbus.EventBus
import com.selsaren.lib.upgrade.core.api.ApkInfo
import com.selsaren.lib.upgrade.core.api.ManualUpdateCheckLauncher
import com.selsaren.lib.upgrade.core.api.UpdateHelper
import com.selsaren.lib.upgrade.core.api.UpdateInfoLauncher
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * desc   : 官网包升级初始化
 */
class UpdateInitializer : Initializer<Unit> {
    fun initUpgrade(context: Context) {
        c_2.a("官网包升级初始化")

        // isSilent acts as a once-only guard, so the two launchers start only while it is false.
        // The install listener below is registered on every call.
        if (!UpdateHelper.isSilent) {
            UpdateHelper.isSilent = true

            // Each launcher is cast to a coroutine block and runs in its own MainScope, so it
            // executes on the main thread.
            MainScope().launch(
                block = UpdateInfoLauncher("show_update_dialog", null, context) as suspend CoroutineScope.() -> Unit
            )
            MainScope().launch(
                block = ManualUpdateCheckLauncher(
                    "check_update_manually",
                    null,
                    "check_update_manually",
                    context
                ) as suspend CoroutineScope.() -> Unit
            )
        }

        // Handles "install_apk" events for as long as the update scope keeps running. Values other
        // than ApkInfo are ignored.
        UpdateScopes.runInScope {
            launch {
                EventBus.eventFlow.onEach {
                    if (it.action == "install_apk") {
                        val event = it.value
                        if (event is ApkInfo) {
                            val apkInfo = event
                            // The application context replaces the parameter here. Because it is
                            // not an Activity, the settings intent needs FLAG_ACTIVITY_NEW_TASK.
                            val context = AppContextProvider.appContext
                            // An empty path and a missing file both end with the install_failed
                            // message, and nothing is installed.
                            if (apkInfo.apkCachePath.isEmpty()) {
                                c_2.e("installApk file:${apkInfo.apkCachePath} path is empty")
                                z_2.b(com.selsaren.lib.upgrade.core.R.string.install_failed)
                            } else if (File(apkInfo.apkCachePath).exists()) {
                                c_2.e("installApk start file:${apkInfo.apkCachePath}")
                                // 请求安装权限
                                // >= 8
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                    val b = context.packageManager.canRequestPackageInstalls()
                                    // 有安装未知应用来源权限
                                    if (b) {
                                        c_2.e("installApk >=O, permission granted")
                                        AppHelper.installApk(context, apkInfo)
                                    } else {
                                        // 没有安装未知应用来源权限，重定向到安装未知应用来源的页面
                                        c_2.e("installApk >=O, permission NOT granted, redirecting")
                                        z_2.b(com.selsaren.lib.upgrade.core.R.string.no_install_permission)
                                        val intent = Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES)
                                        // The "package:" URI opens the settings page for this app
                                        // only.
                                        intent.data = Uri.parse("package:${context.packageName}")
                                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                        context.startActivity(intent)
                                    }
                                } else {
                                    // Below API 26 there is no per-app permission, so installation
                                    // starts directly.
                                    c_2.e("installApk <O, direct install")
                                    AppHelper.installApk(context, apkInfo)
                                }
                            } else {
                                c_2.e("installApk file:${apkInfo.apkCachePath} not exists")
                                z_2.b(com.selsaren.lib.upgrade.core.R.string.install_failed)
                            }
                        }
                    }
                }.collect()
            }
        }
    }

    override fun create(context: Context) {
        initUpgrade(context)
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }
}
