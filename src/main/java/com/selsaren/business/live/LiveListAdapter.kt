/*
 * Shows each LiveInfo as a card with its name and viewer count, and hands the tapped item to
 * onItemClick. The item count always follows liveList.size.
 */
package com.selsaren.business.live

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import io.trtc.tuikit.atomicxcore.api.live.LiveInfo

class LiveListAdapter(

    var liveList: List<LiveInfo>,
    val onItemClick: (LiveInfo) -> Unit
) : RecyclerView.Adapter<LiveListAdapter.LiveViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LiveViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_live_card, parent, false)
        return LiveViewHolder(view)
    }

    override fun onBindViewHolder(holder: LiveViewHolder, position: Int) {
        val liveInfo = liveList[position]
        // A null or empty liveName falls back to the liveID; for example, a name of "" shows the
        // ID instead.
        holder.liveNameView.text = liveInfo.liveName.takeIf { !it.isNullOrEmpty() } ?: liveInfo.liveID
        holder.viewerCountView.text = "在线 ${liveInfo.totalViewerCount}"

        // The listener is set again on every bind, so a recycled holder reports the item it now
        // shows.
        holder.itemView.setOnClickListener { onItemClick(liveInfo) }

    }

    override fun getItemCount(): Int = liveList.size

    class LiveViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The item layout must contain both IDs, or the !! throws when the holder is created.
         */
        val liveNameView: TextView = itemView.findViewById(R.id.tvLiveName)!!
        val viewerCountView: TextView = itemView.findViewById(R.id.tvViewerCount)!!
    }
}
