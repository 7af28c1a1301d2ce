/*
 * Immutable snapshot of what an image cell draws, from image sources and text to status flags,
 * colours held as packed ints and layout direction; as a data class, states with equal fields
 * compare equal and copy() derives variants.
 */
package callback

import android.net.Uri

data class ImageCellState(
    val uri: Uri?,
    val localUri: Uri?,
    val imageType: String?,
    val messageText: String?,
    val richTextMessage: String?,
    val isError: Boolean,
    val isPending: Boolean,
    val actions: List<*>?,
    val textColor: Int,
    val errorTextColor: Int,
    val errorColorOverlay: Int,
    val errorBackgroundColor: Int,
    val backgroundColor: Int,
    val actionColor: Int,
    val actionTextColor: Int,
    val htmlCodeBlockTextColorInt: Int,
    val htmlCodeBlockBackgroundColorInt: Int,
    val errorText: String?,
    val imageCellDirection: ImageCellDirection,
    val authorizationToken: String?,
)
