/*
 * ConversationScreenEvent holding only a conversation id, with no file list.
 */
package zendesk.messaging.android.internal.conversationscreen

internal data class UploadFilesForRestoredUris(val conversationId: String) : ConversationScreenEvent()
