/*
 * Receives Flutter method-channel calls and acts on them natively, with an integer mode fixed at
 * construction deciding both the channel registered and which calls are handled. The DartExecutor
 * constructor registers this handler on the trading channel for type 2 and on the bridge channel
 * otherwise, while the context constructor sets mode 0 and registers nothing. In mode 1, "message"
 * calls are dispatched on their "action" argument to update the account store and preferences,
 * open an external URL or post EventBus events, with systemInfo and config answers sent back as
 * events carrying the caller's handleId. Every other mode only acknowledges "openNativeView".
 */
package app.bridge2

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import app.account.UserAccountStore
import app.context.AppContextProvider
import app.util.FlutterPrefs
import app.util2.SharedCallbacks
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.selsaren.lib.config.AppEnv
import com.selsaren.lib.eventbus.EventBus
import com.selsaren.lib.eventbus.MethodCall as EventMethodCall
import com.selsaren.lib.user.UserInfo
import com.google.gson.JsonNull
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import io.flutter.embedding.engine.dart.DartExecutor
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

class FlutterBridgeHandler : MethodChannel.MethodCallHandler,
    CoroutineScope {
    /**
     * Mode value: 0 from the context constructor, otherwise the type given; onMethodCall and
     * toString branch on it.
     */
    private val coroutineContext0: Int
    override val coroutineContext: CoroutineContext

    override fun onMethodCall(call: MethodCall,
                              result: MethodChannel.Result) {
        when (this.coroutineContext0) {
            1 -> {
                // Only the "message" method is handled in mode 1; any other method falls through
                // to the return below without replying.
                if (call.method == "message") {
                    val action = call.argument<Any>("action") as String?
                    val handleId = call.argument<Any>("handleId") as String?
                    if (action == "favorite") {
                        // Here params is a comma list split on ASCII or full-width commas with
                        // empty pieces dropped, so "A,,B，C" becomes [A, B, C]; a null params
                        // leaves favorites unchanged. This runs before the map cast below because
                        // params is a String for this action.
                        val favorites = call.argument<Any>("params") as String?
                        if (favorites != null) {
                            UserAccountStore.instance.setFavorites(ArrayList(
                                    Regex("[,，]").split(favorites)
                                            .filter { !TextUtils.isEmpty(it) }))
                        }
                        // Replies success(null) whether or not favorites were stored.
                        result.success(null)
                        return
                    }
                    var params: Map<String, Any?>? = null
                    // For the remaining actions params is read as a map; a value of another type
                    // fails the cast and is swallowed, leaving params null, and the element types
                    // stay unchecked.
                    try {
                        @Suppress("UNCHECKED_CAST")
                        params = call.argument<Any>("params") as Map<String, Any?>?
                    } catch (e: Exception) {
                        // params is not a map for this action
                    }
                    if (action == "login") {
                        if (params != null) {
                            // The cast requires a non-null String under "cookie"; the refresh
                            // event below is posted even when params is null.
                            val cookie = params["cookie"] as String
                            UserAccountStore.instance.cookie = cookie
                        }
                        EventBus.post(null, "event_refresh_webview")
                        return
                    } else if (action == "logout") {
                        // Clears the session, then resets the account id to its default, clears
                        // the key and drops the last symbol and product preferences before
                        // broadcasting logout.
                        UserAccountStore.instance.clearSession()
                        UserAccountStore.instance.login = "12347"
                        UserAccountStore.instance.password = ""
                        FlutterPrefs.clearPreference(
                                "SP_LAST_SYMBOL")
                        FlutterPrefs.clearPreference(
                                "SP_LAST_PRODUCT_ID")
                        EventBus.post(null, "event_logout")
                        // The shared callback runs only when one has been set.
                        val callback = SharedCallbacks.sharedCache
                        callback?.invoke()
                        return
                    } else if (action == "systemInfo") {
                        val version = AppContextProvider.getVersionName(
                                AppContextProvider.getAppContext())
                        // linkedMapOf keeps handleId, version and deviceType in insertion order;
                        // the answer goes out as an EVENT_FLUTTER_MESSAGE event named systemInfo
                        // rather than through result.
                        val data = linkedMapOf<String, Any?>(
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
                                EventMethodCall(data, "systemInfo")
                        EventBus.post(event, "EVENT_FLUTTER_MESSAGE")
                        return
                    } else if (action == "openThirdParty") {
                        if (params != null) {
                            // as? yields null for a missing or non-String url instead of throwing.
                            val url = params["url"] as? String
                            val context = AppContextProvider.getAppContext()
                            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                            // Starting an activity from the application context rather than an
                            // Activity requires FLAG_ACTIVITY_NEW_TASK.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            // Passes this app's package as the browser application id so a browser
                            // can reuse one window for links opened from this app.
                            intent.putExtra("com.android.browser.application_id", context.packageName)
                            try {
                                context.startActivity(intent)
                            } catch (e: ActivityNotFoundException) {
                                LogUtils.w("error", "Activity was not found for intent, $intent")
                            }
                        }
                        return
                    } else if (action == "config") {
                        // Same reply shape as systemInfo, carrying the AppEnv web-trading and
                        // force-update flags under the caller's handleId.
                        val data = linkedMapOf<String, Any?>(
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
                                EventMethodCall(data, "config")
                        EventBus.post(event, "EVENT_FLUTTER_MESSAGE")
                        return
                    } else if (action == "updateUserInfo") {
                        if (params != null) {
                            try {
                                val data = params["data"]
                                // The map from Flutter is turned into UserInfo by serialising it
                                // back to JSON and parsing that. A null data becomes the JSON text
                                // "null", which parses to null, so the !! below throws and the
                                // inner catch logs it.
                                val json = if (data == null) {
                                    GsonUtils.getGson().toJson(JsonNull.INSTANCE)
                                } else {
                                    GsonUtils.getGson().toJson(data)
                                }
                                if (json != null && !TextUtils.isEmpty(
                                                json)) {
                                    try {
                                        val userInfo =
                                                GsonUtils.getGson().fromJson(
                                                        json,
                                                        UserInfo::class.java)!!
                                        UserAccountStore.instance.updateUserInfo(
                                                userInfo)
                                    } catch (e: Exception) {
                                        LogUtils.e("Failed to update user info from JSON", e)
                                    }
                                }
                            } catch (e: Exception) {
                                // Failures in serialising the data are only printed.
                                e.printStackTrace()
                            }
                        }
                        return
                    } else if (action == "changeLocale") {
                        // no native handling
                        return
                    }
                }
                // Reached for non-message methods and for actions not matched above; result is
                // left unanswered.
                return
            }
            else -> {
                // Modes other than 1 acknowledge openNativeView with a null success and ignore
                // every other method without replying.
                if (call.method == "openNativeView") {
                    result.success(null)
                }
                return
            }
        }
    }

    override fun toString(): String {
        when (this.coroutineContext0) {
            // Mode 0 objects print like a plain coroutine scope, showing the context they were
            // given.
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
     * the context from the shared dispatcher plus SupervisorJob() and register this handler.
     */
    constructor(dartExecutor: DartExecutor, type: Int) {
        this.coroutineContext0 = type
        when (type) {
            2 -> {
                val methodChannel = MethodChannel(dartExecutor, "com.zalribex.app/trading")
                // SupervisorJob keeps one failing child coroutine from cancelling its siblings or
                // the scope.
                coroutineContext = CoroutineDispatchers.dispatcher.plus(SupervisorJob())
                methodChannel.setMethodCallHandler(this)
            }
            else -> {
                val methodChannel2 = MethodChannel(dartExecutor, "com.zalribex/bridge_channel")
                coroutineContext = CoroutineDispatchers.dispatcher.plus(SupervisorJob())
                methodChannel2.setMethodCallHandler(this)
            }
        }
    }

    /**
     * Sets mode 0 and uses the given context as is; no channel is registered here.
     */
    constructor(context: CoroutineContext) {
        this.coroutineContext0 = 0
        this.coroutineContext = context
    }
}
