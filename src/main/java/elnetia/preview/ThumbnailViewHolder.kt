package elnetia.preview

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import io.trtc.tuikit.quanotra.api.SelectedMediaItem

/**
 * One tile of the selected-media strip; the tile of the media now previewed is tinted.
 */
internal class ThumbnailViewHolder(
    private val adapter: ThumbnailAdapter,
    container: FrameLayout,
    val imageView: ImageView,
    val durationView: TextView,
    val selectedOverlay: View,
    val editedMark: ImageView,
    val deleteOverlay: View?,
) : RecyclerView.ViewHolder(container) {

    fun bind(item: SelectedMediaItem) = updateSelectedState(item)

    fun updateSelectedState(item: SelectedMediaItem) {
        selectedOverlay.visibility = if (item.media.id == adapter.highlightId) View.VISIBLE else View.GONE
        itemView.alpha = if (item.isPendingRemoval) 0.5f else 1f
    }
}
