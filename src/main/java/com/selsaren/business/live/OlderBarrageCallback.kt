/*
 * Receives the result of an older-comment page request and merges it into
 * barrageAdapter.historyComments. The result is read as a map with success, list, hasMore and
 * nextBeforeSeq entries. The paging state hasMoreComments and oldestSeq is refreshed from that map
 * for the next request. The merged list is then either shown at the reader's current scroll
 * position or scrolled to its last item.
 */
package com.selsaren.business.live

import com.selsaren.business.live.barrage.BarrageComparator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selsaren.business.live.barrage.LiveHistoryComment

/**
 * OlderBarrageCallback — 向上翻页历史弹幕加载完成回调。
 *
 * 合并、去重、排序后刷新列表；[keepScrollPosition] 为 true 时保持当前可见位置。
 */
internal class OlderBarrageCallback(
    private val activity: LiveAudienceActivity,
    private val keepScrollPosition: Boolean,
) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        // Cleared before any early return, so a failed, malformed or late result still allows
        // another load.
        activity.commentsLoading = false
        if (activity.isDestroyed || activity.isFinishing) return
        val map = result as? Map<*, *> ?: return
        if (map["success"] != true) return
        val list = map["list"] as? List<*> ?: emptyList<Any>()
        // Entries are dropped when they are not maps, have empty or non-String content, or lack a
        // numeric msgSeq. A missing sentAt becomes 0.
        val older = list.mapNotNull {
            val m = it as? Map<*, *> ?: return@mapNotNull null
            val content = m["content"] as? String ?: return@mapNotNull null
            if (content.isEmpty()) return@mapNotNull null
            LiveHistoryComment(
                msgSeq = (m["msgSeq"] as? Number)?.toLong() ?: return@mapNotNull null,
                senderUserId = m["senderUserId"]?.toString().orEmpty(),
                nickname = m["senderNickname"] as? String ?: "",
                avatar = m["senderAvatar"] as? String ?: "",
                isAnchor = m["isAnchor"] == true,
                content = content,
                sentAt = (m["sentAt"] as? Number)?.toLong() ?: 0L,
            )
        }
        // hasMore requires the exact Boolean true. A missing nextBeforeSeq resets the cursor to 0.
        activity.hasMoreComments = map["hasMore"] == true
        activity.oldestSeq = (map["nextBeforeSeq"] as? Number)?.toLong() ?: 0L
        val adapter = activity.barrageAdapter
        val previousSize = adapter.historyComments.size
        val oldSeqSet = adapter.collectSequences()
        // distinctBy keeps the first occurrence, so for a repeated msgSeq the item from the new
        // page wins. The result then loses every msgSeq returned by collectSequences() and is
        // ordered by BarrageComparator(0).
        val merged = (older + adapter.historyComments)
            .distinctBy { it.msgSeq }
            .filter { it.msgSeq !in oldSeqSet }
            .sortedWith(BarrageComparator(0))
        val recyclerView = activity.barrageList
        val layoutManager = recyclerView?.layoutManager as? LinearLayoutManager
        if (keepScrollPosition && recyclerView != null && layoutManager != null) {
            // Position and pixel offset are captured before the data is replaced, because
            // afterwards they would refer to the new list.
            val firstPos = layoutManager.findFirstVisibleItemPosition()
            val offset = layoutManager.findViewByPosition(firstPos)?.top ?: 0
            // The growth of the list, plus one when it goes from empty to non-empty. For example,
            // 20 to 30 items shifts position 0 to 10, and 0 to 5 items gives 6.
            val added = merged.size - previousSize + if (previousSize == 0 && merged.isNotEmpty()) 1 else 0
            adapter.historyComments.clear()
            adapter.historyComments.addAll(merged)
            adapter.notifyDataSetChanged()
            // findFirstVisibleItemPosition returns a negative value when nothing is visible, and
            // then no scroll happens.
            if (firstPos >= 0) layoutManager.scrollToPositionWithOffset(firstPos + added, offset)
        } else {
            adapter.historyComments.clear()
            adapter.historyComments.addAll(merged)
            adapter.notifyDataSetChanged()
            // Without position keeping, the list jumps to its last item.
            if (recyclerView != null && adapter.itemCount > 0) {
                recyclerView.scrollToPosition(adapter.itemCount - 1)
            }
        }
    }
}
