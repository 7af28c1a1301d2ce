/*
 * Loads older comments: a scroll upward that reaches the top of the list asks the activity to
 * fetch and append more.
 */
package com.selsaren.business.live

import androidx.recyclerview.widget.RecyclerView

class LiveAudienceBarrageScrollListener(
    val activity: LiveAudienceActivity
) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // 向上滑动到顶部时触发
        if (dy < 0 && !recyclerView.canScrollVertically(-1)) {
            activity.fetchComments(append = true)
        }
    }
}
