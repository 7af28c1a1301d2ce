package app.guestsession

import android.content.Context
import android.os.Handler
import android.os.Looper
import conversation.views.IconStyle
import com.selsaren.business.live.LiveAudienceActivity
import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.api.login.LoginStore
import livebridge.LiveBridge

object GuestSessionManager {

    var appContext: Context? = null
    var liveSession: LiveAudienceActivity? = null
    var sid: String = ""

    val mainHandler = Handler(Looper.getMainLooper())

    var sessionId: String? = null

    var expiryTime: Long = 0
    var renewing: Boolean = false
    var renewEnabled: Boolean = false
    var retryCount = 0

    val retryTask = Runnable { requestRenew() }

    val loginListener = GuestLoginListener()

    var sessionCount = 0

    fun recoverLiveSession(sessionId: String) {
        LiveBridge.eventSender?.e(
            "recoverLiveSession",
            mapOf(
                "sessionId" to sessionId,
            ),
            IconStyle(15),
            { _, _ -> },
        )
    }

    /**
     * Asks the Dart side for a fresh signature of the current user; the answer goes to
     * onRenewResult, an error to RenewCallback kind 0. One request at a time.
     */
    fun requestRenew() {
        val userId = sessionId ?: return
        if (renewing) return
        renewing = true
        LiveBridge.eventSender?.e(
            "renewGuestSig",
            mapOf("sessionId" to sid, "userId" to userId),
            { onRenewResult(userId, it) },
            RenewCallback(userId, 0),
        )
    }

    /** The renewal result for user [b]: on success the user logs in again with the new signature. */
    fun onRenewResult(b: String, arg: Any?) {
        // Only handle a renewal result that belongs to the current user
        val sessionId: String? = GuestSessionManager.sessionId
        // A result for another session is ignored completely, and the renewing flag stays
        // set.
        if (sessionId == b) {
            // The flag is cleared before the result is inspected, so failed results also
            // clear it.
            GuestSessionManager.renewing = false
            val map: Map<*, *>? = arg as? Map<*, *>
            val mapUserId: String? = map?.get("userId") as? String
            val mapUserSig: String? = map?.get("userSig") as? String
            val expiresAt: Long? = (map?.get("expiresAt") as? Number)?.toLong()
            // success must be exactly Boolean true. A non-Map argument, a blank id or
            // signature, or a non-numeric expiresAt all go to the expiry-check branch.
            if (map?.get("success") == true &&
                !mapUserId.isNullOrEmpty() &&
                !mapUserSig.isNullOrEmpty() &&
                expiresAt != null
            ) {
                // A successful result naming a different user is reported and the pending
                // retry is cancelled. No login happens.
                if (mapUserId != b) {
                    GuestSessionManager.reportRenew(true, true)
                    GuestSessionManager.mainHandler.removeCallbacks(GuestSessionManager.retryTask)
                } else {
                    val context: Context? = GuestSessionManager.appContext
                    // Login needs a context. Without one, only an expiry check is
                    // scheduled.
                    if (context == null) {
                        GuestSessionManager.scheduleExpiryCheck()
                    } else {
                        val appId: String? = map?.get("appId") as? String
                        // For example, "1400" gives 1400, while a missing or non-numeric
                        // appId falls back to sessionCount.
                        val intValue: Int = appId?.toIntOrNull() ?: GuestSessionManager.sessionCount
                        val renewCallback: RenewCallback = RenewCallback(b, 1)
                        LoginStore.shared.login(
                            context,
                            intValue,
                            b,
                            mapUserSig,
                            object : CompletionHandler {
                                override fun onSuccess() {
                                    onRenewed(b, expiresAt)
                                }

                                override fun onFailure(code: Int, desc: String) {
                                    renewCallback(code, desc)
                                }
                            }
                        )
                    }
                }
            } else {
                map.toString()
                GuestSessionManager.scheduleExpiryCheck()
            }
        }
    }

    /** The user logged in again with the renewed signature; results for any other session are ignored. */
    fun onRenewed(sessionId: String, timeToExp: Long) {
        if (GuestSessionManager.sessionId != sessionId) {
            Unit
        } else {
            // The successful renewal is reported, the new expiry is stored, and the next
            // renewal is scheduled with the same early-refresh rule used when entering a live
            // room.
            GuestSessionManager.reportRenew(true, false)
            GuestSessionManager.expiryTime = timeToExp
            scheduleRenew(timeToExp)
            Unit
        }
    }

    /**
     * Schedules the renewal before [expiresAt] (seconds): 20% of the time left earlier (at most 60
     * seconds), at least 5 seconds from now. Removing the pending task before posting keeps at most
     * one renewal task queued on the main handler.
     */
    fun scheduleRenew(expiresAt: Long) {
        val remainingSeconds = expiresAt - System.currentTimeMillis() / 1000L
        var spacingSeconds = 5L
        if (remainingSeconds > 0L) {
            val remaining = remainingSeconds.toDouble()
            spacingSeconds = Math.max(5L, (remaining - Math.min(60.0, remaining * 0.2)).toLong())
        }
        mainHandler.removeCallbacks(retryTask)
        mainHandler.postDelayed(retryTask, spacingSeconds * 1000L)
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
        LiveBridge.trackLiveEvent("guest_sig_renew", LiveBridge.mapOfNonEmptyPairs(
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
