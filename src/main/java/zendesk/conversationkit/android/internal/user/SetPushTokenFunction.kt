/*
 * Passes the push token to the repository, then reports success as a unit DataResult paired with
 * the same token.
 */
package zendesk.conversationkit.android.internal.user

import zendesk.conversationkit.android.DataResult
import zendesk.conversationkit.android.internal.ResultPayload
import zendesk.conversationkit.android.internal.SetPushTokenResult

internal suspend fun UserActionProcessor.setPushToken(pushToken: String): ResultPayload {
    repository.setPushToken(pushToken)
    return SetPushTokenResult(DataResult(Unit), pushToken)
}
