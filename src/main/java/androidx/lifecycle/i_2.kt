package androidx.lifecycle

import ak.QuickRepliesMessage
import app.quickreply.QuickReplyOption
import app.quickreply.QuickReplyState
import app.serialization.ReplyAction
import zendesk.messaging.android.internal.conversationscreen.delegates.QuickReplyAdapterDelegate
import zendesk.ui.android.conversation.quickreply.QuickReplyRendering

/**
 * Merged renderings of the message log (R8). Kind 7 shows a quick replies message on its holder's
 * view: one option a reply, in reply order, in the holder's colours; a tapped option hands the
 * reply with its id to the listener. Kinds 9 and 10 are a text cell's taps (captured1 the cell): on
 * the cell (9) and on a link of its text (10); a message whose delivery failed goes to the retry
 * callback with its id, any other tap to the cell callback (9) or the link callback (10).
 */
class i_2(
    @JvmField val captured1: Any?,
    @JvmField val captured2: Any?,
    @JvmField val captured3: Any?,
    @JvmField val kind: Int,
) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? {
        if (kind == 9 || kind == 10) {
            val cell = captured1 as messagelog.TextMessage
            val retry = (if (kind == 9) captured2 else captured3) as (String?) -> Unit
            val onTap = (if (kind == 9) captured3 else captured2) as (Any?) -> Any?
            return if (cell.status is app.serialization.FailedMessage) retry(cell.id) else onTap(if (kind == 9) cell else arg)
        }
        val message = captured1 as QuickRepliesMessage
        val holder = captured2 as QuickReplyAdapterDelegate.ViewHolder
        val onReplyActionSelected = captured3 as (ReplyAction) -> Unit
        (arg as QuickReplyRendering)
        val options = message.replies.map { QuickReplyOption(it.id, it.text) }
        return QuickReplyRendering(
            { option -> onReplyActionSelected(message.replies.first { it.id == option.id }) },
            QuickReplyState(options, holder.a, holder.b),
        )
    }
}
