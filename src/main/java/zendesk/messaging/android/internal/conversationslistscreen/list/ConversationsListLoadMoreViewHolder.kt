package zendesk.messaging.android.internal.conversationslistscreen.list

import androidx.recyclerview.widget.RecyclerView
import app.loadmore.LoadMoreAction
import app.loadmore.LoadMoreState
import conversation.LoadMore
import live.LiveAudienceLogger
import zendesk.ui.android.common.loadmore.LoadMoreView

/** The load-more row at the end of the conversations list; a tap on its retry hands its item to [b]. */
class ConversationsListLoadMoreViewHolder(private val view: LoadMoreView, val b: ((LoadMore) -> Unit)?) : RecyclerView.ViewHolder(view) {
    fun bind(item: LoadMore) = view.render {
        val builder = LiveAudienceLogger()
        builder.action = { b?.invoke(item) }
        builder.state = LoadMoreState(item.retryText, item.progressBarColor, item.failedRetryTextColor, item.status)
        LoadMoreAction(builder)
    }
}
