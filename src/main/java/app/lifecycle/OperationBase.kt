package app.lifecycle

import android.content.Context

object OperationBase {
    /** The application context, set by the bifuim plugin (ClearBadgePlugin) when it attaches. */
    @JvmStatic
    var appContext: Context? = null

    @JvmStatic
    fun nullToEmpty(value: String?): String = value ?: ""

    @JvmStatic
    fun showToast(request: ToastRequest) = request.showToast()
}
