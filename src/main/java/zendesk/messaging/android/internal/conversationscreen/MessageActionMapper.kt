/*
 * Turns one untyped callback argument into a view-model action for a single conversation, with
 * kind choosing the cast: 0 resends a failed message, 1 requests an upload with a Double value, 2
 * reports changed composer text, and any other kind sends a quick reply. Nothing is dispatched
 * when conversationId is null, yet the call still returns Unit, so the result never shows whether
 * an action was sent.
 */
package zendesk.messaging.android.internal.conversationscreen

import app.serialization.ReplyAction
import app.serialization.EssentialMessageData

internal class MessageActionMapper(
    private val conversationId: String?,
    private val viewModel: ConversationScreenViewModel,
    private val kind: Int
) : (Any?) -> Any {

    override fun invoke(p0: Any?): Any =
        when (kind) {
            1 -> {
                // A boxed Int or Float argument fails this cast, and only a Double passes.
                val value = p0 as Double
                // The inner Unit from let is discarded, so the branch always yields the outer
                // Unit.
                conversationId?.let {
                    viewModel.dispatchAction(UploadRequest(it, value))
                    Unit
                }
                Unit
            }
            2 -> {
                val composerText = p0 as String
                conversationId?.let {
                    viewModel.dispatchAction(ComposerTextChanged(conversationId = it, composerText))
                    Unit
                }
                Unit
            }
            0 -> {
                val failedMessage = p0 as EssentialMessageData
                conversationId?.let {
                    viewModel.dispatchAction(ResendFailedMessage(failedMessage, it))
                    Unit
                }
                Unit
            }

            else -> {
                // Any kind besides 0, 1 and 2 expects a quick reply, whose text and payload are
                // sent in QUICK_REPLY mode.
                val replyAction = p0 as ReplyAction
                conversationId?.let {
                    viewModel.dispatchAction(
                        SendTextMessage(
                            replyAction.text,
                            replyAction.payload,
                            emptyMap(),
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
