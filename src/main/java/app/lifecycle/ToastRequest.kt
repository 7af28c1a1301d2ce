package app.lifecycle

import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast
import com.blankj.utilcode.util.Utils
import style.LayoutToastStyle

/**
 * One toast to show: text (or else message) for duration, in the look style gives.
 */
class ToastRequest {
    var message: CharSequence? = null
    var text: CharSequence? = null
    var duration: Int = Toast.LENGTH_SHORT
    var style: Any? = null
}

/**
 * Shows the request on the main thread's looper. A LayoutToastStyle puts the text into its
 * layout's message view, near the top of the screen at its offset.
 */
fun ToastRequest.showToast() {
    val app = Utils.getApp()
    val content = text ?: message
    val layoutStyle = style as? LayoutToastStyle
    val toast = if (layoutStyle != null) {
        Toast(app).apply {
            val view = LayoutInflater.from(app).inflate(layoutStyle.layoutId, null)
            view.findViewById<TextView>(android.R.id.message)?.text = content
            @Suppress("DEPRECATION")
            this.view = view
            this.duration = this@showToast.duration
            setGravity(Gravity.TOP or Gravity.CENTER_HORIZONTAL, 0, layoutStyle.yOffset)
        }
    } else {
        Toast.makeText(app, content, duration)
    }
    toast.show()
}
