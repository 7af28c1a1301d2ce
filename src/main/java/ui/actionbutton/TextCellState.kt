/*
 * Resolved state of an action button cell. It has the fields of TextCellProps except fallback,
 * plus nullable background, text and loading colors. No field has a default, so callers must
 * supply every value.
 */
package ui.actionbutton

import androidx.annotation.ColorInt

import conversation.ConversationRole
import conversation.ExtensionSize

public data class TextCellState(
    val text: String,
    val uri: String?,
    val isSupported: Boolean,
    val urlSource: String?,
    @ColorInt val backgroundColor: Int?,
    @ColorInt val textColor: Int?,
    val actionId: String?,
    val isLoading: Boolean,
    val size: ExtensionSize,
    @ColorInt val loadingColor: Int?,
    val sourceType: ConversationRole,
) {

    /**
     * Prints under the name ActionButtonState and lists every field in declaration order.
     */
    public override fun toString(): String =
        "ActionButtonState(text=$text, uri=$uri, isSupported=$isSupported, urlSource=$urlSource, " +
            "backgroundColor=$backgroundColor, textColor=$textColor, actionId=$actionId, isLoading=$isLoading, " +
            "size=$size, loadingColor=$loadingColor, sourceType=$sourceType)"
}
