/*
 * Holds the colors, back-button flag and optional title for a conversation extension header.
 */
package app.state

internal data class ConversationExtensionHeaderState(
    val backgroundColor: Int,
    val buttonBackgroundColor: Int,
    val iconColor: Int,
    val focusedBorderColor: Int,
    val showBackButton: Boolean,
    val title: String?,
    val titleColor: Int,
)
