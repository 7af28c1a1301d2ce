package zendesk.messaging.android.internal.messagingscreen

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import kotlinx.serialization.json.Json
import messaging.screen.MessagingScreenAction

/** The messaging screen: hosts the conversation list or one conversation of the SDK's channel. */
class MessagingActivity : FragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    companion object {
        const val EXTRA_CREDENTIALS = "MessagingActivity.EXTRA_CREDENTIALS"
        const val EXTRA_SCREEN = "MessagingActivity.EXTRA_SCREEN"

        /** The intent that opens the messaging screen of [channelKey] on [screen]. */
        fun intent(context: Context, channelKey: String, screen: MessagingScreenAction): Intent =
            Intent(context, MessagingActivity::class.java)
                .putExtra(EXTRA_CREDENTIALS, channelKey)
                .putExtra(EXTRA_SCREEN, Json.encodeToString(MessagingScreenAction.serializer(), screen))
    }
}
