package io.trtc.tuikit.quanotra.api

import android.content.Context
import android.util.TypedValue

/**
 * Unit conversions of the picker views. The name argument only tells which parameter held the
 * context at the call site.
 */
object ElneTiaDimens {
    fun applyDimension(context: Context, name: String, unit: Int, value: Number): Float =
        TypedValue.applyDimension(unit, value.toFloat(), context.resources.displayMetrics)

    fun px(context: Context, name: String, unit: Int, value: Number): Float =
        applyDimension(context, name, unit, value)

    fun dpToPx(dp: Float, context: Context): Float =
        applyDimension(context, "context", TypedValue.COMPLEX_UNIT_DIP, dp)
}
