package elnetia.preview

import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import io.trtc.tuikit.quanotra.api.AlbumMediaModel
import io.trtc.tuikit.quanotra.api.ElneTiaMediaType

/**
 * Pages of the preview pager: an image (its edited bitmap when there is one) or a video player.
 * activeViews holds the players of the pages now bound.
 */
internal class AlbumMediaPagerAdapter(var items: List<AlbumMediaModel>) : RecyclerView.Adapter<AlbumMediaPagerAdapter.PageHolder>() {
    val activeViews = mutableSetOf<MediaPreviewView>()

    class PageHolder(val page: FrameLayout) : RecyclerView.ViewHolder(page)

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int) = if (items[position].type == ElneTiaMediaType.VIDEO) 1 else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageHolder {
        val page = if (viewType == 1) MediaPreviewView(parent.context) else FrameLayout(parent.context).apply {
            addView(ImageView(context).apply { scaleType = ImageView.ScaleType.FIT_CENTER })
        }
        page.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return PageHolder(page)
    }

    override fun onBindViewHolder(holder: PageHolder, position: Int) {
        val media = items[position]
        val page = holder.page
        if (page is MediaPreviewView) {
            page.videoUri = media.uri
            Glide.with(page).load(media.uri).into(page.coverView)
            activeViews += page
            return
        }
        val image = page.getChildAt(0) as ImageView
        val edited = media.editedBitmap
        if (edited != null) {
            Glide.with(page).clear(image)
            image.setImageBitmap(edited)
        } else {
            Glide.with(page).load(media.uri).into(image)
        }
    }

    override fun onViewRecycled(holder: PageHolder) {
        (holder.page as? MediaPreviewView)?.let {
            it.releasePlayer()
            activeViews -= it
        }
    }
}
