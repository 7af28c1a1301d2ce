package loader

import android.content.Context
import android.view.View

/**
 * How a toast looks and where it sits. The view it creates shows the text in a TextView with id
 * android.R.id.message.
 */
interface ToastStyle {
    fun createView(context: Context): View
    fun getGravity(): Int
    fun getXOffset(): Int
    fun getYOffset(): Int
    fun getHorizontalMargin(): Float
    fun getVerticalMargin(): Float
    fun getDuration(): Int
}
