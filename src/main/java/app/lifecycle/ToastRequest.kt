package app.lifecycle

import android.widget.Toast
import loader.ToastStyle
import toastapi.ToastLevel

/**
 * One toast to show: its text, duration, level (the icon) and, when set, a style of its own in
 * place of OperationBase.defaultLogger.
 */
class ToastRequest {
    var text: CharSequence? = null
    // Some callers name the text message.
    var message: CharSequence? by ::text
    var duration: Int = Toast.LENGTH_SHORT
    var level: ToastLevel? = null
    var style: ToastStyle? = null
}

fun ToastRequest.showToast() = OperationBase.showToast(this)
