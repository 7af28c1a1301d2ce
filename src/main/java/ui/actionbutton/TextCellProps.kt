/*
 * Immutable input for an action button cell: the label plus an optional link, fallback, source and
 * action id. By default it is supported, not loading, full size and from the bot role.
 */
package ui.actionbutton

import conversation.ConversationRole
import conversation.ExtensionSize

public data class TextCellProps constructor(
    public val text: String,
    public val uri: String? = null,
    public val fallback: String? = null,
    public val isSupported: Boolean = true,
    public val urlSource: String? = null,
    public val actionId: String? = null,
    public val isLoading: Boolean = false,
    public val size: ExtensionSize = ExtensionSize.FULL,
    public val sourceType: ConversationRole = ConversationRole.BOT,
) {

    /**
     * The printed name is ActionButton, not the class name, so log lines read ActionButton(...).
     */
    public override fun toString(): String =
        "ActionButton(text=$text, uri=$uri, fallback=$fallback, isSupported=$isSupported, " +
            "urlSource=$urlSource, actionId=$actionId, isLoading=$isLoading, size=$size, sourceType=$sourceType)"
}
