/*
 * Fetches a user by the action's id from the data source and wraps the result for the caller.
 */
package zendesk.conversationkit.android.internal.user

import zendesk.conversationkit.android.DataResult
import zendesk.conversationkit.android.internal.UserActionResult
import zendesk.conversationkit.android.internal.UserIdAction
import zendesk.conversationkit.android.internal.user.data.UserDataSource

internal class FetchUserAction(
    private val repository: UserDataSource,
    private val action: UserIdAction
) {
    suspend operator fun invoke(): UserActionResult {
        // The user goes into DataResult, then into UserActionResult with false; nothing here
        // catches errors from fetchUser.
        return repository.fetchUser(action.userId).let(::DataResult).let { UserActionResult(it, false) }
    }
}
