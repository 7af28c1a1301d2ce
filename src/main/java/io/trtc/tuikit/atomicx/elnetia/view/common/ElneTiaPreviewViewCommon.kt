package io.trtc.tuikit.atomicx.elnetia.view.common

import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import io.trtc.tuikit.quanotra.api.ElneTiaPreviewPagerView
import io.trtc.tuikit.quanotra.api.ElneTiaStore

/**
 * Layout and visibility shared by the preview overlays: the pager fills root, the header sits on
 * top and the bottom bar at the bottom. The overlay starts hidden.
 */
class ElneTiaPreviewViewCommon(
    private val root: FrameLayout,
    private val store: ElneTiaStore,
    private val headerView: View,
    private val bottomBar: View,
) {
    private val pagerView = ElneTiaPreviewPagerView(root.context, store)

    init {
        root.addView(pagerView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        root.addView(headerView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP))
        root.addView(bottomBar, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, bottomBar.layoutParams?.height ?: FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM))
        pagerView.setThumbnailListBottomMargin(56)
        root.visibility = View.GONE
    }

    fun show() {
        root.visibility = View.VISIBLE
    }

    /**
     * Hides the overlay and ends the preview, which also stops any video.
     */
    fun hide() {
        root.visibility = View.GONE
        store.updateCurrentPreviewMedia(null)
    }

    fun onEnterEditMode() = setBarsVisible(false)

    fun onExitEditMode() = setBarsVisible(true)

    private fun setBarsVisible(visible: Boolean) {
        val visibility = if (visible) View.VISIBLE else View.GONE
        headerView.visibility = visibility
        bottomBar.visibility = visibility
        pagerView.animateThumbnailListVisibility(if (visible) 1f else 0f, 0f)
    }
}
