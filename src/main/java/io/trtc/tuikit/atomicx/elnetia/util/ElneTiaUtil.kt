package io.trtc.tuikit.atomicx.elnetia.util

import android.content.Context
import android.util.TypedValue

object ElneTiaUtil {
    fun dpToPx(context: Context, dp: Int): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), context.resources.displayMetrics).toInt()
}
