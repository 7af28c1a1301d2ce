/*
 * Rethrows the stored exception from inside a suspending call.
 */
package zendesk.conversationkit.android.internal.user

import kotlinx.coroutines.suspendCancellableCoroutine

internal class AuthenticationErrorHandler(
    private val error: Exception
) {
    suspend operator fun invoke() {
        suspendCancellableCoroutine<Any?> {
            // The throw leaves the block, so invoke never returns normally.
            throw error
        }
    }
}
