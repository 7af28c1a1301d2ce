/*
 * Shows live users as rows with a name and a circle-cropped avatar. Callers fill items directly
 * and must notify the adapter themselves, because nothing here does.
 */
package com.selsaren.business.live.audience

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.selsaren.business.live.R
import io.trtc.tuikit.atomicxcore.api.live.LiveUserInfo

/** Audience list RecyclerView adapter */
class AudienceListAdapter : RecyclerView.Adapter<AudienceListAdapter.VH>() {
    val items = ArrayList<LiveUserInfo>()

    class VH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        // The !! makes a layout that lacks any of these IDs fail when the holder is created.
        val avatar: ImageView = itemView.findViewById(R.id.ivAudienceAvatar)!!
        val name: TextView = itemView.findViewById(R.id.tvAudienceName)!!
        val badge: TextView = itemView.findViewById(R.id.tvAudienceBadge)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_audience, parent, false)
        return VH(view)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val u = items[position]
        // Falls back to userID when userName is null or empty, and then to an empty string.
        val name = u.userName?.takeIf { it.isNotEmpty() } ?: u.userID ?: ""
        holder.name.text = name
        // The badge is hidden on every row.
        holder.badge.visibility = View.GONE
        val url = u.avatarURL
        val target = holder.avatar
        if (!url.isNullOrBlank()) {
            Glide.with(target.context)
                .load(url)
                .apply(RequestOptions().circleCrop())
                .into(target)
        } else {
            // Clearing cancels any load left over from a recycled row, so an old avatar cannot
            // appear on this one.
            Glide.with(target.context).clear(target)
            target.setImageDrawable(null)
        }
    }

    override fun getItemCount(): Int = items.size
}
