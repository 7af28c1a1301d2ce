package io.trtc.tuikit.atomicxcore

import android.os.Looper
import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.api.live.LiveInfo
import io.trtc.tuikit.atomicxcore.api.live.LiveInfoCompletionHandler
import io.trtc.tuikit.atomicxcore.api.live.LiveListStore
import io.trtc.tuikit.atomicxcore.api.login.LoginStore
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Runs what the stores and the stand-in engines posted to the main looper. */
fun idle() = shadowOf(Looper.getMainLooper()).idle()

/** Records a store call's result: ok is null until it answers. */
class Result : CompletionHandler, LiveInfoCompletionHandler {
    var ok: Boolean? = null
    var code = 0
    var live: LiveInfo? = null

    override fun onSuccess() { ok = true }
    override fun onSuccess(liveInfo: LiveInfo) { ok = true; live = liveInfo }
    override fun onFailure(code: Int, desc: String) { ok = false; this.code = code }
}

/** Logs the app's user in, as the live screens do before they use the stores. */
fun loginAs(userID: String) {
    LoginStore.shared.login(RuntimeEnvironment.getApplication(), 1400000001, userID, "sig", null)
    idle()
    LiveListStore.shared()
    idle()
}

/** Calls a store and runs the looper until it answers. */
fun call(block: (Result) -> Unit): Result = Result().also { block(it); idle() }
