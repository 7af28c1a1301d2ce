/*
 * Bridges LoginStore's login state to a hybrid layer as "state" events. startObserving collects
 * the loginStatus and loginUserInfo flows on the main thread and forwards each new value through
 * dispatchEvent, while dispatchCurrentState sends a one-off snapshot for one requested name. User
 * info is sent as a JSON string, or the literal "null" when absent.
 */
package io.trtc.tuikit.atomicxcore.hybridapi.dispatcher

import io.trtc.tuikit.atomicxcore.api.login.LoginStore
import io.trtc.tuikit.atomicxcore.hybridapi.bridge.HybridListenerKey
import io.trtc.tuikit.atomicxcore.hybridapi.json.sharedGson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LoginDispatcher(eventEmitter: (eventName: String, body: String) -> Unit) : Dispatcher(eventEmitter) {
    /**
     * Template key; each event copies it with name set to the field being reported.
     */
    val baseKey = HybridListenerKey("state", "LoginStore", "", null, null)

    override fun startObserving() {
        observerScope.launch(Dispatchers.Main) {
            LoginStore.shared.loginState.loginStatus.collect { status ->
                val key = baseKey.copy(name = "loginStatus")
                val body = mapOf("loginStatus" to status.value)
                dispatchEvent(key, body)
            }
        }
        observerScope.launch(Dispatchers.Main) {
            LoginStore.shared.loginState.loginUserInfo.collect { userInfo ->
                val key = baseKey.copy(name = "loginUserInfo")
                val body = mapOf("loginUserInfo" to (userInfo?.let { sharedGson.toJson(it) } ?: "null"))
                dispatchEvent(key, body)
            }
        }
    }

    override fun dispatchCurrentState(key: HybridListenerKey) {
        val loginState = LoginStore.shared.loginState
        // Names other than these two send nothing.
        when (key.name) {
            "loginStatus" -> {
                // The first value reads the flow's current status, the second the same field the
                // collector sends.
                val body = mapOf("loginStatus" to loginState.loginStatus.value.value)
                dispatchEvent(key, body)
            }
            "loginUserInfo" -> {
                val body = mapOf("loginUserInfo" to (loginState.loginUserInfo.value?.let { sharedGson.toJson(it) } ?: "null"))
                dispatchEvent(key, body)
            }
        }
    }

    override fun stopObserving() {
        keys.clear()
    }
}
