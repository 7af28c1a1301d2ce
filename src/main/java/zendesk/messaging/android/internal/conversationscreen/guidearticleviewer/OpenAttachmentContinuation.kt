/*
 * Opens an attachment by sending its url to actionChannel as LoadUrlInBrowser.
 */
package zendesk.messaging.android.internal.conversationscreen.guidearticleviewer

suspend fun GuideBraleZaViewModel.openAttachmentContinuation(action: OpenAttachmentAction) {
    actionChannel.send(LoadUrlInBrowser(action.attachment.url))
}
