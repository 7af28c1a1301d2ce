package dimens

import android.view.View

object DimensUtils {
    /**
     * Converts dp to whole pixels with the view's display density, rounding to the nearest pixel.
     */
    @JvmStatic
    fun dp(view: View, value: Int): Int =
        (value * view.resources.displayMetrics.density + 0.5f).toInt()
}
