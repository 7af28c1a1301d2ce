/*
 * A horizontal strip of selected-media thumbnails backed by ThumbnailAdapter, which starts hidden.
 * Helpers bring a given item into view and set the strip's bottom margin.
 */
package elnetia.preview

import android.content.Context
import android.view.View
import android.widget.FrameLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import io.trtc.tuikit.quanotra.R
import io.trtc.tuikit.quanotra.api.ElneTiaDimens
import elnetia.listener.ThumbnailClickListener

internal class ThumbnailListView(
    context: Context,
    val showDeleteButton: Boolean,
    val listener: ThumbnailClickListener
) : RecyclerView(context) {
    val thumbnailAdapter = ThumbnailAdapter(this)

    init {
        val verticalPadding = context.resources.getDimensionPixelSize(R.dimen.spacing_16)
        val horizontalPadding = context.resources.getDimensionPixelSize(R.dimen.spacing_8)
        layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
        adapter = thumbnailAdapter
        setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
        // Turning off padding clipping lets cells scroll through the side padding instead of being
        // cut off at its edge.
        clipToPadding = false
        clipChildren = false
        visibility = View.GONE
    }

    fun scrollToMedia(mediaId: String) {
        val target = thumbnailAdapter.data.indexOfFirst { it.media.id == mediaId }
        if (target < 0) return
        val manager = layoutManager as? LinearLayoutManager ?: return
        val first = manager.findFirstCompletelyVisibleItemPosition()
        val last = manager.findLastCompletelyVisibleItemPosition()
        // When no item is completely visible, both positions are RecyclerView.NO_POSITION (-1), so
        // the range is -1..-1 and any real target scrolls. A target that is already fully visible
        // leaves the list still.
        if (target in first..last) return
        smoothScrollToPosition(target)
    }

    fun setBottomMargin(margin: Int) {
        // Only acts when the view sits in a FrameLayout. Reassigning the params makes the new
        // margin take effect.
        val params = layoutParams as? FrameLayout.LayoutParams ?: return
        params.bottomMargin = ElneTiaDimens.applyDimension(context, "context", 1, margin).toInt()
        layoutParams = params
    }
}
