/*
 * Wraps a click action so that repeated clicks on one view within debounceMillis run it only once.
 */
package ui.helpers

import android.os.SystemClock
import android.view.View

import java.util.concurrent.ConcurrentHashMap

import kotlin.math.abs

internal class DebouncedClickListener(
    private val debounceMillis: Long,
    private val action: () -> Unit,
) : View.OnClickListener {

    /**
     * Holds the last accepted click time per view id. Views that share an id, including views with
     * no id, share one timestamp.
     */
    private val lastClickTimes = ConcurrentHashMap<Int, Long>()

    override fun onClick(clickedView: View) {
        val clickedViewId = clickedView.id
        val lastClickTime = lastClickTimes[clickedViewId]
        val currentTime = SystemClock.uptimeMillis()

        // Only accepted clicks update the time, so rejected taps never extend the window. With 500
        // ms, clicks at 1000, 1400 and 1600 run at 1000 and 1600. A gap of exactly 500 is
        // rejected.
        if ((lastClickTime == null) || (abs(currentTime - lastClickTime) > debounceMillis)) {
            lastClickTimes[clickedViewId] = currentTime
            action()
        }
    }
}
