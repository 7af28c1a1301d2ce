package zendesk.conversationkit.android.internal.user

import actions.UserIdentityAction
import model.UserIdentityRequest
import zendesk.conversationkit.android.DataResult
import zendesk.conversationkit.android.internal.UserActionContainer
import zendesk.conversationkit.android.internal.UserFetchResult

/**
 * Class implementing the fetching user action.
 *
 * @property processor The processor instance retrieving data from data-sources.
 * @property action The action containing data for this request.
 */
internal class FetchUserActionLambda(
    private val processor: UserActionProcessor,
    private val action: UserActionContainer
) {
    /**
     * Fetches and returns user information using repository.
     *
     * @return The result of this operation stored in an object.
     */
    suspend fun fetchUser(): UserFetchResult {
        processor.repository.run {
            // Unchecked cast: a non-UserIdentityAction throws ClassCastException before any
            // request is sent.
            with(action.action as UserIdentityAction) {
                // Request failures propagate out of fetchUser; nothing here catches them.
                val user = service.sendUserRequest(appId, UserIdentityRequest(), appUserId, authToken)
                // Returning inside the inline blocks exits fetchUser itself.
                return UserFetchResult(DataResult(user), false, null)
            }
        }
    }
}
