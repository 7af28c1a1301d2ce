package app.common

import android.app.Application
import android.content.Context
import android.util.TypedValue

/**
 * The SmartShow common library's state: the application that CommonLibInitializer records, and the
 * sizes the top snackbar reads from it.
 */
object CommonLibState {
    @JvmField
    val lock = Any()

    @JvmField
    var initialized = false

    @JvmStatic
    lateinit var application: Application

    @JvmStatic
    val context: Context
        get() = application

    /** The status bar's height in pixels, 0 when the platform names no such dimension. */
    @JvmStatic
    fun topInset(): Int {
        val resources = application.resources
        val id = resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) resources.getDimensionPixelSize(id) else 0
    }

    /** The theme's action bar height in pixels. */
    @JvmStatic
    fun barHeight(): Int {
        val value = TypedValue()
        if (!application.theme.resolveAttribute(android.R.attr.actionBarSize, value, true)) return 0
        return TypedValue.complexToDimensionPixelSize(value.data, application.resources.displayMetrics)
    }

    @JvmStatic
    fun dpToPx(dp: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, application.resources.displayMetrics).toInt()

    @JvmStatic
    fun wrapSp(sp: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, application.resources.displayMetrics).toInt()
}
