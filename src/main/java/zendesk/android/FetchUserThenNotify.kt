/*
 * Fetches the current user and hands it, possibly null, to the success callback on the main
 * thread; there is no failure path.
 */
package zendesk.android

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class FetchUserThenNotify(
  private val conversationSdkCore: ConversationSdkCore,
  private val successCallback: SuccessCallback<Any?>
) {


  suspend operator fun invoke() {
    val authenticatedUser = conversationSdkCore.fetchUser()

    withContext(Dispatchers.Main) {
      successCallback.onSuccess(authenticatedUser)
    }
  }

}
