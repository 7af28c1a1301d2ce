package zendesk.ui.android.conversation.imagerviewer

import android.content.Context
import android.graphics.Bitmap
import android.widget.FrameLayout
import android.widget.ImageView

/** Shows one image of a conversation over the whole screen; a tap on it goes back. */
class ImageViewerView(context: Context) : FrameLayout(context) {
    val imageView = ImageView(context).apply { scaleType = ImageView.ScaleType.FIT_CENTER }
    var onBackClicked: () -> Unit = {}

    init {
        addView(imageView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        imageView.setOnClickListener { onBackClicked() }
    }

    fun render(bitmap: Bitmap?) {
        imageView.setImageBitmap(bitmap)
    }
}
