package messaging.rendering

import callback.ImageCellState
import zendesk.ui.android.conversation.imagecell.ImageCellView

/**
 * A tap on an image cell (was androidx.navigation.d_2 kind 2): the callback fires only when either
 * the local URI or the remote URI is set, and it is passed the text of the uri field. A null
 * callback on the view is skipped.
 */
internal class ImageCellClickCallback(
    private val state: ImageCellState,
    private val view: ImageCellView
) : () -> Unit {

    override fun invoke() {
        val imageUri = state.localUri ?: state.uri
        if (imageUri != null) {
            view.r.a?.invoke(state.uri.toString())
        }
    }
}
