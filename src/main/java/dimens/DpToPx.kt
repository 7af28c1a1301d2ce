package dimens

import android.content.res.Resources

/** Converts dp to whole pixels with the display's density, rounding to the nearest pixel. */
fun dpToPx(dp: Float): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
