/*
 * Holds picture-in-picture state in shared mutable fields set by callers, and builds the PiP
 * parameters applied to an activity. The parameters use a fixed 164:246 portrait aspect ratio,
 * with auto-enter and seamless resize switched off on API 31+. updatePipParams only reapplies
 * those parameters and leaves everything else unchanged.
 */
package com.selsaren.lib.flutter

import android.app.Activity
import android.app.PictureInPictureParams
import android.os.Build
import android.util.Rational
import app.bridge3.PipModeFlutterApi
import com.blankj.utilcode.util.LogUtils
import java.lang.ref.WeakReference

object PipHelper {
    var pipController: PipModeFlutterApi? = null
    /**
     * Held weakly so this object does not keep the referenced activity alive.
     */
    var activityRef: WeakReference<Activity>? = null
    var pipActive = false
    var pipAllowed: Boolean = false

    /** Set while the activity is in picture-in-picture mode (MainActivity.onPictureInPictureModeChanged). */
    var pipEntered = false

    // 画中画窗口的宽高比
    val aspectRatio = Rational(164, 246)

    // 构建画中画参数
    fun buildPipParams(): PictureInPictureParams {
        // The Builder needs API 26, which updatePipParams checks before calling this.
        val builder = PictureInPictureParams.Builder().setAspectRatio(aspectRatio)
        @Suppress("DEPRECATION")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            builder.setAutoEnterEnabled(false)   // 关闭自动进入画中画
            builder.setSeamlessResizeEnabled(false)  // 关闭无缝缩放
        }
        return (@Suppress("DEPRECATION") builder.build())
    }

    /** Disarms picture-in-picture on the activity: enterPictureInPicture refuses until it is armed again. */
    fun detach(activity: Activity) {
        pipActive = false
        updatePipParams(activity)
    }

    /** 不改图标/标题/按钮，只刷新画中画参数。 */
    fun updatePipParams(activity: Activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
        try {
            // Any exception from the platform call is logged under KlinePip and swallowed, so
            // callers carry on.
            activity.setPictureInPictureParams(buildPipParams())
        } catch (e: Exception) {
            LogUtils.w("KlinePip", "setPictureInPictureParams 失败: ${e.message}")
        }
    }

}
