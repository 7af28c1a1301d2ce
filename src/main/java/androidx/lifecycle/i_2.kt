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
 * reply with its id to the listener.
 */
class i_2(
    @JvmField val captured1: Any?,
    @JvmField val captured2: Any?,
    @JvmField val captured3: Any?,
    @JvmField val kind: Int,
) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? {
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
