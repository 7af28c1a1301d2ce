package text

/**
 * A text layer's content: its lines, text colour, and the background colour of background mode
 * (null for plain text).
 */
data class TextLayerInfo(
    val lines: List<String>,
    val textColor: Int,
    val backgroundColor: Int?,
)

interface TextInputListener {
    fun onTextInputConfirmed(textLayerInfo: TextLayerInfo)
    fun onTextInputCancelled()
}
