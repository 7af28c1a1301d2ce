/*
 * Forwards RecyclerView scroll events to FastScroller: a vertical scroll or the start of a list
 * drag repositions and shows the thumb and restarts the 2 s hide timer. Events are ignored while
 * the scroller is disabled or while its own drag is moving the list.
 */
package elnetia.grid

import androidx.recyclerview.widget.RecyclerView

/**
 * 内部的 RecyclerView 滚动监听，用于同步滑块位置。
 */
internal class FastScrollerListener(private val fastScroller: FastScroller) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // During a thumb drag, the list scrolls because of the drag, and reacting here would
        // overwrite the finger-driven thumbOffset.
        if (!fastScroller.isEnabled || fastScroller.isDragging) {
            return
        }

        // 用户开始拖动列表时即显示滑块，并重新计时自动隐藏
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            FastScroller.updateThumbPosition(fastScroller)
            FastScroller.showThumb(fastScroller)
            fastScroller.removeCallbacks(fastScroller.hideTask)
            fastScroller.postDelayed(fastScroller.hideTask, 2000L)
        }
    }

    override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
        if (!fastScroller.isEnabled || fastScroller.isDragging) {
            return
        }
        FastScroller.updateThumbPosition(fastScroller)
        // Callbacks with dy 0 still update the position but do not show the thumb.
        if (dy == 0) {
            return
        }
        FastScroller.showThumb(fastScroller)
        fastScroller.removeCallbacks(fastScroller.hideTask)
        fastScroller.postDelayed(fastScroller.hideTask, 2000L)
    }
}
