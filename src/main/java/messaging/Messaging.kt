package messaging

import android.content.Context
import android.content.Intent
import messaging.screen.MessagingScreenAction
import messaging.screen.MostRecentActiveConversation
import zendesk.messaging.android.internal.ConversationHandler
import zendesk.messaging.android.internal.messagingscreen.MessagingActivity

/** Opens the SDK's messaging screen for the channel it was initialized with; holds the SDK's [ConversationHandler]. */
class Messaging internal constructor(private val channelKey: String, internal val conversationHandler: ConversationHandler) {
    /** Starts the messaging screen on [screen], by default the most recently active conversation. */
    fun showMessaging(context: Context, screen: MessagingScreenAction = MostRecentActiveConversation()) {
        context.startActivity(
            MessagingActivity.intent(context, channelKey, screen)
                .addFlags(if (context is android.app.Activity) 0 else Intent.FLAG_ACTIVITY_NEW_TASK),
        )
    }
}
