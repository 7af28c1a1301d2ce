package androidx.navigation.internal

import android.content.Context
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.navigation.d_2
import com.privelio.sdk.axhttp.okhttp.FormButtonBuilder
import app.guestsession.GuestSessionManager
import app.guestsession.RenewCallback
import io.trtc.tuikit.atomicxcore.api.login.LoginStore
import zendesk.messaging.android.internal.conversationscreen.cache.h_2

/**
 * `b` is the captured string that each branch uses. `a` selects the branch.
 */
public class e_2(
    public val b: String,
    public val a: Int
) : Function1<Any?, Any?> {

    public override fun invoke(arg: Any?): Any? {
        when (a) {
            0 -> {
                return NavControllerImpl.a(b, arg as String)
            }

            1 -> {
                return NavControllerImpl.c(b, arg as String)
            }

            // Kinds 2, 3 and 4 behave the same way: they set `b` as the semantics content
            // description.
            2, 3, 4 -> {
                val receiver: SemanticsPropertyReceiver = arg as SemanticsPropertyReceiver
                receiver.contentDescription = b
                return Unit
            }

            5 -> {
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
                                val onReady: d_2 = d_2(8, b, expiresAt)
                                val renewCallback: RenewCallback = RenewCallback(b, 1)
                                LoginStore.shared.login(
                                    context,
                                    intValue,
                                    b,
                                    mapUserSig,
                                    FormButtonBuilder(b, onReady, renewCallback)
                                )
                            }
                        }
                    } else {
                        map.toString()
                        GuestSessionManager.scheduleExpiryCheck()
                    }
                }
                return Unit
            }

            else -> {
                val persistence: h_2 = arg as h_2
                // The entry keyed by `b` is removed before the updated map is passed to h_2.a.
                persistence.c.remove(b)
                return h_2.a(persistence, null, persistence.c, 3)
            }
        }
    }
}
