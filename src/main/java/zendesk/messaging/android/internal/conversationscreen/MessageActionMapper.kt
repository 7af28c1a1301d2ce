package zendesk.messaging.android.internal.conversationscreen

import app.serialization.ConversationMessageCard
import app.serialization.EssentialMessageData

internal class MessageActionMapper(
    private val conversationId: String?,
    private val viewModel: ConversationScreenViewModel,
    private val kind: Int
) : (Any?) -> Any {

    /**
     * Every kind dispatches only when conversationId is non-null; otherwise the input is dropped
     * and Unit returned.
     */
    override fun invoke(p0: Any?): Any =
        when (kind) {
            1 -> {
                // Kind 1 expects a Double, which is sent with the conversation id.
                val value = p0 as Double
                conversationId?.let {
                    viewModel.dispatch(UploadRequest(it, value))
                    Unit
                }
                Unit
            }
            2 -> {
                val composerText = p0 as String
                conversationId?.let {
                    viewModel.dispatch(ComposerTextChanged(conversationId = it, composerText))
                    Unit
                }
                Unit
            }
            0 -> {
                val failedMessage = p0 as EssentialMessageData
                conversationId?.let {
                    viewModel.dispatch(ResendFailedMessage(it, failedMessage))
                    Unit
                }
                Unit
            }

            else -> {
                // Any kind besides 0, 1 and 2 expects a card, whose text, payload and metadata are
                // sent in QUICK_REPLY mode.
                val replyAction = p0 as ConversationMessageCard
                conversationId?.let {
                    viewModel.dispatch(
                        SendTextMessage(
                            replyAction.text,
                            replyAction.payload,
                            replyAction.metadata,
                            it,
                            InputMode.QUICK_REPLY
                        )
                    )
                    Unit
                }
                Unit
            }
        }
}
