package zendesk.ui.android.conversation.conversationextension

/** A tap of the conversation extension view: kind 0 closes it (also from the page's close()), 1 retries the page. */
internal class ConversationExtensionAction(private val view: ConversationExtensionView, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> view.handlers.onClose()
            else -> {
                view.handlers.onRetry()
                view.load()
            }
        }
    }
}
