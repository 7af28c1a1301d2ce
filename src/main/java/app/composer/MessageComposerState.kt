/*
 * Holds what a composer renders from; gallerySupported, cameraSupported and the two menu colors
 * also configure the attachment menu.
 */
package app.composer

data class MessageComposerState(
    val enabled: Boolean,
    val cameraSupported: Boolean,
    val gallerySupported: Boolean,
    val showAttachment: Boolean,
    val visibility: Int,
    val inputMaxLength: Int,
    val sendButtonColor: Int,
    val attachButtonColor: Int,
    val borderColor: Int,
    val focusedBorderColor: Int,
    val textColor: Int,
    val menuTextColor: Int,
    val menuBackgroundColor: Int,
    val composerText: String
)
