/*
 * Binds selected media items to square thumbnail cells for ThumbnailListView. Each cell is a
 * FrameLayout built in code that stacks a rounded image, a video duration label, an edited mark
 * and a selected overlay. When the list shows delete buttons, a trash overlay sits on top of
 * these. Binding loads either the edited bitmap or the media URI through Glide, and sends cell and
 * trash taps to the list's listener.
 */
package elnetia.preview

import android.graphics.Color
import android.graphics.Outline
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import io.trtc.tuikit.quanotra.R
import io.trtc.tuikit.quanotra.api.QuanoTraTheme
import io.trtc.tuikit.quanotra.api.ElneTiaDimens
import io.trtc.tuikit.quanotra.api.ElneTiaMediaType
import io.trtc.tuikit.quanotra.api.SelectedMediaItem

import util.DimensUtils

internal class ThumbnailAdapter(
    val listView: ThumbnailListView
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * getItemCount and onBindViewHolder both read this list, so RecyclerView must be notified
     * whenever it is replaced.
     */
    var data: List<SelectedMediaItem> = emptyList()

    var highlightId: String = ""

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder returns only ThumbnailViewHolder instances.
        val viewHolder = holder as ThumbnailViewHolder
        val item = data[position]
        val durationView = viewHolder.durationView
        val imageView = viewHolder.imageView

        // An edited bitmap replaces the original media thumbnail
        val editedBitmap = item.media.editedBitmap
        if (editedBitmap != null) {
            // Clearing cancels any Glide load still pending for this recycled view, so an older
            // request cannot later overwrite the edited bitmap.
            Glide.with(listView.context).clear(imageView)
            imageView.setImageBitmap(editedBitmap)
        } else {
            // Decoded at 200 by 200 and centre-cropped, so large originals are not loaded at full
            // size for a small cell.
            Glide.with(listView.context)
                .load(item.media.uri)
                .override(200, 200)
                .centerCrop()
                .into(imageView)
        }

        if (item.media.type == ElneTiaMediaType.VIDEO) {
            durationView.visibility = View.VISIBLE
            // The text comes from DimensUtils.formatDuration. For non-video items the label is
            // hidden so that a recycled video cell does not keep showing its old duration.
            durationView.text = DimensUtils.formatDuration(item.media.duration)
        } else {
            durationView.visibility = View.GONE
        }
        // Uses the same editedBitmap check as the image choice, so the mark appears exactly when
        // the edited bitmap is shown.
        viewHolder.editedMark.visibility =
            if (item.media.editedBitmap != null) View.VISIBLE else View.GONE
        viewHolder.updateSelectedState(item)

        // Listeners are reassigned on every bind so that a recycled cell reports the item it now
        // shows.
        viewHolder.itemView.setOnClickListener {
            listView.listener.onThumbnailClick(item.media)
        }

        // Null when the list was built without delete buttons, and then no trash listener is set.
        viewHolder.deleteOverlay?.setOnClickListener {
            listView.listener.onDeleteClick(item.media)
        }
    }

    /**
     * Builds the cell views once; everything item-specific is set in onBindViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val size = ElneTiaDimens.applyDimension(listView.context, "context", 1, 50).toInt()
        val margin = listView.context.resources.getDimensionPixelSize(R.dimen.spacing_4)
        val theme = QuanoTraTheme.getInstance(listView.context)
        // The theme's smallRadius goes through applyDimension and is truncated to whole pixels
        // before being used as a float corner radius.
        val cornerPx = ElneTiaDimens.applyDimension(listView.context, "context", 1, theme.smallRadius)
            .toInt()
            .toFloat()

        val container = FrameLayout(listView.context)
        // RecyclerView.LayoutParams are used because the container is a direct child of the list.
        // The start and end margins space neighbouring cells apart.
        val containerParams = RecyclerView.LayoutParams(size, size).apply {
            marginStart = margin
            marginEnd = margin
        }
        container.layoutParams = containerParams

        val imageView = ImageView(listView.context).apply {
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )
            scaleType = ImageView.ScaleType.CENTER_CROP
            // Rounds the corners using the view's size at outline time, so the clip follows the
            // cell's actual measured size.
            outlineProvider = object : ViewOutlineProvider() {
                override fun getOutline(view: View, outline: Outline) {
                    outline.setRoundRect(0, 0, view.width, view.height, cornerPx)
                }
            }
            clipToOutline = true
        }

        val durationPadding = listView.context.resources.getDimensionPixelSize(R.dimen.spacing_2)
        val durationView = TextView(listView.context).apply {
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                gravity = Gravity.START or Gravity.BOTTOM
                setMargins(durationPadding, 0, 0, durationPadding)
            }
            setTextColor(Color.WHITE)
            textSize = QuanoTraTheme.getInstance(context).smallFontSize.toFloat()
            visibility = View.GONE
        }

        val selectedOverlay = View(listView.context).apply {
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )
            setBackgroundColor(ContextCompat.getColor(context, R.color.album_picker_overlay_selected))
            visibility = View.GONE
        }

        val markSize = ElneTiaDimens.applyDimension(listView.context, "context", 1, 14).toInt()
        val markOffset = ElneTiaDimens.applyDimension(listView.context, "context", 1, 2).toInt()
        val editedMark = ImageView(listView.context).apply {
            setImageResource(R.drawable.album_picker_ic_edited_mark)
            layoutParams = FrameLayout.LayoutParams(markSize, markSize).apply {
                gravity = Gravity.BOTTOM or Gravity.END
                setMargins(0, 0, markOffset, markOffset)
            }
            visibility = View.GONE
        }

        // Add order sets drawing order. The selected overlay is drawn over the duration label and
        // edited mark, and the trash overlay, added later, is drawn over everything.
        container.addView(imageView)
        container.addView(durationView)
        container.addView(editedMark)
        container.addView(selectedOverlay)

        val deleteOverlay = if (listView.showDeleteButton) {
            val buttonSize = ElneTiaDimens.applyDimension(listView.context, "context", 1, 30).toInt()
            val overlay = FrameLayout(listView.context).apply {
                layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
                )
                setBackgroundColor(
                    ContextCompat.getColor(context, R.color.album_picker_overlay_selected)
                )
                // Uses the same corner radius as the image so the tinted overlay matches the
                // rounded thumbnail.
                outlineProvider = object : ViewOutlineProvider() {
                    override fun getOutline(view: View, outline: Outline) {
                        outline.setRoundRect(0, 0, view.width, view.height, cornerPx)
                    }
                }
                clipToOutline = true
            }

            val iconView = ImageView(overlay.context).apply {
                setImageResource(R.drawable.album_picker_ic_trash)
                layoutParams = FrameLayout.LayoutParams(buttonSize, buttonSize).apply {
                    gravity = Gravity.CENTER
                }
            }

            overlay.addView(iconView)
            container.addView(overlay)
            overlay
        } else {
            null
        }

        return ThumbnailViewHolder(
            this,
            container,
            imageView,
            durationView,
            selectedOverlay,
            editedMark,
            deleteOverlay
        )
    }
}
