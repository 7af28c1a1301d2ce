/*
 * Turns a ConversationKit file-attachment result into an OpenFileAttachment screen event and sends
 * it to the view model's screen event channel, but only for the conversation currently shown.
 */
package zendesk.messaging.android.internal.conversationscreen

import android.net.Uri
import zendesk.conversationkit.android.ConversationKitResult

internal class AttachmentEventHandler(
    private val conversationKitEvent: ConversationKitResult,
    private val viewModel: ConversationScreenViewModel,
) {

    internal suspend operator fun invoke() {
        // The result must be an OpenFileAttachment, or this cast throws ClassCastException.
        val conversationId =
            (conversationKitEvent as zendesk.conversationkit.android.OpenFileAttachment).conversationId
        // Only open the attachment when it belongs to the conversation currently shown.
        if (conversationId == viewModel.currentConversationId()) {
            val file = conversationKitEvent.file
            viewModel.screenEventChannel.send(
                OpenFileAttachment(
                    file,
                    com.bumptech.glide.c_2.v(Uri.fromFile(file))
                )
            )
        }
    }
}
