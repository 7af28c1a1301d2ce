package app.bridge2

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import app.account.UserAccountStore
import app.context.AppContextProvider
import app.util.AppUtils
import app.util.AppUtils2
import app.util2.AppHelper
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.c_2
import com.selsaren.lib.config.AppEnv
import com.selsaren.lib.eventbus.EventBus
import com.selsaren.lib.eventbus.EventMessage
import com.selsaren.lib.user.UserInfo
import com.google.gson.JsonNull
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.i0_2
import pa.b_2
import ya.o
import ya.p
import ya.q
import ya.r_2

class FlutterBridgeHandler : p,
    CoroutineScope {
    private val coroutineContext0: Int
    override val coroutineContext: CoroutineContext

    override fun onMethodCall(call: o,
                              result: q) {
        // Mode 1 handles "message" calls. Every other mode, including 0 from the context
        // constructor and 2 for trading, only answers "openNativeView".
        when (this.coroutineContext0) {
            1 -> {
                if (call.a == "message") {
                    // A null or unknown action matches no branch and falls through to the plain
                    // return.
                    val action = call.a<Any>("action") as String?
                    val handleId = call.a<Any>("handleId") as String?
                    if (action == "favorite") {
                        // Splits on ASCII and full-width commas and drops empty pieces, so
                        // "a,,b，c" gives [a, b, c].
                        val favorites = call.a<Any>("params") as String?
                        if (favorites != null) {
                            UserAccountStore.setFavorites(
                                    Regex("[,，]").split(favorites)
                                            .filter { !TextUtils.isEmpty(it) })
                        }
                        // favorite is the only message action that replies through result.
                        result.success(null)
                        return
                    }
                    var params: Map<String, Any?>? = null
                    // The other actions expect params as a map. A non-map value leaves params
                    // null, so the map-based branches skip their work.
                    try {
                        @Suppress("UNCHECKED_CAST")
                        params = call.a<Any>("params") as Map<String, Any?>?
                    } catch (e: Exception) {
                        // params is not a map for this action
                    }
                    if (action == "login") {
                        if (params != null) {
                            val cookie = params["cookie"] as String
                            UserAccountStore.setCookie(
                                    cookie)
                        }
                        // The webview refresh is posted even when params is null.
                        EventBus.post(null, "event_refresh_webview")
                        return
                    } else if (action == "logout") {
                        // Clears the session, then resets the account id and key to fixed values
                        // and drops the last symbol and product preferences before broadcasting
                        // logout.
                        UserAccountStore.clearSession()
                        UserAccountStore.accountId = "12347"
                        UserAccountStore.accountKey = "mgbpyi7z"
                        AppUtils.removePreference(
                                "SP_LAST_SYMBOL")
                        AppUtils.removePreference(
                                "SP_LAST_PRODUCT_ID")
                        EventBus.post(null, "event_logout")
                        // With no shared callback set, nothing runs.
                        val callback = AppHelper.sharedCache
                        callback?.invoke()
                        return
                    } else if (action == "systemInfo") {
                        val version = AppContextProvider.getVersionName(
                                AppContextProvider.getAppContext())
                        // The reply goes out as an EVENT_FLUTTER_MESSAGE event tagged systemInfo
                        // and carrying the caller's handleId, not through result.
                        val data = linkedMapOf(
                                Pair(
                                        "handleId",
                                        handleId),
                                Pair(
                                        "version",
                                        version),
                                Pair(
                                        "deviceType",
                                        "android"))
                        val event =
                                EventMessage(data, "systemInfo")
                        EventBus.post(event, "EVENT_FLUTTER_MESSAGE")
                        return
                    } else if (action == "openThirdParty") {
                        if (params != null) {
                            val url = params["url"] as? String
                            val context = AppContextProvider.getAppContext()
                            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                            // NEW_TASK is required because the start comes from the application
                            // context, not an Activity.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            // Tags the view intent with this package as the calling application.
                            intent.putExtra("com.android.browser.application_id", context.packageName)
                            try {
                                context.startActivity(intent)
                            } catch (e: ActivityNotFoundException) {
                                // With no app to open the URL, this logs the failure instead of
                                // crashing.
                                c_2.h("error", "Activity was not found for intent, $intent")
                            }
                        }
                        return
                    } else if (action == "config") {
                        // Echoes handleId back together with the current isWebTrading and
                        // forceUpdate flags.
                        val data = linkedMapOf(
                                Pair(
                                        "handleId",
                                        handleId),
                                Pair(
                                        "isWebTrading",
                                        AppEnv.isWebTrading),
                                Pair(
                                        "forceUpdate",
                                        AppEnv.forceUpdate))
                        val event =
                                EventMessage(data, "config")
                        EventBus.post(event, "EVENT_FLUTTER_MESSAGE")
                        return
                    } else if (action == "updateUserInfo") {
                        if (params != null) {
                            try {
                                val data = params["data"]
                                // A null data becomes the JSON text null. Gson parses that to
                                // null, and the !! below then throws into the inner catch, which
                                // logs it.
                                val json = if (data == null) {
                                    AppUtils2.getGson().toJson(JsonNull.INSTANCE)
                                } else {
                                    AppUtils2.getGson().toJson(data)
                                }
                                if (json != null && !TextUtils.isEmpty(
                                                json)) {
                                    try {
                                        val userInfo =
                                                GsonUtils.getGson().fromJson(
                                                        json,
                                                        UserInfo::class.java)!!
                                        UserAccountStore.updateUserInfo(
                                                userInfo)
                                    } catch (e: Exception) {
                                        c_2.b("Failed to update user info from JSON", e)
                                    }
                                }
                            } catch (e: Exception) {
                                // Only serialisation failures reach this catch; parse failures are
                                // logged by the inner one.
                                e.printStackTrace()
                            }
                        }
                        return
                    } else if (action == "changeLocale") {
                        // no native handling
                        return
                    }
                }
                return
            }
            else -> {
                // Any other method name gets no reply.
                if (call.a == "openNativeView") {
                    result.success(null)
                }
                return
            }
        }
    }

    override fun toString(): String {
        // Only the context-built instance, mode 0, prints its context.
        when (this.coroutineContext0) {
            0 -> {
                return "CoroutineScope(coroutineContext=" + this.coroutineContext + ')'
            }
            else -> {
                return super.toString()
            }
        }
    }

    /**
     * Type 2 binds the trading channel and any other value binds the bridge channel. Both build
     * the context from the shared dispatcher plus i0_2.d() and register this handler.
     */
    constructor(dartExecutor: b_2, type: Int) {
        this.coroutineContext0 = type
        when (type) {
            2 -> {
                val methodChannel = r_2(dartExecutor, "com.zalribex.app/trading")
                coroutineContext = CoroutineDispatchers.dispatcher.plus(i0_2.d())
                methodChannel.b(this)
            }
            else -> {
                val methodChannel2 = r_2(dartExecutor, "com.zalribex/bridge_channel")
                coroutineContext = CoroutineDispatchers.dispatcher.plus(i0_2.d())
                methodChannel2.b(this)
            }
        }
    }

    /**
     * Mode 0 wraps the given context and binds no channel.
     */
    constructor(context: CoroutineContext) {
        this.coroutineContext0 = 0
        this.coroutineContext = context
    }
}
