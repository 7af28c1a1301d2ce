/*
 * Adapter that shows album media as square grid cells, with an optional camera cell at position 0
 * that shifts every media index by one. onCreateViewHolder builds each cell in code, sized from
 * the parent's width by calculateItemWidth. onBindViewHolder maps the adapter position to a
 * mediaList index, passes the media to the holder, shows or hides the video duration, and routes
 * taps to MediaGridListener. The payload overload rebinds only the parts named by the "edited" or
 * "selection" payloads. The ThumbnailLoader is created on attach and has its coroutine scope
 * cancelled on detach, and recycled holders cancel their own load job.
 */
package elnetia.grid

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.PaintDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RectShape
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.media.ThumbnailLoader

import io.trtc.tuikit.quanotra.R
import io.trtc.tuikit.quanotra.api.AlbumMediaModel
import io.trtc.tuikit.quanotra.api.QuanoTraTheme
import io.trtc.tuikit.quanotra.api.ElneTiaDimens
import io.trtc.tuikit.quanotra.api.ElneTiaMediaType
import io.trtc.tuikit.quanotra.api.SelectedMediaItem
import gridcallback.MediaGridListener

import shader.ScrimShaderFactory

import util.DimensUtils

import kotlinx.coroutines.cancel

/**
 * Both flags are fixed for the adapter's lifetime: showCamera adds the leading camera cell, and
 * multiSelect decides whether a tap on the cell body selects or reports an image click.
 */
class MediaGridAdapter(
    val showCamera: Boolean,
    val multiSelect: Boolean,
    val listener: MediaGridListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Backing list for media cells; assigning it triggers no refresh here, so callers issue the
     * notify calls themselves.
     */
    var mediaList: List<AlbumMediaModel> = listOf()
    var selectedMedias: List<SelectedMediaItem> = listOf()
    /**
     * Null until the first attach and reset to null on detach, so each attach after a detach gets
     * a fresh loader.
     */
    var thumbnailLoader: ThumbnailLoader? = null

    /**
     * With the camera cell, 10 media give 11 items and an empty list still gives 1 item (the
     * camera alone).
     */
    override fun getItemCount(): Int = if (showCamera) mediaList.size + 1 else mediaList.size

    override fun getItemViewType(position: Int): Int {
        // Only position 0 can be the camera, and only when showCamera is set; every other position
        // is a media cell.
        return if (showCamera && position == 0) TYPE_CAMERA else TYPE_ITEM
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // A loader assigned from outside before attach is kept; only a null one is replaced.
        if (thumbnailLoader == null) {
            thumbnailLoader = ThumbnailLoader(recyclerView.context)
        }
    }

    /**
     * The cell side is read from the parent when the holder is created and never reset on bind, so
     * reused holders keep that size.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_CAMERA -> EmptyViewHolder(
                this,
                createCameraView(parent.context, calculateItemWidth(parent))
            )
            else -> MediaViewHolder(
                this,
                createItemView(parent.context, calculateItemWidth(parent))
            )
        }
    }

    // Square cell with a centered camera icon.
    private fun createCameraView(context: Context, size: Int): FrameLayout {
        val layout = FrameLayout(context)
        layout.layoutParams = RecyclerView.LayoutParams(size, size)
        layout.setBackgroundColor(QuanoTraTheme.getInstance(context).backgroundColorSecondary)
        val iconSize = ElneTiaDimens.applyDimension(context, "context", 1, 32).toInt()
        val icon = ImageView(context)
        icon.setImageResource(R.drawable.album_picker_ic_camera)
        icon.setColorFilter(QuanoTraTheme.getInstance(context).textColor)
        val iconParams = FrameLayout.LayoutParams(iconSize, iconSize)
        iconParams.gravity = Gravity.CENTER
        icon.layoutParams = iconParams
        layout.addView(icon)
        return layout
    }

    // Square media cell; child views are tagged so the holder can look them up.
    private fun createItemView(context: Context, size: Int): FrameLayout {
        // Children are added bottom to top: image, scrim, duration, edited mark, overlay,
        // indicator, then touch area. The last added draws above the others and gets touches
        // first.
        val layout = FrameLayout(context)
        layout.layoutParams = RecyclerView.LayoutParams(size, size)
        layout.setBackgroundColor(QuanoTraTheme.getInstance(context).backgroundColorSecondary)

        val imageView = ImageView(context)
        imageView.tag = VIEW_TAG_IMAGE
        imageView.layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        layout.addView(imageView)

        // Proportional sizes derive from the cell side: a 300 px cell gets a 75 px scrim and a 120
        // px square touch area.
        val itemSize = size.toFloat()
        val scrimStart = ContextCompat.getColor(context, R.color.album_picker_scrim_start)
        val scrimEnd = ContextCompat.getColor(context, R.color.album_picker_scrim_end)
        val scrimDrawable: ShapeDrawable = PaintDrawable()
        scrimDrawable.shape = RectShape()
        // A ShapeDrawable asks its shader factory for a new shader whenever its bounds change, so
        // the shader built from the two scrim colors follows the scrim's real size.
        scrimDrawable.shaderFactory = ScrimShaderFactory(scrimStart, scrimEnd)
        val durationScrim = View(context)
        durationScrim.tag = VIEW_TAG_DURATION_SCRIM
        durationScrim.background = scrimDrawable
        // Hidden by default; onBindViewHolder makes the scrim and duration visible only for VIDEO
        // media.
        durationScrim.visibility = View.GONE
        // The scrim covers the bottom quarter of the cell.
        val scrimParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            (0.25f * itemSize).toInt()
        )
        scrimParams.gravity = Gravity.BOTTOM
        durationScrim.layoutParams = scrimParams
        layout.addView(durationScrim)

        val durationMargin = context.resources.getDimensionPixelSize(R.dimen.spacing_4)
        val durationText = TextView(context)
        durationText.tag = VIEW_TAG_DURATION
        durationText.setTextColor(Color.WHITE)
        durationText.textSize = QuanoTraTheme.getInstance(context).smallFontSize
        // One bold typeface is shared by the duration text and the selection index text.
        val typeface = Typeface.DEFAULT_BOLD
        durationText.typeface = typeface
        durationText.visibility = View.GONE
        val durationParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        durationParams.gravity = Gravity.START or Gravity.BOTTOM
        // Insets the duration text by spacing_4 from both the start and bottom edges; the edited
        // mark below uses the mirrored bottom-end corner.
        durationParams.setMargins(durationMargin, 0, 0, durationMargin)
        durationText.layoutParams = durationParams
        layout.addView(durationText)

        val markSize = ElneTiaDimens.applyDimension(context, "context", 1, 14).toInt()
        val markMargin = ElneTiaDimens.applyDimension(context, "context", 1, 2).toInt()
        val editedMark = ImageView(context)
        editedMark.tag = VIEW_TAG_EDITED_MARK
        editedMark.setImageResource(R.drawable.album_picker_ic_edited_mark)
        // Starts hidden, and nothing in this adapter's own code changes its visibility.
        editedMark.visibility = View.GONE
        val markParams = FrameLayout.LayoutParams(markSize, markSize)
        markParams.gravity = Gravity.END or Gravity.BOTTOM
        markParams.setMargins(0, 0, markMargin, markMargin)
        editedMark.layoutParams = markParams
        layout.addView(editedMark)

        val overlayView = View(context)
        overlayView.tag = VIEW_TAG_OVERLAY
        overlayView.layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // Full-cell layer above the image and below the indicator; it starts transparent and this
        // adapter never recolors it.
        overlayView.setBackgroundColor(Color.TRANSPARENT)
        layout.addView(overlayView)

        // The indicator is a square container at the top-end corner, inset by spacing_2, and the
        // index text fills it with centered text.
        val indicatorSize = ElneTiaDimens.applyDimension(context, "context", 1, 24).toInt()
        val indicatorMargin = context.resources.getDimensionPixelSize(R.dimen.spacing_2)
        val selectIndexText = TextView(context)
        selectIndexText.tag = VIEW_TAG_SELECT_INDEX
        selectIndexText.setTextColor(Color.WHITE)
        selectIndexText.textSize = QuanoTraTheme.getInstance(context).normalFontSize
        selectIndexText.typeface = typeface
        selectIndexText.gravity = Gravity.CENTER
        selectIndexText.layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        val selectIndicator = FrameLayout(context)
        selectIndicator.tag = VIEW_TAG_SELECT_INDICATOR
        val indicatorParams = FrameLayout.LayoutParams(indicatorSize, indicatorSize)
        indicatorParams.gravity = Gravity.END or Gravity.TOP
        indicatorParams.setMargins(0, indicatorMargin, indicatorMargin, 0)
        selectIndicator.layoutParams = indicatorParams
        selectIndicator.addView(selectIndexText)
        layout.addView(selectIndicator)

        // Larger invisible hit area over the selection indicator.
        val selectTouchArea = View(context)
        selectTouchArea.tag = VIEW_TAG_SELECT_TOUCH_AREA
        // At 40% of the cell side and with no margin, this area is larger than the indicator it
        // covers. Being on top, it takes taps in that corner before the cell's own listener.
        val touchSize = (itemSize * 0.4f).toInt()
        val touchParams = FrameLayout.LayoutParams(touchSize, touchSize)
        touchParams.gravity = Gravity.END or Gravity.TOP
        selectTouchArea.layoutParams = touchParams
        layout.addView(selectTouchArea)
        return layout
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is EmptyViewHolder -> {
                holder.itemView.setOnClickListener { listener.onCameraClick() }
            }
            is MediaViewHolder -> {
                // With the camera cell, adapter position 5 reads mediaList[4]; without it, the
                // positions match.
                val realPosition = if (showCamera) position - 1 else position
                val media = mediaList[realPosition]
                holder.bind(media)
                // Both branches set visibility because holders are reused: a cell that last showed
                // a video would otherwise keep its duration over a photo.
                if (media.type == ElneTiaMediaType.VIDEO) {
                    holder.durationText.visibility = View.VISIBLE
                    holder.durationText.text = DimensUtils.formatDuration(media.duration)
                    holder.durationScrim.visibility = View.VISIBLE
                } else {
                    holder.durationText.visibility = View.GONE
                    holder.durationScrim.visibility = View.GONE
                }

                holder.updateSelectionIndicator(media)

                // In multi-select, the body reports onImageClick and the corner reports
                // onSelectClick. In single-select, both report onSelectClick.
                if (multiSelect) {
                    // Listeners are replaced on every bind and capture the current media, so a
                    // reused holder never reports its previous item.
                    holder.itemView.setOnClickListener {
                        listener.onImageClick(media)
                    }
                    holder.selectTouchArea.setOnClickListener {
                        listener.onSelectClick(media)
                    }
                } else {
                    holder.itemView.setOnClickListener {
                        listener.onSelectClick(media)
                    }
                    holder.selectTouchArea.setOnClickListener {
                        listener.onSelectClick(media)
                    }
                }
            }
        }
    }

    /**
     * Cancels the load job the holder stored, so work started for the old media stops before the
     * holder is reused, and shows the placeholder until the next bind.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        if (holder is MediaViewHolder) {
            holder.loadJob?.cancel()
            holder.loadJob = null
            holder.imageView.setImageResource(R.drawable.album_picker_ic_image_placeholder)
        }
    }

    /**
     * Partial rebind: RecyclerView may merge several payloads into one list, so the two checks are
     * independent and both can apply. Payloads with neither key do nothing, and neither path
     * touches the duration or the click listeners.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        if (holder !is MediaViewHolder) {
            // For RecyclerView.Adapter, the base overload forwards to the two-argument
            // onBindViewHolder. The camera cell and payload-free updates therefore get a full
            // bind.
            super.onBindViewHolder(holder, position, payloads)
            return
        }
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
            return
        }
        val realPosition = if (showCamera) position - 1 else position
        val media = mediaList[realPosition]
        if (payloads.contains(PAYLOAD_EDITED)) {
            holder.bind(media)
        }
        if (payloads.contains(PAYLOAD_SELECTED)) {
            holder.updateSelectionIndicator(media)
        }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        // Cancelling the loader scope's context cancels its Job, which stops every load still
        // running in that scope before the reference is dropped.
        thumbnailLoader?.scope?.coroutineContext?.cancel()
        thumbnailLoader = null
    }

    /**
     * Keys shared by cell construction and binding: view-type ids, child view tags, and the
     * payload values that partial updates must pass.
     */
    companion object {
        private const val TYPE_CAMERA = 0
        private const val TYPE_ITEM = 1
        private const val VIEW_TAG_IMAGE = "image"
        private const val VIEW_TAG_OVERLAY = "overlay"
        private const val VIEW_TAG_SELECT_INDEX = "select_index"
        private const val VIEW_TAG_SELECT_TOUCH_AREA = "select_touch_area"
        private const val VIEW_TAG_DURATION = "duration"
        private const val VIEW_TAG_DURATION_SCRIM = "duration_scrim"
        private const val VIEW_TAG_SELECT_INDICATOR = "select_indicator"
        private const val VIEW_TAG_EDITED_MARK = "edited_mark"
        private const val PAYLOAD_SELECTED = "selection"
        private const val PAYLOAD_EDITED = "edited"

        /**
         * Falls back to 3 spans when the parent is not a RecyclerView with a GridLayoutManager. It
         * subtracts one spacing_2 gap between each pair of columns and uses integer division. For
         * example, a 1080 px width, an 8 px spacing and 3 spans give (1080 - 16) / 3 = 354, and
         * the leftover pixels go unused.
         */
        fun calculateItemWidth(parent: ViewGroup): Int {
            val recyclerView = parent as? RecyclerView
            val spanCount = (recyclerView?.layoutManager as? GridLayoutManager)?.spanCount ?: 3
            return (parent.width - (spanCount - 1) * parent.context.resources.getDimensionPixelSize(R.dimen.spacing_2)) / spanCount
        }
    }
}
