// Stands in for the Zendesk UI library's text cell state (the library is not served), with the
// fields in the order TextCellStateMapper gives them. [labelColor] is the side the cell stands on
// (com.bumptech.glide.c_2.r), [actions] the action buttons and [menuItems] the long-press menu.
package textcell

import menu.ContextualMenuItem
import ui.actionbutton.TextCellProps

data class TextCellState(
    val messageText: String = "",
    val htmlText: String? = null,
    val actions: List<TextCellProps>? = null,
    val menuItems: List<ContextualMenuItem> = emptyList(),
    val isAiBadgeEnabled: Boolean = false,
    val maxWidth: Int = 0,
    val paddingStart: Int = 0,
    val paddingEnd: Int = 0,
    val textColor: Int? = null,
    val baseColor: Int? = null,
    val labelColor: Int = 0,
    val paddingTop: Int = 0,
    val paddingBottom: Int = 0,
    val bubbleColor: Int? = null,
    val timeColor: Int? = null,
    val linkColor: Int? = null,
    val textSize: Int = 0,
)
