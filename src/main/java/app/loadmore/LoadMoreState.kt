/*
 * Load-more row display settings, optional retry text and current load status.
 */
package app.loadmore

import ak.LoadState2 as LoadState

data class LoadMoreState(
    val failedRetryText: String?,
    val progressBarColor: Int,
    val failedRetryTextColor: Int,
    val status: LoadState,
)
