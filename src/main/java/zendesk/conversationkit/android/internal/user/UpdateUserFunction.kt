/*
 * Sends the action's client and fields to the repository's user-detail update and wraps the
 * returned value in UpdateUserResult.
 */
package zendesk.conversationkit.android.internal.user

import zendesk.conversationkit.android.DataResult
import zendesk.conversationkit.android.internal.ResultPayload
import zendesk.conversationkit.android.internal.UpdateUserAction
import zendesk.conversationkit.android.internal.UpdateUserResult

internal suspend fun UserActionProcessor.updateUserFunction(action: UpdateUserAction): ResultPayload {
    // Repository exceptions are not caught here, so they propagate to the caller instead of
    // becoming a result.
    val conversation =
        repository.updateUserDetails(action.client, action.fields)
    return UpdateUserResult(DataResult(conversation))
}
