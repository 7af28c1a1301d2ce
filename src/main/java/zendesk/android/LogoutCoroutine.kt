/*
 * Logs out through ConversationSdkCore and, on the main thread, passes the error to the failure
 * callback or the Unit result to the success callback.
 */
package zendesk.android

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class LogoutCoroutine(
  private val conversationSdkCore: ConversationSdkCore,
  private val failureCallback: FailureCallback<Throwable>,
  private val successCallback: SuccessCallback<Any?>
) {
  suspend operator fun invoke() {
    val logoutResult = conversationSdkCore.logout()

    withContext(Dispatchers.Main) {
      when(logoutResult) {
        is FailureResult -> { failureCallback.onFailure(logoutResult.error) }
        is SuccessResult -> { successCallback.onSuccess(logoutResult.data) }
      }
    }
  }
}
