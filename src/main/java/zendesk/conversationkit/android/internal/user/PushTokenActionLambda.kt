package zendesk.conversationkit.android.internal.user

import zendesk.conversationkit.android.internal.EmptyResult
import zendesk.conversationkit.android.internal.PushTokenAction

/**
 * Class implementing push token action.
 *
 * @property processor The processor instance retrieving data from data-sources.
 * @property action The action containing data for this request.
 */
internal class PushTokenActionLambda(
    private val processor: UserActionProcessor,
    private val action: PushTokenAction
) {
    /**
     * Registers push token using repository.
     *
     * @return The result of this operation stored in an object.
     */
    suspend fun registerPushToken(): EmptyResult {
        processor.repository.run {
            // The two-argument call resolves on the repository receiver, not this no-argument
            // method, so it does not recurse.
            registerPushToken(action.device, action.pushToken)
            // Reached only if registration completes without throwing.
            return EmptyResult
        }
    }
}
