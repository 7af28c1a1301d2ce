/*
 * Wraps a ConversationKitApi and turns its user, login and logout results into AuthenticatedUser
 * values and FailureResult or SuccessResult outcomes for the small coroutine classes. It also
 * exposes the EventDispatcher whose listener list those classes edit. The companion holds a shared
 * scope on Dispatchers.Default, a mutex and a nullable instance slot.
 */
package zendesk.android

import com.bumptech.glide.e_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.sync.Mutex
import messaging.Messaging
import pageview.PageViewEvents
import zendesk.android.events.internal.EventDispatcher
import zendesk.conversationkit.android.ConversationKitApi
import zendesk.conversationkit.android.ConversationKitResult.Failure
import zendesk.conversationkit.android.ConversationKitResult.Success as DataResult

internal class ConversationSdkCore(
  var messaging: Messaging,
  val scope: CoroutineScope,
  val eventDispatcher: EventDispatcher,
  var conversationKit: ConversationKitApi,
  pageViewEvents: PageViewEvents
) {

  companion object {
    /**
     * SupervisorJob keeps one failed child coroutine from cancelling the others in sharedScope.
     */
    val job = SupervisorJob()
    var sharedScope = CoroutineScope(Dispatchers.Default + job)
    val mutex = Mutex()
    var instance: ConversationSdkCore? = null
  }

  /**
   * A null from getUser comes back as null, not as an error.
   */
  suspend fun fetchUser() : AuthenticatedUser? {
    val user = conversationKit.getUser()
    // Maps the conversation kit user to an AuthenticatedUser
    return if (user != null) e_2.M(user) else null
  }

  /**
   * A Failure becomes FailureResult with its cause; any other result is cast to Success and its
   * value to model.User, so another result type throws ClassCastException.
   */
  suspend fun loginWithJwt(jwt: String) : OperationResult {
    return when (val user = conversationKit.loginUser(jwt)) {
      is Failure -> {
        FailureResult(user.cause)
      }
      else -> {
        SuccessResult(e_2.M((user as DataResult<*>).value as model.User))
      }
    }
  }

  /**
   * A successful logout carries Unit, as there is no payload.
   */
  suspend fun logout() : OperationResult {
    return when (val logoutResult = conversationKit.logout()) {
      is Failure -> {
        FailureResult(logoutResult.cause)
      }
      else -> {
        SuccessResult(Unit)
      }
    }
  }

}
