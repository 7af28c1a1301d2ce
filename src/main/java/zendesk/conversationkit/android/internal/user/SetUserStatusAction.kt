/*
 * Sets a user status and visibility flag through the data source and hands back the returned value
 * wrapped twice.
 */
package zendesk.conversationkit.android.internal.user

import zendesk.conversationkit.android.DataResult
import zendesk.conversationkit.android.internal.UserDataResult
import zendesk.conversationkit.android.internal.UserStatusAction
import zendesk.conversationkit.android.internal.user.data.UserDataSource

internal class SetUserStatusAction(
    private val repository: UserDataSource,
    private val action: UserStatusAction
) {
    suspend operator fun invoke(): UserDataResult {
        // No user id is passed here; the result goes into DataResult, then into UserDataResult.
        return repository.setUserStatus(action.status, action.isVisible)
            .let(::DataResult)
            .let(::UserDataResult)
    }
}
