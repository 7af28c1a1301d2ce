package zendesk.ui.android.conversation.conversationextension

import androidx.annotation.ColorInt

/**
 * Represents the state of the Web Extension
 *
 * @param contentState The load state ([a_2]) of the web extension content
 * @param iconColor The color used for header icons
 * @param backgroundColor The color used for header and close button backgrounds
 * @param buttonBackgroundColor The color used for the back button background
 * @param textColor The color used for header text
 * @param buttonColor The color used for the close button
 * @param indicatorColor The color used for the loading indicator
 * @param navigationButtonBackgroundColor The color used for the back button background
 * @param title The header text
 * @param url The web extension url
 * @param userAgent The web view user agent string
 *
 */
public data class ConversationExtensionState(
    val contentState: a_2,
    @ColorInt val iconColor: Int,
    @ColorInt val backgroundColor: Int,
    @ColorInt val buttonBackgroundColor: Int,
    @ColorInt val textColor: Int,
    @ColorInt val buttonColor: Int,
    @ColorInt val indicatorColor: Int,
    @ColorInt val navigationButtonBackgroundColor: Int,
    @ColorInt val focusedStateBorderColor: Int = 0,
    val title: String,
    val url: String,
    val userAgent: String,
    val showBackButton: Boolean
)
