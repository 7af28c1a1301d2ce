package zendesk.conversationkit.android

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import model.AppRule
import zendesk.conversationkit.android.internal.Action
import zendesk.conversationkit.android.internal.ConversationKitDependencies
import zendesk.conversationkit.android.internal.metadata.ConversationMetadataService

/**
 * Builds the whole object graph for one session, starts the store, and returns the public API.
 */
class ConversationKitInitializer(private val context: Context) {

    suspend fun initialize(
        sessionToken: SessionToken,
        appRule: AppRule,
        coroutineScope: CoroutineScope
    ): ConversationKitImpl {
        // ConversationKitDependencies builds REST, the realtime client, the processor and the
        // store from the app rule.
        val dependencies = ConversationKitDependencies(
            context,
            appRule,
            coroutineScope
        )
        // A stored token is the user's JWT: the user is logged in again with it, and the
        // realtime connection follows the login.
        if (sessionToken.token != null) {
            dependencies.store.dispatch(Action.LoginUser(sessionToken.token))
        }

        // The metadata service wraps the same store that the returned API uses.
        val metadataService = ConversationMetadataService(dependencies.store)
        return ConversationKitImpl(dependencies, appRule, metadataService)
    }
}
