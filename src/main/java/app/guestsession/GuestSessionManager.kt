package app.guestsession

import android.content.Context
import android.os.Handler
import android.os.Looper
import callback.SwitchFunction2
import conversation.views.IconStyle
import app.util2.AppHelper
import com.appsflyer.internal.j_2
import com.selsaren.business.live.LiveAudienceHandler
import io.trtc.tuikit.atomicxcore.api.login.LoginStore

object GuestSessionManager {

    var appContext: Context? = null
    var liveSession: LiveAudienceHandler? = null
    var sid: String = ""

    val mainHandler = Handler(Looper.getMainLooper())

    var sessionId: String? = null

    var expiryTime: Long = 0
    var renewing: Boolean = false
    var renewEnabled: Boolean = false
    var retryCount = 0

    val retryTask = j_2(6)

    val loginListener = GuestLoginListener()

    var sessionCount = 0

    fun recoverLiveSession(sessionId: String) {
        AppHelper.audioPlayer?.e(
            "recoverLiveSession",
            mapOf(
                "sessionId" to sessionId,
            ),
            IconStyle(15),
            SwitchFunction2(19),
        )
    }

    fun scheduleExpiryCheck() {
        // After reset() clears sessionId, nothing is scheduled or reported.
        sessionId ?: return
        // expiryTime is in seconds; retry every 15 seconds until it has passed
        val action = if (System.currentTimeMillis() / 1000 < expiryTime) RenewAction.RETRY else RenewAction.WAIT_FOR_EXPIRY
        when (action) {
            RenewAction.RETRY -> {
                // Counts every scheduled retry; reportRenew sends the total and zeroes it.
                retryCount++
                mainHandler.removeCallbacks(retryTask)
                mainHandler.postDelayed(retryTask, 15L * 1000)
            }
            RenewAction.WAIT_FOR_EXPIRY -> {
                // Past expiry: reports a failed renew (only when renewEnabled) and cancels any
                // pending retry instead of rescheduling.
                reportRenew(success = false, rotated = false)
                mainHandler.removeCallbacks(retryTask)
            }
        }
    }

    fun reset() {
        mainHandler.removeCallbacks(retryTask)
        // Any exception from removing the listener is swallowed so the fields below are still
        // cleared.
        runCatching {
            LoginStore.shared.removeLoginListener(loginListener)
        }
        sid = ""
        sessionId = null
        expiryTime = 0
        renewing = false
        renewEnabled = false
        retryCount = 0
    }

    /**
     * Result is "failed" when !success, whatever rotated is; otherwise "switched" if rotated, else
     * "success".
     */
    fun reportRenew(success: Boolean, rotated: Boolean) {
        if (!renewEnabled) return
        AppHelper.trackLiveEvent("guest_sig_renew", AppHelper.mapOfNonEmptyPairs(
            Pair("sid", sid),
            Pair("mode", "renew"),
            Pair("result", if (!success) "failed" else if (rotated) "switched" else "success"),
            Pair("interrupt_ms", 0),
            Pair("retry_count", retryCount),
        ))
        // Reached only after a tracked report, so while renewEnabled is false retryCount keeps
        // growing.
        retryCount = 0
    }
}
