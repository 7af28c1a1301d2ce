package zendesk.conversationkit.android.internal

/**
 * Default callbacks that capture nothing (kind 6: a message action, 7: a link click), so each
 * takes its argument and does nothing; the screen's own callbacks stand in their place.
 */
class ConversationKitCallback(val kind: Int) : (Any?) -> Unit {
    override fun invoke(p0: Any?) = Unit
}
