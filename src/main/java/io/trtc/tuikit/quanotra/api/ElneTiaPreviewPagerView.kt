/*
 * Shows a full-screen ViewPager2 of preview media with a thumbnail strip anchored over its bottom
 * edge, and keeps both in step with ElneTiaStore state. Once attached to a window whose context is
 * a LifecycleOwner, it collects the preview list, current preview media and selected media flows,
 * and redraws the pager or the strip from each. User input goes back through the store: swiping a
 * page sets the current preview media, tapping a thumbnail moves the pager, and a delete tap
 * toggles selection and shrinks the preview list. Detaching cancels the collectors and releases
 * the players held by active pages.
 */
package io.trtc.tuikit.quanotra.api

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import elnetia.listener.ThumbnailClickListener
import elnetia.preview.AlbumMediaPagerAdapter
import elnetia.preview.ThumbnailListView
import elnetia.preview.ThumbnailViewHolder
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * 相册预览 ViewPager 视图（仅 View 层）
 *
 * 封装 ViewPager2 + 缩略图列表的创建、布局和页面变化回调，
 * 屏蔽 View 层操作。
 */
internal class ElneTiaPreviewPagerView(
    context: Context,
    private val store: ElneTiaStore,
    showDeleteButton: Boolean = false
) : FrameLayout(context) {

    private val mediaViewPager: ViewPager2
    private val thumbnailListView: ThumbnailListView
    /**
     * Null until the first non-empty preview list arrives, then replaced whenever the id sequence
     * of that list changes.
     */
    internal var pagerAdapter: AlbumMediaPagerAdapter? = null

    /**
     * A getter, so every callback reads the store's state at call time rather than a captured
     * snapshot.
     */
    private val state: ElneTiaState
        get() = store.state

    init {
        mediaViewPager = createMediaViewPager()
        addView(mediaViewPager)

        // Added after the pager so it is drawn above it.
        thumbnailListView = createThumbnailListView(showDeleteButton)
        addView(thumbnailListView)
    }

    private fun createMediaViewPager(): ViewPager2 {
        return ViewPager2(context).apply {
            layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT
            )
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    val previewMedias = state.previewMedias.value
                    val currentMedia = previewMedias.getOrNull(position)
                    // 立即更新当前预览媒体，并高亮对应的缩略图
                    store.updateCurrentPreviewMedia(currentMedia)
                    // An empty id matches no thumbnail, so an out-of-range position clears the
                    // highlight.
                    val highlightId = currentMedia?.id ?: ""
                    val adapter = thumbnailListView.thumbnailAdapter
                    // Rebinding is skipped when the highlight is unchanged; only holders already
                    // on screen are rebound, and off-screen ones pick up the new highlightId when
                    // they bind later.
                    if (adapter.highlightId != highlightId) {
                        adapter.highlightId = highlightId
                        // 只重新绑定当前可见的缩略图
                        for (i in 0 until thumbnailListView.childCount) {
                            val holder = thumbnailListView.getChildViewHolder(
                                thumbnailListView.getChildAt(i)
                            ) as? ThumbnailViewHolder
                            if (holder != null) {
                                // bindingAdapterPosition is -1 while a holder is detached or being
                                // laid out, so the range check keeps it from indexing data.
                                val holderPosition = holder.bindingAdapterPosition
                                if (holderPosition >= 0 && holderPosition < adapter.data.size) {
                                    holder.bind(adapter.data[holderPosition])
                                }
                            }
                        }
                    }
                    // Runs even when the highlight did not change, so the strip scrolls back to
                    // the current item.
                    thumbnailListView.scrollToMedia(highlightId)
                }
            })
        }
    }

    private fun createThumbnailListView(showDeleteButton: Boolean): ThumbnailListView {
        return ThumbnailListView(
            context,
            showDeleteButton,
            object : ThumbnailClickListener {
                override fun onDeleteClick(media: AlbumMediaModel) {
                    val previewMedias = state.previewMedias.value
                    val index = previewMedias.indexOfFirst { it.id == media.id }

                    // Selection is toggled on every delete tap, even when the media is not in the
                    // preview list.
                    store.toggleMediaSelection(media)

                    if (index >= 0) {
                        val newList = previewMedias.toMutableList()
                        newList.removeAt(index)

                        // The removed slot's index is kept, clamped to the new last index. With
                        // three items, deleting index 2 selects index 1 and deleting index 0 shows
                        // the former second item at 0. Deleting the only item gives -1, and the
                        // current media becomes null.
                        val nextIndex = if (index > newList.size - 1) newList.size - 1 else index
                        val nextMedia = newList.getOrNull(nextIndex)
                        // The current media is written before the shortened list, so
                        // updatePreviewPager can find it when positioning the rebuilt adapter.
                        store.updateCurrentPreviewMedia(nextMedia)
                        store.updatePreviewMedias(newList)
                    }
                }

                override fun onThumbnailClick(media: AlbumMediaModel) {
                    val index = state.previewMedias.value.indexOfFirst { it.id == media.id }
                    if (index >= 0) {
                        // Smooth-scrolls; the resulting onPageSelected updates the store and the
                        // highlight.
                        mediaViewPager.setCurrentItem(index, true)
                    }
                }
            }
        ).apply {
            layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
            ).apply {
                gravity = Gravity.BOTTOM
            }
        }
    }

    // ==================== 生命周期管理 ====================

    private var previewMediasJob: Job? = null
    private var currentPreviewMediaJob: Job? = null
    private var selectedMediasJob: Job? = null

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startObserving()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopObserving()
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        if (visibility != VISIBLE) {
            // Only players are released on hiding; nothing here restarts them when the view is
            // shown again.
            pagerAdapter?.let { adapter ->
                for (holder in adapter.activeViews) {
                    holder.releasePlayer()
                }
            }
        }
    }

    private fun startObserving() {
        // Without a LifecycleOwner context nothing is collected, so the pager and strip never get
        // data.
        val lifecycleOwner = context as? LifecycleOwner ?: return

        // Cancels any earlier collectors so reattaching does not leave duplicate collectors on the
        // same flows.
        stopObserving()

        previewMediasJob = lifecycleOwner.lifecycleScope.launch {
            state.previewMedias.collect {
                updatePreviewPager()
            }
        }

        currentPreviewMediaJob = lifecycleOwner.lifecycleScope.launch {
            state.currentPreviewMedia.collect { media ->
                if (media != null) {
                    navigateToMedia(media)
                } else {
                    // A null current media stops playback on every active page.
                    pagerAdapter?.let { adapter ->
                        adapter.activeViews.forEach { it.releasePlayer() }
                    }
                }
            }
        }

        selectedMediasJob = lifecycleOwner.lifecycleScope.launch {
            state.selectedMedias.collect {
                updateThumbnailList()
            }
        }
    }

    private fun stopObserving() {
        previewMediasJob?.cancel()
        currentPreviewMediaJob?.cancel()
        selectedMediasJob?.cancel()
        previewMediasJob = null
        currentPreviewMediaJob = null
        selectedMediasJob = null
        pagerAdapter?.activeViews?.forEach { it.releasePlayer() }
    }

    // ==================== 内部操作 ====================

    /**
     * 比较两个媒体列表的顺序和 ID 是否完全一致
     */
    private fun isSameMediaSequence(a: List<AlbumMediaModel>, b: List<AlbumMediaModel>): Boolean {
        // Only ids and their order are compared, not content, so edited items still count as the
        // same sequence.
        if (a.size != b.size) return false
        for (i in a.indices) {
            if (a[i].id != b[i].id) return false
        }
        return true
    }

    private fun updatePreviewPager() {
        val medias = state.previewMedias.value
        // An empty list leaves the previous adapter and page in place.
        if (medias.isEmpty()) return

        val currentMedia = state.currentPreviewMedia.value
        val index = if (currentMedia != null) {
            medias.indexOfFirst { it.id == currentMedia.id }
        } else -1

        // If the current media is missing from the list, the pager falls back to the last page,
        // for example index 4 for five items.
        val targetIndex = if (index >= 0) index else (medias.size - 1).coerceAtLeast(0)

        val existingAdapter = pagerAdapter

        // 判断媒体列表顺序/集合是否变化（增删或重排序）
        val listChanged = existingAdapter == null ||
            !isSameMediaSequence(existingAdapter.items.toList(), medias)

        // Any change in membership or order, for example [a,b,c] becoming [a,c], rebuilds the
        // adapter and jumps without animation.
        if (listChanged) {
            // 媒体列表变化 → 创建新 adapter
            val adapter = AlbumMediaPagerAdapter(medias)
            pagerAdapter = adapter
            mediaViewPager.adapter = adapter
            mediaViewPager.setCurrentItem(targetIndex, false)
        } else {
            val oldItems = existingAdapter.items
            existingAdapter.items = medias
            if (oldItems.size != medias.size) {
                existingAdapter.notifyDataSetChanged()
            } else {
                // 逐项比较，只刷新内容真正变化的项
                for (index in medias.indices) {
                    val old = oldItems[index]
                    val new = medias[index]
                    // References are compared by identity, so only a replaced model or a replaced
                    // editedBitmap triggers a rebind; a change made in place on the same object is
                    // not noticed.
                    if (old !== new || old.editedBitmap !== new.editedBitmap) {
                        existingAdapter.notifyItemChanged(index)
                    }
                }
            }
        }
    }

    private fun navigateToMedia(media: AlbumMediaModel) {
        val medias = state.previewMedias.value
        if (medias.isEmpty()) return

        val index = medias.indexOfFirst { it.id == media.id }
        // Skipped when already on that page, so a store update that came from a swipe does not
        // call setCurrentItem again.
        if (index >= 0 && index != mediaViewPager.currentItem) {
            mediaViewPager.setCurrentItem(index, false)
        }
    }

    private fun updateThumbnailList() {
        val currentPreviewMedia = state.currentPreviewMedia.value
        // An empty id when nothing is being previewed, so no thumbnail is highlighted.
        val currentMediaId = currentPreviewMedia?.id ?: ""
        val items = state.selectedMedias.value

        if (items.isEmpty()) {
            thumbnailListView.visibility = GONE
        } else {
            thumbnailListView.visibility = VISIBLE
            val adapter = thumbnailListView.thumbnailAdapter
            adapter.data = items
            adapter.highlightId = currentMediaId
            // Every selection change rebinds the whole strip with the current highlight.
            adapter.notifyDataSetChanged()
            // Posted so the scroll runs after the strip has laid out its new data.
            thumbnailListView.post {
                thumbnailListView.scrollToMedia(currentMediaId)
            }
        }
    }

    // ==================== 公开方法 ====================

    /**
     * 动画切换缩略图列表可见性
     */
    fun animateThumbnailListVisibility(alpha: Float, translationY: Float) {
        // Both values are applied at once; no animator is started here.
        thumbnailListView.alpha = alpha
        thumbnailListView.translationY = translationY
    }

    /**
     * 设置缩略图列表距离底部的 margin
     */
    fun setThumbnailListBottomMargin(bottomMarginDp: Int) {
        thumbnailListView.setBottomMargin(bottomMarginDp)
    }
}
