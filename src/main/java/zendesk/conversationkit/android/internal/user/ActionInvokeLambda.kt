/*
 * Wraps a user lookup as a suspending no-argument function: invoking it fetches the user for the
 * action's id from the processor's repository and returns that data in an ActionResult.
 */
package zendesk.conversationkit.android.internal.user

import zendesk.conversationkit.android.DataResult
import zendesk.conversationkit.android.internal.ActionResult
import zendesk.conversationkit.android.internal.UserIdAction

internal class ActionInvokeLambda(
    private val userActionProcessor: UserActionProcessor,
    private val action: UserIdAction,
) : suspend () -> ActionResult {
  override suspend fun invoke(): ActionResult {
      val result = userActionProcessor.repository.retrieveUser(action.userId)
      return ActionResult(DataResult(result.data))
    }
  }
