/*
 * Gives one class four unrelated callback roles, chosen by which interface the caller uses, with
 * flag as the single input to each. As a Sentry scope callback or hint consumer it closes the
 * client or marks a Retryable hint. As an insets listener it pads a view by the system bar insets.
 * As a MethodChannel handler it answers device-posture queries from Dart. MainEngineHost builds it
 * with kind 0 and the foldable result as flag, so on that channel isFoldable simply echoes
 * FoldableDetector.
 */
package com.selsaren.lib.flutter

import android.content.pm.PackageManager
import android.os.Build
import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.Utils
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.sentry.IScope
import io.sentry.ScopeCallback
import io.sentry.hints.Retryable
import io.sentry.util.HintUtils

/**
 * 按 [kind] 分派的多用途回调：Sentry 回调、系统栏 insets 监听、设备姿态 MethodChannel 处理。
 */
class MultiplexedCallback(
    val flag: Boolean,
    val kind: Int,
) : MethodChannel.MethodCallHandler,
    OnApplyWindowInsetsListener,
    ScopeCallback,
    HintUtils.SentryConsumer<Any> {

    /*** scope */
    override fun run(scope: IScope) {
        // Kinds 2 and 3 stand for Sentry's per-scope-type handlers; each closes the scope's client,
        // restarting when flag is set.
        return when (kind) {
            2 -> {
                scope.client.close(flag)
            }

            3 -> {
                scope.client.close(flag)
            }

            else -> {
                scope.client.close(flag)
            }
        }
    }


    /*** sentry */
    override fun accept(p1: Any) {
        // Kind 5 stands for AsyncHttpTransport's handler, every other kind for RateLimiter's; both
        // mark the hint for retry as flag says. The hint must be Retryable or the cast throws.
        return when (kind) {
            5 -> {
                (p1 as Retryable).setRetry(flag)
            }

            else -> {
                (p1 as Retryable).setRetry(flag)
            }
        }
    }

    /**
     * Applies all four system bar insets as padding, except that a true flag zeroes top and
     * bottom. For example, insets left 0, top 24, right 0, bottom 48 give padding (0, 24, 0, 48),
     * or (0, 0, 0, 0) when flag is set. The insets are returned unconsumed, so child views still
     * receive them.
     */
    override fun onApplyWindowInsets(view: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
        val l = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
        val paddingTop = if (flag) {
            0
        } else {
            l.top
        }
        val paddingBottom = if (flag) {
            0
        } else {
            l.bottom
        }
        view.setPadding(l.left, paddingTop, l.right, paddingBottom)
        return windowInsets
    }


    /**
     * Flutter
     */
    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        // Unknown method names get notImplemented, which Dart sees as a MissingPluginException.
        when (call.method) {
            /*** 折叠屏检测*/
            "isFoldable" -> {
                // Answers with the flag fixed at construction; nothing is re-detected per call.
                result.success(flag)
            }

            /**
             * 给 Dart 层做排查用，把设备与窗口相关的底层信息一次性收齐返回.
             */
            "diagnostics" -> {
                val ctx = Utils.getApp()
                val pm = ctx.packageManager
                // Any failure while reading the installer is reported as a string naming the
                // exception class instead of failing the whole call; the lookup itself may also
                // yield null.
                val installer = try {
                    val packageName = ctx.packageName
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        pm.getInstallSourceInfo(packageName).installingPackageName
                    } else {
                        @Suppress("DEPRECATION")
                        pm.getInstallerPackageName(packageName)
                    }
                } catch (e: Exception) {
                    "error: ${e::class.java.simpleName}"
                }

                val config = ctx.resources.configuration
                val metrics = ctx.resources.displayMetrics
                val activity = ActivityUtils.getTopActivity()

                // 仅 API 30+ 才有这些 API
                var windowBounds: String? = null
                // windowBounds stays null below API 30 or when no activity is on top. Without an
                // activity, requestedOrientation likewise falls back to null and multiWindow to
                // false.
                if (activity != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    val wm = activity.windowManager
                    val current = wm.currentWindowMetrics.bounds
                    val maximum = wm.maximumWindowMetrics.bounds
                    windowBounds = "current=${current.toShortString()} max=${maximum.toShortString()}"
                }

                // Values are limited to types the standard method codec carries: booleans, ints,
                // strings and null.
                val info = mapOf(
                    // API 30+ 且有铰链角传感器
                    "hingeFeature" to (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R &&
                            pm.hasSystemFeature(PackageManager.FEATURE_SENSOR_HINGE_ANGLE)),
                    "sdkInt" to Build.VERSION.SDK_INT,
                    "release" to Build.VERSION.RELEASE,
                    "brand" to Build.BRAND,
                    "manufacturer" to Build.MANUFACTURER,
                    "model" to Build.MODEL,
                    "device" to Build.DEVICE,
                    "display" to Build.DISPLAY,
                    "installer" to installer,
                    "smallestWidthDp" to config.smallestScreenWidthDp,
                    "screenWidthDp" to config.screenWidthDp,
                    "screenHeightDp" to config.screenHeightDp,
                    "orientation" to config.orientation, // 1 portrait, 2 landscape
                    "densityDpi" to config.densityDpi,
                    "metricsPx" to "${metrics.widthPixels}x${metrics.heightPixels}",
                    "windowBounds" to windowBounds,
                    "requestedOrientation" to activity?.requestedOrientation,
                    "multiWindow" to if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        activity?.isInMultiWindowMode ?: false
                    } else {
                        false
                    },
                )
                result.success(info)
            }

            /**
             * 窗口的最大可用尺寸，返回 [宽, 高]；density 无效时返回 null。
             *
             * 单位: density-independent pixels (dp)
             */
            "maxWindowDp" -> {
                val ctx = Utils.getApp()
                val density = ctx.resources.displayMetrics.density
                // A non-positive density would make the division below meaningless, so Dart gets
                // null instead of a pair.
                if (density <= 0f) {
                    result.success(null)
                    return
                }

                val widthPx: Int
                val heightPx: Int
                val activity = ActivityUtils.getTopActivity()
                // Both branches yield pixels and differ only in their source; the top activity's
                // maximum window bounds are preferred when available.
                if (activity != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    val maximum = activity.windowManager.maximumWindowMetrics.bounds
                    widthPx = maximum.width()
                    heightPx = maximum.height()
                } else {
                    // 回退：应用级 displayMetrics（无 Activity 或低版本）
                    val dm = ctx.resources.displayMetrics
                    widthPx = dm.widthPixels
                    heightPx = dm.heightPixels
                }

                // Dividing pixels by density gives dp as doubles; 1080 x 2340 px at density 2.75
                // give about [392.7, 850.9].
                result.success(listOf(widthPx / density.toDouble(), heightPx / density.toDouble()))
            }

            else -> result.notImplemented()
        }
    }

}
