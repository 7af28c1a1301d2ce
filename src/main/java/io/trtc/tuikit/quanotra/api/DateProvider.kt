package io.trtc.tuikit.quanotra.api

/**
 * Date (seconds) of the item at an adapter position, 0 for none; the fast scroller shows it.
 */
interface DateProvider {
    fun getDateForPosition(position: Int): Long
}
