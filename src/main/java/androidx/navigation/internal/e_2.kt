/*
 * Applies the captured string b according to the kind in a: kinds 0 and 1 pass b and the string
 * argument to NavControllerImpl.a or NavControllerImpl.c, kinds 2 to 4 set b as a Compose
 * semantics content description, and any other kind removes b from the argument's c and returns
 * h_2.a's result.
 */
package androidx.navigation.internal

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import zendesk.messaging.android.internal.conversationscreen.cache.h_2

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

            2, 3, 4 -> {
                val receiver: SemanticsPropertyReceiver = arg as SemanticsPropertyReceiver
                receiver.contentDescription = b
                return Unit
            }

            // Kind 5 (the guest renewal result) stands in GuestSessionManager.onRenewResult
            // (un-merged).

            else -> {
                val persistence: h_2 = arg as h_2
                // The removal runs before h_2.a, so that call receives c already without b.
                persistence.c.remove(b)
                return h_2.a(persistence, null, persistence.c, 3)
            }
        }
    }
}
