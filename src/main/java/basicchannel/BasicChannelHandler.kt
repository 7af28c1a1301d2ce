/*
 * Serves Flutter method calls on one MethodChannel. The constructor registers the instance as the
 * channel's handler, and onMethodCall dispatches on the method name. It shows a toast, reports the
 * device id, cookie or proxy, and pushes hidden-assets mode, favorites or K-line colour choices
 * into shared stores. Each handled branch answers result exactly once.
 */
package basicchannel

import android.widget.Toast
import app.account.UserAccountStore
import app.context.AppContextProvider
import com.blankj.utilcode.util.LogUtils
import com.selsaren.lib.config.ActivityTracker
import com.selsaren.lib.flutter.ColorScheme
import com.selsaren.lib.flutter.FlutterState
import com.selsaren.lib.flutter.KLineColorConfig
import io.flutter.embedding.engine.dart.DartExecutor
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

class BasicChannelHandler(dartExecutor: DartExecutor) : MethodChannel.MethodCallHandler {

    val channel = MethodChannel(dartExecutor, "com.zalribex/basic_channel")

    init {
        // Registering in init means calls can arrive as soon as the object is built.
        channel.setMethodCallHandler(this)
    }

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        when (call.method) {
            "show" -> {
                // With no tracked activity the toast is skipped, but the call still succeeds.
                ActivityTracker.currentActivity?.apply {
                    Toast.makeText(this, call.argument<String>("content"), Toast.LENGTH_SHORT).show()
                }
                result.success(null)
            }

            "getDeviceId" -> {
                ActivityTracker.currentActivity?.apply {
                    val deviceId = AppContextProvider.getDeviceId(this)
                    result.success(mapOf<String, String>("deviceId" to deviceId))
                } ?: result.success(null)
            }

            // 隐藏资产模式开关
            "changeHideAssets" -> {
                val type = call.argument<Boolean>("type")
                LogUtils.d("HideAssetsUtil", "value $type")
                // A missing type argument turns hidden-assets mode off.
                FlutterState.hideAssetsState.value = type ?: false

                result.success(true)
            }

            "getCookie" -> {
                val cookie = UserAccountStore.instance.cookie
                result.success(mapOf("cookie" to cookie))
            }

            "message" -> {
                when (call.argument<String>("action")) {
                    "favorite" -> {
                        val params = call.argument<String>("params")
                        params?.let {
                            // Splits on ASCII or full-width commas and drops empty pieces, so
                            // "BTC,ETH，,SOL" gives [BTC, ETH, SOL]; a null params leaves favorites
                            // untouched.
                            val list = params.split("[,，]".toRegex()).filter { it.isNotEmpty() }
                            UserAccountStore.instance.setFavorites(ArrayList(list))
                        }
                        result.success(null)
                    }

                    else -> result.success(null)
                }
            }

            "changeKLineColor" -> {
                val type = call.argument<Int>("type")
                if (type != null) {
                    // An int that matches no ColorScheme.type falls back to GreenUpRedDown. A
                    // missing type leaves the scheme unchanged, and both cases still reply true.
                    KLineColorConfig.setColorScheme(
                        ColorScheme.values().firstOrNull { it.type == type } ?: ColorScheme.GreenUpRedDown)
                }

                result.success(true)
            }

            "getProxy" -> {
                // Unset properties become empty strings, so with no proxy the reply is ":", and
                // host h with port 8080 gives "h:8080".
                val proxy = "${System.getProperty("http.proxyHost") ?: ""}:${System.getProperty("http.proxyPort") ?: ""}"
                result.success(mapOf("proxy" to proxy))
            }
        }
    }

}
