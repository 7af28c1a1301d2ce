/*
 * ConversationScreenEvent carrying a list of local attachments with one conversation id.
 */
package zendesk.messaging.android.internal.conversationscreen

import files.LocalAttachment as UploadedFile

internal data class UploadFiles(
    val uploads: List<UploadedFile>,
    val conversationId: String
) : ConversationScreenEvent()
