package zendesk.conversationkit.android.internal.user

import actions.UserUpdateAction
import model.UserUpdateRequest
import zendesk.conversationkit.android.internal.UserActionContainer
import zendesk.conversationkit.android.internal.UserUpdateResult

/**
 * Class implementing user update actions.
 *
 * @property processor The processor instance retrieving user data from data-sources.
 * @property action The action containing data for this request.
 */
internal class UpdateUserActionLambda(
    private val processor: UserActionProcessor,
    private val action: UserActionContainer
) {
    /**
     * Updates user with information provided using repository.
     *
     * @return The result of this operation stored in an object.
     */
    suspend fun updateUser(): UserUpdateResult {
        // Names below resolve on the action first, then on the repository, since both are implicit
        // receivers.
        processor.repository.run {
            // Unchecked cast: any other action type throws ClassCastException here.
            with(action.action as UserUpdateAction) {
                // Returning inside the inline run/with blocks exits updateUser directly.
                return UserUpdateResult(
                    userId,
                    service.sendUserRequest(appId, UserUpdateRequest(), appUserId, authToken).id
                )
            }
        }
    }
}
