package zendesk.messaging.android.internal.conversationslistscreen.list

import android.net.Uri
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.avatar.AvatarImageHolder
import app.avatar.AvatarImageMask
import app.conversations.ConversationDiffCallback
import app.conversations.ConversationsListCallbacks
import builders.OutputHolder
import conversation.ChatItem
import conversation.ConversationItem
import conversation.LoadMore
import zendesk.messaging.R
import zendesk.ui.android.common.loadmore.LoadMoreView
import zendesk.ui.android.conversation.avatar.AvatarImageView

/** The conversations list's rows: a cell per conversation, then the load-more row; [a] gets a tapped conversation, [b] a tapped load-more row. */
class ConversationsListAdapter : ListAdapter<ChatItem, RecyclerView.ViewHolder>(ConversationDiffCallback) {
    var a: (ConversationItem) -> Unit = {}
    var b: (LoadMore) -> Unit = {}

    override fun getItemViewType(position: Int) = if (getItem(position) is LoadMore) 1 else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == 1) ConversationsListLoadMoreViewHolder(LoadMoreView(parent.context), ConversationsListCallbacks(this, 1))
        else ConversationCellViewHolder(LinearLayout(parent.context))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = getItem(position)) {
            is LoadMore -> (holder as ConversationsListLoadMoreViewHolder).bind(item)
            is ConversationItem -> (holder as ConversationCellViewHolder).bind(item, ConversationsListCallbacks(this, 0))
        }
    }

    /** A conversation's cell: its avatar, title and latest message. */
    private class ConversationCellViewHolder(private val row: LinearLayout) : RecyclerView.ViewHolder(row) {
        private val avatar = AvatarImageView(row.context)
        private val title = TextView(row.context)
        private val latestMessage = TextView(row.context)

        init {
            row.addView(avatar)
            row.addView(LinearLayout(row.context).apply {
                orientation = LinearLayout.VERTICAL
                addView(title)
                addView(latestMessage)
            })
        }

        fun bind(item: ConversationItem, onClick: (Any) -> Unit) {
            row.tag = item.id
            row.contentDescription = item.accessibilityTitle
            row.setOnClickListener { onClick(item) }
            avatar.render { rendering ->
                AvatarImageHolder(OutputHolder().apply {
                    value = rendering.state.copy(
                        uri = item.avatarUrl.takeIf { it.isNotEmpty() }?.let(Uri::parse),
                        backgroundColor = ContextCompat.getColor(row.context, R.color.zma_color_message_inbound),
                        mask = AvatarImageMask.CIRCLE,
                    )
                })
            }
            title.text = item.conversationTitle
            title.setTextColor(item.conversationTitleTextColor)
            latestMessage.text = item.latestMessage
            latestMessage.setTextColor(item.lastMessageTextColor)
        }
    }
}
