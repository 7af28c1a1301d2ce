package zendesk.conversationkit.android.internal.user

import exceptions.UserAccessRevokedException
import retrofit2.HttpException
import zendesk.conversationkit.android.ConversationKitResult
import zendesk.conversationkit.android.internal.Effect
import zendesk.conversationkit.android.internal.faye.SunCoFayeClient
import zendesk.conversationkit.android.internal.user.data.UserRepository

/**
 * Handles the server refusing a user's call (401): a user logged in with a JWT logs in again with it
 * once and the call is retried; if that fails too, or the user is anonymous, the user's access is
 * revoked and the user is forgotten.
 */
internal class UserAuthenticationErrorHandler(
    private val repository: UserRepository,
    private val fayeClient: () -> SunCoFayeClient?,
) {
    suspend fun withAuthErrorHandling(block: suspend () -> Effect): Effect = try {
        block()
    } catch (e: HttpException) {
        if (e.code() != 401) throw e
        val jwt = repository.userStore.findUser()?.jwt ?: return invalidateUser(UserAccessRevokedException(e))
        try {
            repository.userStore.clearUser(true)
            repository.loginUser(jwt)
            block()
        } catch (retry: HttpException) {
            if (retry.code() != 401) throw retry
            invalidateUser(UserAccessRevokedException(retry))
        }
    }

    /** Forgets the user and closes its realtime connection; [error] is why, null for a logout. */
    suspend fun invalidateUser(error: Throwable?): Effect.UserAccessRevoked {
        fayeClient()?.disconnect()
        repository.localStorage.clear()
        return Effect.UserAccessRevoked(if (error != null) ConversationKitResult.Failure(error) else ConversationKitResult.Success(Unit))
    }
}
