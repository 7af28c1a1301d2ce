/*
 * Serves Dart's requests for picture-in-picture and for transient snackbar and toast messages on
 * the Android side. The PiP calls share state through PipHelper. startPictureInPicture checks
 * support, sets pipActive and refreshes the activity's PiP params, and enterPictureInPicture
 * refuses to act until that flag is set. Message calls map each icon or toast type to a shared
 * snackbar helper, except success, which builds a styled snackbar on the current activity. PiP
 * failures come back to Dart as false.
 */
package com.selsaren.lib.flutter

import android.app.Activity
import android.app.AppOpsManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Process
import androidx.appcompat.app.AppCompatActivity
import app.bridge3.KlinePipSnapshot
import app.bridge3.PipSnackbarApi
import app.bridge3.SnackbarIcon
import app.bridge3.ToastType
import app.account.UserAccountStore
import com.blankj.utilcode.util.LogUtils
import com.coder.vincent.smart_snackbar.R
import com.selsaren.lib.config.ActivityTracker
import dimens.dpToPx
import app.snackbar.createBuilder
import app.snackbar.showFailure
import app.snackbar.showWarning
import app.snackbar.SnackbarParams
import r2.DisplayMode

/** Dart -> Android PiP / SnackBar 入口。 */
class PipSnackbarHost : PipSnackbarApi {

    override fun startPictureInPicture(snapshot: KlinePipSnapshot): Boolean {
        // A missing or cleared activity reference means there is nothing to put in PiP, so the
        // call reports false.
        val activity = PipHelper.activityRef?.get() ?: return false
        if (!activity.supportsPip()) {
            LogUtils.i("KlinePip", "start: 本机不支持画中画或已被用户关闭，不挂")
            return false
        }
        // Only arms PiP and refreshes the params on the activity; the switch into PiP happens
        // later through enterPictureInPicture.
        PipHelper.pipActive = true
        PipHelper.updatePipParams(activity)
        LogUtils.i("KlinePip", "start: 已挂上（只能手动进入）")
        return true
    }

    override fun enterPictureInPicture(): Boolean {
        val activity = PipHelper.activityRef?.get() ?: return false
        // The PiP entry API exists only from API 26, and entry is refused unless
        // startPictureInPicture has armed it first.
        if (!PipHelper.pipActive || Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return false
        return try {
            // Exceptions thrown by the platform call are logged and turned into false, and a false
            // result from the call is passed on as is.
            val success = activity.enterPictureInPictureMode(PipHelper.buildPipParams())
            LogUtils.i("KlinePip", "enter(button): $success")
            success
        } catch (e: Exception) {
            LogUtils.w("KlinePip", "enter(button) 失败: ${e.message}")
            false
        }
    }

    /** The session token the app keeps for the trading account (UserAccountStore.token). */
    override suspend fun fetchMT5Token(account: String?): String? = UserAccountStore.instance.token.value

    /**
     * PiP counts as supported when the device is on API 26+, declares the PiP feature, and the
     * picture-in-picture app op is allowed for this uid; a missing AppOpsManager is treated as
     * allowed. API 29+ uses unsafeCheckOpNoThrow, since checkOpNoThrow is deprecated there.
     */
    private fun Activity.supportsPip(): Boolean {
        val sdk = Build.VERSION.SDK_INT
        if (sdk < Build.VERSION_CODES.O) return false
        if (!packageManager.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)) return false
        val appOps = getSystemService(Context.APP_OPS_SERVICE) as? AppOpsManager
        return appOps == null ||
                (if (sdk >= Build.VERSION_CODES.Q) {
                    appOps.unsafeCheckOpNoThrow("android:picture_in_picture", Process.myUid(), packageName)
                } else {
                    @Suppress("DEPRECATION")
                    appOps.checkOpNoThrow("android:picture_in_picture", Process.myUid(), packageName)
                }) == AppOpsManager.MODE_ALLOWED
    }

    override fun showSnackBar(icon: SnackbarIcon, message: String) {
        when (icon) {

            // INFO and WARNING both use the warning style; only the log text differs.
            SnackbarIcon.INFO -> {
                showWarning(message)
                LogUtils.d("DecodeBridgeHostApi->showSnackBarWarn:INFO:$message")
            }

            SnackbarIcon.WARNING -> {
                showWarning(message)
                LogUtils.d("DecodeBridgeHostApi->showSnackBarWarn:WARNING:$message")
            }

            SnackbarIcon.SUCCESS -> {
                // Without a current AppCompatActivity nothing is shown, though the success is
                // still logged below.
                ActivityTracker.currentActivity?.let { activity ->
                    val activityAppCompatActivity = activity as? AppCompatActivity ?: return@let
                    val builder = createBuilder(activityAppCompatActivity)
                    builder.setStyle(DisplayMode.AUTO) // 设置显示模式为自动（默认）

                    // 配置样式
                    val layout = builder.config as SnackbarParams

                    layout.let {
                        it.backgroundColor = activityAppCompatActivity.resources.getColor(R.color.color_2A2A33)
                        it.iconRes = R.mipmap.ic_snack_success  // 设置图标
                        it.horizontalPadding = dpToPx(17f)
                        it.verticalPadding = dpToPx(10f)
                        builder.setTextSize(15f)

                        it.textColor = activityAppCompatActivity.resources.getColor(R.color.white)
                    }
                    // 显示提示
                    builder.showSnackBar(message)
                }

                LogUtils.d("DecodeBridgeHostApi->showSnackBarSuccess:SUCCESS:$message")
            }

            SnackbarIcon.FAILED -> {
                showFailure(message)
                LogUtils.d("DecodeBridgeHostApi->showSnackBarTradeFailure:ERROR:$message")
            }
        }

    }

    override fun showToast(type: ToastType, message: String) {
        when (type) {

            ToastType.SUCCESS -> {
                LogUtils.d("DecodeBridgeHostApi->tradeToast:SUCCESS:$message")
                // Uses the same build-and-show steps as the success snackbar, but with a green
                // background, the trade-success icon, text size 16 and an explicitly visible icon.
                // It is skipped when the current activity is not an AppCompatActivity.
                ActivityTracker.currentActivity?.let { activity ->
                    // 显示交易相关的成功通知
                    val activityAppCompatActivity = activity as? AppCompatActivity ?: return@let
                    val builder = createBuilder(
                        activityAppCompatActivity
                    )
                    builder.setStyle(DisplayMode.AUTO) // 设置显示模式为自动（默认）

                    // 配置样式
                    val layout: SnackbarParams = builder.config as SnackbarParams
                    layout.backgroundColor = activityAppCompatActivity.resources.getColor(
                        R.color.color_28C189
                    ) // 明确设置为绿色
                    layout.iconRes = R.mipmap.ic_snack_trade_success // 设置交易成功图标
                    layout.horizontalPadding = dpToPx(17f)
                    layout.verticalPadding =
                        dpToPx(10f)
                    builder.setTextSize(16f)
                    layout.iconVisible = true

                    layout.textColor = activityAppCompatActivity.resources.getColor(
                        R.color.white
                    )
                    // 显示提示
                    builder.showSnackBar(message)
                }
            }


            // Failed toasts reuse the failure snackbar helper, the same call used for the FAILED
            // snackbar icon.
            ToastType.FAILED -> {
                LogUtils.d("DecodeBridgeHostApi->tradeToast:ERROR:$message")
                showFailure(message)
            }

        }


    }


}
