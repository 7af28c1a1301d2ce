package popup

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Rect
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import app.elnetia.AlbumAdapter
import app.elnetia.PopupLayout
import io.trtc.tuikit.quanotra.api.AlbumModel
import io.trtc.tuikit.quanotra.api.ElneTiaStore

/**
 * The album list that drops down below AlbumListView. AlbumListView builds the views on its first
 * attach; this panel places them, animates them and switches the album picked.
 */
class PopupPanel(
    private val context: Context,
    val store: ElneTiaStore,
    private val albumListRect: Rect?,
    val visibilityListener: PopupVisibilityListener,
) {
    var isShowing = false
    var isAnimating = false
    @JvmField var dismissable = true
    @JvmField var anchorView: View? = null
    var contentContainer: FrameLayout? = null
    var popupLayout: PopupLayout? = null
    var dimView: View? = null
    var clipContainer: FrameLayout? = null
    var recyclerView: RecyclerView? = null
    var adapter: AlbumAdapter? = null
    var translationAnimator: Animator? = null
    var alphaAnimator: Animator? = null

    /**
     * The panel area in the container: from the anchor's bottom, albumListRect's height or the rest
     * of the container. anchor null uses anchorView.
     */
    fun positionTopArea(anchor: View?): Rect {
        val container = contentContainer ?: return Rect()
        val view = anchor ?: anchorView
        var top = 0
        if (view != null) {
            val anchorXY = IntArray(2)
            val containerXY = IntArray(2)
            view.getLocationInWindow(anchorXY)
            container.getLocationInWindow(containerXY)
            top = anchorXY[1] - containerXY[1] + view.height
        }
        val bottom = albumListRect?.let { top + it.height() } ?: container.height
        return Rect(0, top, container.width, maxOf(top, bottom))
    }

    fun onAlbumClick(album: AlbumModel) {
        store.switchToAlbum(album)
        dismiss()
    }

    /**
     * Slides the list back up and fades the dim out; a panel that is hidden or still moving stays.
     */
    fun dismiss() {
        if (!isShowing || isAnimating) return
        val list = recyclerView ?: return
        isShowing = false
        isAnimating = true
        visibilityListener.onVisibilityChanged(false)
        animateTranslationY(list, list.translationY, -list.height.toFloat(), object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                translationAnimator = null
                isAnimating = false
                popupLayout?.alpha = 0f
            }
        })
        dimView?.let { animateAlpha(it, it.alpha, 0f) }
    }

    fun animateTranslationY(view: View, from: Float, to: Float, endListener: Animator.AnimatorListener) {
        translationAnimator?.cancel()
        translationAnimator = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, from, to).apply {
            duration = ANIMATION_DURATION_MS
            addListener(endListener)
            start()
        }
    }

    fun animateAlpha(view: View, from: Float, to: Float) {
        alphaAnimator?.cancel()
        alphaAnimator = ObjectAnimator.ofFloat(view, View.ALPHA, from, to).apply {
            duration = ANIMATION_DURATION_MS
            start()
        }
    }

    companion object {
        private const val ANIMATION_DURATION_MS = 250L

        fun applyBounds(view: View, rect: Rect) {
            val params = view.layoutParams as? FrameLayout.LayoutParams
                ?: FrameLayout.LayoutParams(rect.width(), rect.height())
            params.width = rect.width()
            params.height = rect.height()
            params.leftMargin = rect.left
            params.topMargin = rect.top
            view.layoutParams = params
        }
    }
}
