package conversation

import ak.LoadState2 as LoadMoreStatus

/**
 * A [ChatItem] representing a load-more row.
 */
data class LoadMore(
     override val id: String,
     val failedRetryTextColor: Int,
     val progressBarColor: Int,
     val status: LoadMoreStatus,
     val retryText: String,
 ) : ChatItem(null)
