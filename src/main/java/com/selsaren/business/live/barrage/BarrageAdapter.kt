/*
 * Feeds a RecyclerView with one chat column built from two lists: past comments put into
 * historyComments and live barrages replaced through submitList. Each position maps to one of four
 * row kinds. Live rows are offset by the history count, an optional divider and the system notice
 * that is always present, so getItemCount, getItemViewType and the index math in onBindViewHolder
 * must stay in step. History and live rows share the VH layout and differ only in how name, time,
 * badge and avatar are filled.
 */
package com.selsaren.business.live.barrage

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.selsaren.business.live.R
import io.trtc.tuikit.atomicxcore.api.barrage.Barrage

class BarrageAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Public and mutable, but changing this or historyComments directly does not notify the
     * RecyclerView; submitList does, for barrages only.
     */
    val barrages = ArrayList<Barrage>()
    val historyComments = ArrayList<LiveHistoryComment>()
    /**
     * Live rows show the anchor badge when the sender's userID equals this. History rows use
     * anchorName as a fallback display name.
     */
    var anchorUserId: String? = null
    var anchorName: String? = null

    /**
     * One system notice row always, one divider only when history exists, then every history and
     * live item; e.g. 3 history and 4 live give 1 + 1 + 3 + 4 = 9.
     */
    override fun getItemCount(): Int = 1 + (if (historyComments.isNotEmpty()) 1 else 0) + historyComments.size + barrages.size

    // History comments come first, then the divider (only when there is history), the system notice and the live barrages.
    override fun getItemViewType(position: Int): Int = when {
        position < historyComments.size -> VIEW_TYPE_HISTORY_COMMENT
        historyComments.size > 0 && position == historyComments.size -> VIEW_TYPE_HISTORY_DIVIDER
        // With 3 history items, position 3 is the divider, 4 is the notice and 5 onward are live;
        // with no history, position 0 is the notice.
        position < historyComments.size + (if (historyComments.isNotEmpty()) 1 else 0) + 1 -> VIEW_TYPE_SYSTEM_NOTICE
        else -> VIEW_TYPE_LIVE_COMMENT
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // History and live comment types both fall to the else branch, so they share the VH
        // layout.
        return when (viewType) {
            VIEW_TYPE_SYSTEM_NOTICE -> NoticeVH(inflater.inflate(R.layout.item_live_system_notice, parent, false))
            VIEW_TYPE_HISTORY_DIVIDER -> DividerVH(inflater.inflate(R.layout.item_live_history_divider, parent, false))
            else -> VH(inflater.inflate(R.layout.item_barrage, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is NoticeVH -> {
                holder.titleView.setText(R.string.live_system_notice_title)
                holder.bodyView.setText(R.string.live_system_notice_disclaimer)
            }

            is DividerVH -> holder.dividerView.setText(R.string.live_history_divider)
            is VH -> {
                // Only history rows have positions below historyComments.size, so this branch
                // fills them and returns before the live-row code.
                if (position < historyComments.size) {
                    val item = historyComments[position]
                    holder.messageView.text = item.content
                    holder.avatarView.visibility = View.VISIBLE
                    holder.nameView.visibility = View.VISIBLE
                    val context = holder.itemView.context
                    // sentAt is read as epoch seconds; e.g. an elapsed 7,300 gives HOURS 2 and 59
                    // gives just now, and a future sentAt gives a negative elapsed that also shows
                    // just now.
                    val nowSeconds = System.currentTimeMillis() / 1000
                    val elapsed = nowSeconds - item.sentAt
                    val timeAgo = when {
                        elapsed < 60 -> TimeAgo(RelativeTimeUnit.JUST_NOW, 0)
                        elapsed < 3_600 -> TimeAgo(RelativeTimeUnit.MINUTES, elapsed / 60)
                        elapsed < 86_400 -> TimeAgo(RelativeTimeUnit.HOURS, elapsed / 3_600)
                        else -> TimeAgo(RelativeTimeUnit.DAYS, elapsed / 86_400)
                    }
                    val timeLabel = when (timeAgo.unit) {
                        RelativeTimeUnit.JUST_NOW -> context.getString(R.string.live_time_just_now)
                        RelativeTimeUnit.MINUTES ->
                            context.getString(R.string.live_time_minutes_ago, timeAgo.value.toString())

                        RelativeTimeUnit.HOURS ->
                            context.getString(R.string.live_time_hours_ago, timeAgo.value.toString())

                        RelativeTimeUnit.DAYS ->
                            context.getString(R.string.live_time_days_ago, timeAgo.value.toString())
                    }
                    val activeAnchorName = anchorName
                    // An empty nickname falls back to anchorName for anchor comments when that is
                    // set, otherwise to the sender's user ID.
                    val displayName = item.nickname.ifEmpty {
                        if (item.isAnchor && !activeAnchorName.isNullOrEmpty()) activeAnchorName else item.senderUserId
                    }
                    holder.nameView.text = "$displayName · $timeLabel"
                    holder.badgeView.visibility = if (item.isAnchor) View.VISIBLE else View.GONE
                    if (item.avatar.isNotBlank()) {
                        Glide.with(holder.avatarView.context)
                            .load(item.avatar)
                            .apply(
                                RequestOptions
                                    .circleCropTransform().placeholder(R.drawable.live_head)
                                    .error(R.drawable.live_head),
                            )
                            .into(holder.avatarView)
                    } else {
                        // Clearing cancels any Glide load still pending for this recycled view, so
                        // an earlier row's avatar cannot land over the placeholder.
                        Glide.with(holder.avatarView.context).clear(holder.avatarView)
                        holder.avatarView.setImageResource(R.drawable.live_head)
                    }
                    return
                }
                // Skips the history, divider and notice rows; with 3 history items position 5 maps
                // to barrages[0], and with none position 1 does.
                val item = barrages[position - (historyComments.size + (if (historyComments.isNotEmpty()) 1 else 0) + 1)]
                val sender = item.sender
                val senderUserId = sender?.userID
                val hasIdentity = !senderUserId.isNullOrEmpty()
                holder.messageView.text = item.textContent ?: ""

                // Senders without a user ID show only the message text. The avatar request is
                // cleared and the image emptied so a reused row shows nothing stale.
                if (!hasIdentity) {
                    holder.avatarView.visibility = View.GONE
                    holder.nameView.visibility = View.GONE
                    holder.badgeView.visibility = View.GONE
                    Glide.with(holder.avatarView.context).clear(holder.avatarView)
                    holder.avatarView.setImageDrawable(null)
                    return
                }

                holder.avatarView.visibility = View.VISIBLE
                holder.nameView.visibility = View.VISIBLE
                val effectiveUserName = sender?.userName
                holder.nameView.text = if (sender == null) {
                    ""
                } else if (!effectiveUserName.isNullOrEmpty()) {
                    effectiveUserName
                } else {
                    sender.userID
                }
                // With anchorUserId unset, no live row gets the badge.
                holder.badgeView.visibility = if (anchorUserId != null && senderUserId == anchorUserId) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                val avatarUrl = sender?.avatarURL
                if (!avatarUrl.isNullOrBlank()) {
                    Glide.with(holder.avatarView.context)
                        .load(avatarUrl)
                        .apply(RequestOptions.circleCropTransform().placeholder(R.drawable.live_head).error(R.drawable.live_head))
                        .into(holder.avatarView)
                } else {
                    Glide.with(holder.avatarView.context).clear(holder.avatarView)
                    holder.avatarView.setImageResource(R.drawable.live_head)
                }
            }
        }
    }

    /**
     * Using findViewById with !! makes a layout that lacks the id fail when the holder is created,
     * not when it is bound.
     */
    class NoticeVH(v: View) : RecyclerView.ViewHolder(v) {
        val titleView: TextView = v.findViewById(R.id.tvSystemNoticeTitle)!!
        val bodyView: TextView = v.findViewById(R.id.tvSystemNoticeBody)!!
    }

    class DividerVH(v: View) : RecyclerView.ViewHolder(v) {
        val dividerView: TextView = v.findViewById(R.id.tvHistoryDivider)!!
    }

    class VH(v: View) : RecyclerView.ViewHolder(v) {
        val avatarView: ImageView = v.findViewById(R.id.ivBarrageAvatar)!!
        val badgeView: TextView = v.findViewById(R.id.tvBarrageBadge)!!
        val nameView: TextView = v.findViewById(R.id.tvBarrageName)!!
        val messageView: TextView = v.findViewById(R.id.tvBarrageMessage)!!
    }

    companion object {
        private const val VIEW_TYPE_SYSTEM_NOTICE = 0
        private const val VIEW_TYPE_LIVE_COMMENT = 1
        private const val VIEW_TYPE_HISTORY_COMMENT = 2
        private const val VIEW_TYPE_HISTORY_DIVIDER = 3
    }

    /** Shows the live barrages given, in order, in place of the ones shown. */
    fun submitList(list: List<Barrage>) {
        barrages.clear()
        barrages.addAll(list)
        // Rebinds every row, because live rows sit after the history, divider and notice rows.
        notifyDataSetChanged()
    }

    /**
     * Returns the sequence numbers of the held live barrages, leaving out zero or negative ones.
     * Duplicates collapse in the set, and history comments are not included.
     */
    fun collectSequences(): HashSet<Long> {
        val seqs = HashSet<Long>()
        for (item in barrages) {
            val seq = item.sequence.takeIf { it > 0L }
            if (seq != null) {
                seqs.add(seq)
            }
        }
        return seqs
    }
}
