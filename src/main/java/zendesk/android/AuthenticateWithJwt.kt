/*
 * Logs in with the JWT through ConversationSdkCore, then on the main thread calls the failure
 * callback with the error or the success callback with the user data.
 */
package zendesk.android

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class AuthenticateWithJwt(
  private val conversationSdkCore: ConversationSdkCore,
  private val jwt: String,
  private val failureCallback: FailureCallback<Throwable>,
  private val successCallback: SuccessCallback<Any?>,
) {

  suspend operator fun invoke() {
    val loginResult = conversationSdkCore.loginWithJwt(jwt)

    // Only the callback dispatch switches to Dispatchers.Main, so callbacks may touch UI, while
    // the login itself runs in the caller's context.
    withContext(Dispatchers.Main) {
      when(loginResult) {
        is FailureResult -> {
          failureCallback.onFailure(loginResult.error)
        }

        is SuccessResult -> { successCallback.onSuccess(loginResult.data) }
      }
    }
  }
}
