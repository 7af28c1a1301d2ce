/*
 * Removes the user named by a logout action from the data source and reports completion with an
 * empty result.
 */
package zendesk.conversationkit.android.internal.user

import zendesk.conversationkit.android.internal.EmptyResult
import zendesk.conversationkit.android.internal.LogoutAction
import zendesk.conversationkit.android.internal.user.data.UserDataSource

internal class RemoveUserAction(
    private val repository: UserDataSource,
    private val action: LogoutAction
) {
    suspend operator fun invoke(): EmptyResult {
        // The return value of removeUser is dropped.
        return repository.removeUser(action.userId)
            .let { EmptyResult }
    }
}
