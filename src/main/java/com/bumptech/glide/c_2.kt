package com.bumptech.glide

import android.content.Context
import android.net.Uri
import android.view.Gravity
import android.webkit.MimeTypeMap
import app.serialization.BuyMessage
import app.serialization.Link
import app.serialization.Postback
import app.serialization.TextMessage
import app.serialization.WebViewAction
import bubble.MessageDirection
import bubble.MessagePosition
import conversation.ConversationRole
import conversation.ExtensionSize
import ui.actionbutton.TextCellProps

/**
 * Holds the application context; NetworkInitializer sets it and WSManager reads it. [v] tells a
 * file's mime type for the messaging screen; [r] and [q] give a text cell its side and action buttons.
 */
object c_2 {
    lateinit var mContext: Context

    /** The mime type of [uri]: what the content resolver reports for it, else what its extension names. */
    fun v(uri: Uri): String = (if (::mContext.isInitialized) mContext.contentResolver.getType(uri) else null)
        ?: MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(uri.toString())) ?: "application/octet-stream"

    /** The side a message's cell stands on: the user's own messages on the end side, the others on the start. */
    fun r(position: MessagePosition, direction: MessageDirection): Int =
        if (direction == MessageDirection.OUTBOUND) Gravity.END else Gravity.START

    /**
     * The action buttons of a text message's [content] (null for other content): links and web views
     * with their uri and source, postbacks with their id; a buy action shows as not supported; replies
     * and the others show none.
     */
    fun q(content: Any?, context: Context): List<TextCellProps>? = (content as? TextMessage)?.actions?.mapNotNull { action ->
        when (action) {
            is Link -> TextCellProps(action.text, action.uri, urlSource = "LINK_MESSAGE_ACTION", actionId = action.id,
                sourceType = ConversationRole.fromValue(action.sourceType.name.lowercase()))
            is WebViewAction -> TextCellProps(action.text, action.uri, action.fallback, urlSource = "WEBVIEW_MESSAGE_ACTION",
                actionId = action.id, size = ExtensionSize.valueOf(action.size.name), sourceType = ConversationRole.fromValue(content.sourceType.name.lowercase()))
            is Postback -> TextCellProps(action.text, actionId = action.id, isLoading = action.isLoading)
            is BuyMessage -> TextCellProps(action.text, action.uri, isSupported = false, actionId = action.id)
            else -> null
        }
    }
}
