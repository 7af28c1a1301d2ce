/*
 * Shows an album's media in a RecyclerView grid with a fast scroller laid over it, and keeps the
 * grid in step with the store while the view is attached to a window. Attaching starts two
 * coroutines in the view tree's lifecycle scope. One collects the current album and swaps the
 * adapter's list, by diff or by full refresh. The other collects the selection and sends payload
 * updates to the cells that changed. Taps go from the adapter to the optional listener, with
 * select taps going through the store first, and detaching cancels both collectors.
 */
package io.trtc.tuikit.quanotra.api

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import gridcallback.MediaGridListener
import io.trtc.tuikit.quanotra.R
import elnetia.grid.FastScroller
import elnetia.grid.MediaDiffCallback
import elnetia.grid.MediaGridAdapter
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Album picker media grid view.
 */
class ElneTiaMediaGridView(
    context: Context,
    private val store: ElneTiaStore,
    private val config: ElneTiaMediaGridConfig = ElneTiaMediaGridConfig(),
    private val listener: Listener? = null,
) : FrameLayout(context) {

    interface Listener {
        fun onCameraClick()
        fun onMediaClick(mediaModel: AlbumMediaModel)
        fun onSelectionFailed(result: MediaSelectionResult)
    }

    /**
     * Collector jobs for the two store flows; both are null whenever the view is not observing.
     */
    private var currentAlbumJob: Job? = null
    private var selectedMediasJob: Job? = null
    /**
     * Compared with each emitted album's name to tell a refresh of the same album from a switch to
     * another.
     */
    private var currentAlbumName = ""
    private val imageGridAdapter: MediaGridAdapter = createImageGridAdapter()
    private val recyclerView: RecyclerView = createRecyclerView()

    init {
        recyclerView.adapter = imageGridAdapter
        addView(recyclerView)
    }

    /**
     * Declared after the first init block so recyclerView already exists when the scroller is
     * built; being added last, it is drawn above the grid.
     */
    private val fastScroller: FastScroller = createFastScroller()

    init {
        addView(fastScroller)
    }

    private fun createFastScroller(): FastScroller {
        val dateProvider = object : DateProvider {
            override fun getDateForPosition(position: Int): Long {
                // When shown, the camera cell sits at adapter position 0, so position 5 reads
                // mediaList[4]; out-of-range positions, including the camera cell itself, yield 0.
                val adjustedPosition = if (imageGridAdapter.showCamera) position - 1 else position
                return if (adjustedPosition in imageGridAdapter.mediaList.indices) {
                    imageGridAdapter.mediaList[adjustedPosition].dateModified
                } else {
                    0
                }
            }
        }
        return FastScroller(context, recyclerView, dateProvider).apply {
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        }
    }

    private fun createImageGridAdapter(): MediaGridAdapter {
        return MediaGridAdapter(
            showCamera = config.showsCameraItem,
            multiSelect = !config.tapToSelect,
            listener = object : MediaGridListener {
                override fun onCameraClick() {
                    listener?.onCameraClick()
                }

                override fun onImageClick(mediaModel: AlbumMediaModel) {
                    listener?.onMediaClick(mediaModel)
                }

                // Selection is toggled in the store, not the adapter; the adapter's selected set
                // changes only when the store's selection flow emits. Any result other than
                // SUCCESS is passed to the listener.
                override fun onSelectClick(mediaModel: AlbumMediaModel) {
                    val result = store.toggleMediaSelection(mediaModel)
                    if (result != MediaSelectionResult.SUCCESS) {
                        listener?.onSelectionFailed(result)
                    }
                }
            }
        )
    }

    private fun createRecyclerView(): RecyclerView {
        val spacing = context.resources.getDimensionPixelSize(R.dimen.spacing_2)
        return RecyclerView(context).apply {
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
            setBackgroundColor(QuanoTraTheme.getInstance(context).backgroundColor)
            layoutManager = GridLayoutManager(context, config.itemsPerRow)
            clipToPadding = false
            // Item changes are applied without animation.
            itemAnimator = null
            isVerticalScrollBarEnabled = false
            setHasFixedSize(true)
            // Cache and pool sizes scale with the column count: with 4 columns, 16 offscreen views
            // are cached and up to 24 views of view type 1 are pooled.
            setItemViewCacheSize(config.itemsPerRow * 4)
            recycledViewPool.setMaxRecycledViews(1, config.itemsPerRow * 6)
            addItemDecoration(GridSpacingDecoration(config.itemsPerRow, spacing))
        }
    }

    private fun startObserving() {
        // Without a lifecycle owner in the view tree nothing is observed; stopping first keeps a
        // repeated attach from running two collectors of each flow.
        val lifecycleOwner = findViewTreeLifecycleOwner() ?: return
        stopObserving()

        currentAlbumJob = lifecycleOwner.lifecycleScope.launch {
            // collectLatest cancels the handling of an album that is still running when a newer
            // one arrives.
            store.state.currentAlbum.collectLatest { album ->
                val isSameAlbum = album.name == currentAlbumName
                if (!isSameAlbum) {
                    currentAlbumName = album.name
                    // A different album jumps back to the top and is redrawn in full below.
                    recyclerView.scrollToPosition(0)
                }

                // The fast scroller is on only for albums of at least 30 items.
                fastScroller.setScrollerEnabled(album.mediaModels.size >= MIN_MEDIA_COUNT_FOR_FAST_SCROLLER)
                val newItems = album.mediaModels
                if (isSameAlbum) {
                    val oldSize = imageGridAdapter.mediaList.size
                    val newSize = newItems.size
                    // Diff only when the size changes by at most a factor of two; otherwise redraw everything
                    if (oldSize != 0 && newSize != 0 &&
                        (if (oldSize > newSize) oldSize.toFloat() / newSize else newSize.toFloat() / oldSize) <= 2.0f
                    ) {
                        // For example, going from 100 to 150 items gives a ratio of 1.5 and is
                        // diffed, while 100 to 250 gives 2.5 and is redrawn, as is any change to
                        // or from an empty list. The callback gets the camera offset so its
                        // positions match adapter positions.
                        val positionOffset = if (imageGridAdapter.showCamera) 1 else 0
                        val diffResult = DiffUtil.calculateDiff(
                            MediaDiffCallback(imageGridAdapter.mediaList, newItems, positionOffset)
                        )
                        // The new list is set before dispatching so the adapter binds the new
                        // items during the dispatched updates.
                        imageGridAdapter.mediaList = newItems
                        diffResult.dispatchUpdatesTo(imageGridAdapter)
                    } else {
                        imageGridAdapter.mediaList = newItems
                        imageGridAdapter.notifyDataSetChanged()
                    }
                } else {
                    imageGridAdapter.mediaList = newItems
                    imageGridAdapter.notifyDataSetChanged()
                }
            }
        }

        selectedMediasJob = lifecycleOwner.lifecycleScope.launch {
            store.state.selectedMedias.collectLatest { selectedMedias ->
                val oldMedias = imageGridAdapter.selectedMedias
                // Items are matched by media id only.
                val oldIds = oldMedias.map { it.media.id }.toSet()
                val newIds = selectedMedias.map { it.media.id }.toSet()
                // Edited bitmaps are compared by reference below, so a new bitmap object for the
                // same id counts as an edit.
                val oldEditedBitmaps = oldMedias.associate { it.media.id to it.media.editedBitmap }
                val newEditedBitmaps = selectedMedias.associate { it.media.id to it.media.editedBitmap }
                // The adapter gets the new selection before any notify call so rebinding sees it.
                imageGridAdapter.selectedMedias = selectedMedias

                // Ids that entered or left the selection: old {a,b} and new {b,c} give {a,c}.
                var selectionChangedIds = (oldIds - newIds) + (newIds - oldIds)
                val editedIds = newEditedBitmaps.keys
                    .filter { oldEditedBitmaps[it] !== newEditedBitmaps[it] }
                    .toSet()
                if (selectionChangedIds.isNotEmpty() || editedIds.isNotEmpty()) {
                    // A removal also refreshes every item that is still selected
                    if ((oldIds - newIds).isNotEmpty()) {
                        // In the example above a was removed, so b, still selected, is added and
                        // {a,c} grows to {a,b,c}.
                        selectionChangedIds = selectionChangedIds + newIds
                    }
                    val positionOffset = if (imageGridAdapter.showCamera) 1 else 0
                    // Every entry in the media list is checked, so the cost grows with the album
                    // size. Positions shift by one past the camera cell, and an item that was both
                    // edited and changed in selection gets both payloads.
                    imageGridAdapter.mediaList.forEachIndexed { index, model ->
                        val selectionChanged = model.id in selectionChangedIds
                        if (model.id in editedIds) {
                            imageGridAdapter.notifyItemChanged(index + positionOffset, "edited")
                        }
                        if (selectionChanged) {
                            imageGridAdapter.notifyItemChanged(index + positionOffset, "selection")
                        }
                    }
                }
            }
        }
    }

    private fun stopObserving() {
        currentAlbumJob?.cancel()
        selectedMediasJob?.cancel()
        currentAlbumJob = null
        selectedMediasJob = null
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startObserving()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopObserving()
    }

    class GridSpacingDecoration(
        private val spanCount: Int,
        private val spacing: Int,
    ) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State,
        ) {
            val position = parent.getChildAdapterPosition(view)
            // Each cell's horizontal spacing is split by column so all cells keep the same width:
            // with 3 columns and spacing 6, the columns get left/right offsets of 0/4, 2/2 and
            // 4/0. The position counts the camera cell too.
            outRect.left = spacing * (position % spanCount) / spanCount
            outRect.right = spacing - spacing * ((position % spanCount) + 1) / spanCount
            outRect.bottom = spacing
        }
    }

    companion object {
        private const val MIN_MEDIA_COUNT_FOR_FAST_SCROLLER = 30
    }
}
