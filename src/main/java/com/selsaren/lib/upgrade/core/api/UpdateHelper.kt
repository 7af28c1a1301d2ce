/*
 * Holds shared update state and decides whether to offer an update. checkAndShowUpdate builds an
 * ApkInfo from a fixed download address and file name plus the version, description and force flag
 * of an UpdateVersionInfo. It validates that ApkInfo and compares its version with the installed
 * one part by part. A newer version opens UpdateDialogActivity with the ApkInfo passed as JSON;
 * otherwise a toast may say the app is current. isChecking guards against overlapping manual
 * checks, and currentDialog holds a loading dialog that dismissDialog closes and forgets.
 */
package com.selsaren.lib.upgrade.core.api

import android.content.Context
import android.content.Intent
import android.widget.Toast
import app.lifecycle.ToastRequest
import app.lifecycle.showToast
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.StringUtils
import com.selsaren.client.base.widget.LoadingDialog
import com.selsaren.lib.upgrade.core.R
import com.selsaren.lib.upgrade.core.download.activity.UpdateDialogActivity
import style.LayoutToastStyle
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean

object UpdateHelper {
    var isSilent = false
    var isForced = false
    /**
     * ManualUpdateCheckLauncher sets this to true with compareAndSet before a manual check; no
     * code in this object sets it back to false.
     */
    val isChecking = AtomicBoolean(false)

    var currentDialog: LoadingDialog? = null
    /**
     * runCatching swallows dismiss errors, and the reference is cleared even when the dialog was
     * not showing or dismiss threw.
     */
    fun dismissDialog() {
        currentDialog?.let { dlg ->
            runCatching {
                if (dlg.isShowing) dlg.dismiss()
            }
        }
        currentDialog = null
    }

    fun checkAndShowUpdate(versionInfo: UpdateVersionInfo, context: Context, showNewerToast: Boolean) {
        val apkInfo = ApkInfo().apply{
            // URL and file name are fixed here; only version, description and force flag come from
            // versionInfo. The system property apk_url points the download at another address (a
            // server on this machine in tests and tries).
            apkUrl = System.getProperty("apk_url") ?: "https://cdn.example/app/android/client.apk"
            apkName = "client.apk"
            apkVersionName = versionInfo.noticeVersion
            apkDescription = versionInfo.noticeVersionDesc ?: ""
            jumpInstallPage = versionInfo.forceUpdate
            authorities = context.packageName + ".fileProvider"
            // With apkName client.apk this gives <cacheDir>/apk/client.apk.
            downloadPath = context.cacheDir.absolutePath + File.separator + "apk" + File.separator + apkName
            this.showNewerToast = showNewerToast
        }

        // 校验apk信息，并与当前版本逐段按数字比较
        val isNeedUpdate = when {
            // With the fixed values above, only an empty apk_url property or an empty
            // noticeVersion can fail these checks.
            apkInfo.apkUrl.isEmpty() -> {
                LogUtils.e("ApkValidator", "apkUrl不能为空！")
                false
            }
            apkInfo.apkName.isEmpty() -> {
                LogUtils.e("ApkValidator", "apkName不能为空！")
                false
            }
            !apkInfo.apkName.endsWith(".apk") -> {
                LogUtils.e("ApkValidator", "apkName必须以.apk结尾！")
                false
            }
            apkInfo.apkVersionName.isEmpty() -> {
                LogUtils.e("ApkValidator", "apkVersionName不能为空！")
                false
            }
            else -> {
                val currentVersion = AppUtils.getAppVersionName(context.packageName)
                val newVersion = apkInfo.apkVersionName
                if (newVersion == currentVersion) {
                    false
                } else {
                    // Missing or non-numeric parts count as 0. For 1.10 against 1.9.3, 10 is
                    // compared with 9, so an update is offered; 2.0 against 2 leaves result 0, so
                    // no update.
                    val newParts = newVersion.split(".")
                    val currentParts = currentVersion.split(".")
                    var result = 0
                    for (i in 0 until maxOf(newParts.size, currentParts.size)) {
                        val newPart = newParts.getOrNull(i)?.toIntOrNull() ?: 0
                        val currentPart = currentParts.getOrNull(i)?.toIntOrNull() ?: 0
                        if (newPart != currentPart) {
                            result = newPart.compareTo(currentPart)
                            break
                        }
                    }
                    result > 0
                }
            }
        }
        if (isNeedUpdate) {
            // NEW_TASK is needed because context may be a non-Activity context such as the
            // application.
            val intentFlags = Intent.FLAG_ACTIVITY_NEW_TASK
            val intent = Intent(context, UpdateDialogActivity::class.java)
            intent.flags = intentFlags
            // UpdateDialogActivity has to read this extra under the same key, apkInfo.
            val data = GsonUtils.getGson().toJson(apkInfo)
            intent.putExtra("apkInfo", data)
            context.startActivity(intent)
        } else if (apkInfo.showNewerToast) {
            ToastRequest().apply {
                text = StringUtils.getString(R.string.tv_is_new_version)
                duration = Toast.LENGTH_SHORT
                style = LayoutToastStyle(com.selsaren.plugin_uikit.R.layout.layout_toast_flutter, BarUtils.getStatusBarHeight() + SizeUtils.dp2px(12f))
            }.showToast()
        }
    }
}
