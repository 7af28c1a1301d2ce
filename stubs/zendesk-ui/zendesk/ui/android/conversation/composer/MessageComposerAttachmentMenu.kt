// Stand-in for the Zendesk UI library's composer attachment menu (the library is not served): the camera and
// gallery items, each shown when supported; a tap hands the item's id (R.id.menu_item_camera or
// R.id.menu_item_gallery) to the listener.
package zendesk.ui.android.conversation.composer

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import zendesk.ui.android.R

class MessageComposerAttachmentMenu(context: Context) : LinearLayout(context) {
    private val camera = item(R.id.menu_item_camera, R.string.zuia_option_camera)
    private val gallery = item(R.id.menu_item_gallery, R.string.zuia_option_gallery)
    private var onItemClick: (Int) -> Unit = {}

    init {
        orientation = VERTICAL
    }

    private fun item(itemId: Int, label: Int) = TextView(context).apply {
        id = itemId
        setText(label)
        setPadding(48, 32, 48, 32)
        setOnClickListener { onItemClick(itemId) }
        addView(this)
    }

    fun setCameraSupported(supported: Boolean) {
        camera.visibility = if (supported) VISIBLE else GONE
    }

    fun setGallerySupported(supported: Boolean) {
        gallery.visibility = if (supported) VISIBLE else GONE
    }

    fun setMenuTextAndIconColor(color: Int) {
        camera.setTextColor(color)
        gallery.setTextColor(color)
    }

    fun setOnItemClickListener(listener: (Int) -> Unit) {
        onItemClick = listener
    }
}
