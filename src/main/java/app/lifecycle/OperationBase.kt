package app.lifecycle

import android.app.Application
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.Utils
import com.selsaren.plugin_uikit.R
import loader.NativeLoader
import loader.ToastStyle
import toastapi.ToastLevel
import java.lang.ref.WeakReference

/**
 * The app's toasts: initialize once with the application, then showToast from any thread. A new
 * toast cancels the one still showing.
 */
object OperationBase {
    /** The application context: set by initialize, and by the bifuim plugin (ClearBadgePlugin) when it attaches. */
    @JvmStatic
    var appContext: Context? = null

    /**
     * The style of every toast that brings none of its own; ToastInitializer sets the app's.
     */
    var defaultLogger: ToastStyle = NativeLoader(
        R.layout.layout_toast, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, SizeUtils.dp2px(64f), 0f, 0f, Toast.LENGTH_SHORT
    )

    private var lastToast: WeakReference<Toast>? = null

    fun initialize(application: Application) {
        appContext = application
    }

    @JvmStatic
    fun nullToEmpty(value: String?): String = value ?: ""

    /**
     * Before initialize, the toast is shown on the application blankj's Utils finds.
     */
    @JvmStatic
    fun showToast(request: ToastRequest) {
        val context = appContext ?: Utils.getApp()
        Handler(Looper.getMainLooper()).post {
            lastToast?.get()?.cancel()
            val style = request.style ?: defaultLogger
            val view = style.createView(context)
            view.findViewById<TextView>(android.R.id.message)?.text = request.text
            val icon = when (request.level) {
                ToastLevel.DEFAULT -> R.mipmap.ic_default
                ToastLevel.WARNING -> R.mipmap.ic_warning
                ToastLevel.ERROR -> R.mipmap.ic_error
                ToastLevel.VALID -> R.mipmap.ic_valid
                else -> 0
            }
            // Without a level the layout's own icon, if any, stays.
            if (icon != 0) view.findViewById<ImageView>(R.id.image)?.setImageResource(icon)
            val toast = Toast(context)
            @Suppress("DEPRECATION")
            toast.view = view
            toast.setGravity(style.getGravity(), style.getXOffset(), style.getYOffset())
            toast.setMargin(style.getHorizontalMargin(), style.getVerticalMargin())
            toast.duration = request.duration
            lastToast = WeakReference(toast)
            toast.show()
        }
    }
}
