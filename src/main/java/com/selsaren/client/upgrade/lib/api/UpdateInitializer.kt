/*
 * Sets up update handling at app startup: create passes the context to initUpgrade. While
 * UpdateHelper.isSilent is false, it sets the flag and starts the update-dialog and manual-check
 * launchers on the main thread. It then collects the event bus inside UpdateScopes, and for each
 * install_apk event carrying an ApkInfo it checks the file and the unknown-sources permission
 * before calling ApkInstaller.
 */
package com.selsaren.client.upgrade.lib.api

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.startup.Initializer
import app.util2.ApkInstaller
import appcore.UpdateScopes
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.selsaren.lib.eventbus.EventBus
import com.selsaren.lib.upgrade.core.api.ApkInfo
import com.selsaren.lib.upgrade.core.api.ManualUpdateCheckLauncher
import com.selsaren.lib.upgrade.core.api.UpdateHelper
import com.selsaren.lib.upgrade.core.api.UpdateInfoLauncher
import java.io.File
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * desc   : 官网包升级初始化
 */
class UpdateInitializer : Initializer<Unit> {
    fun initUpgrade(context: Context) {
        LogUtils.d("官网包升级初始化")

        // The flag is set before the launchers start, so a later call does not start them again.
        // The event collector below is still added on every call.
        if (!UpdateHelper.isSilent) {
            UpdateHelper.isSilent = true

            // Each launcher runs in its own MainScope, so it
            // executes on the main thread.
            MainScope().launch {
                UpdateInfoLauncher("show_update_dialog", context)
            }
            MainScope().launch {
                ManualUpdateCheckLauncher("check_update_manually", context)
            }
        }

        // The collector lasts as long as the scope from UpdateScopes stays active, and events with
        // any other action or value type are ignored.
        UpdateScopes.runInScope {
            launch {
                EventBus.eventFlow.onEach {
                    if (it.action == "install_apk") {
                        val event = it.value
                        if (event is ApkInfo) {
                            val apkInfo = event
                            // This shadows the context parameter with the application context,
                            // which is used for the permission check, the install and the settings
                            // screen.
                            val context = Utils.getApp()
                            // An empty path and a file that does not exist both end with the same
                            // install_failed toast, and no install is started.
                            if (apkInfo.downloadPath.isEmpty()) {
                                LogUtils.i("installApk file:${apkInfo.downloadPath} path is empty")
                                ToastUtils.showShort(com.selsaren.lib.upgrade.core.R.string.install_failed)
                            } else if (File(apkInfo.downloadPath).exists()) {
                                LogUtils.i("installApk start file:${apkInfo.downloadPath}")
                                // 请求安装权限
                                // >= 8
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                    // From API 26 on, installing from this app needs its per-app
                                    // unknown-sources permission.
                                    val b = context.packageManager.canRequestPackageInstalls()
                                    // 有安装未知应用来源权限
                                    if (b) {
                                        LogUtils.i("installApk >=O, permission granted")
                                        ApkInstaller.installApk(context, apkInfo)
                                    } else {
                                        // 没有安装未知应用来源权限，重定向到安装未知应用来源的页面
                                        LogUtils.i("installApk >=O, permission NOT granted, redirecting")
                                        ToastUtils.showShort(com.selsaren.lib.upgrade.core.R.string.no_install_permission)
                                        // This opens the system setting for this package. The
                                        // install is not retried here, so another install_apk
                                        // event is needed once the permission is granted.
                                        val intent = Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES)
                                        intent.data = Uri.parse("package:${context.packageName}")
                                        // FLAG_ACTIVITY_NEW_TASK is needed because the activity is
                                        // started from the application context, not from an
                                        // activity.
                                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                        context.startActivity(intent)
                                    }
                                } else {
                                    LogUtils.i("installApk <O, direct install")
                                    ApkInstaller.installApk(context, apkInfo)
                                }
                            } else {
                                LogUtils.i("installApk file:${apkInfo.downloadPath} not exists")
                                ToastUtils.showShort(com.selsaren.lib.upgrade.core.R.string.install_failed)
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
