/*
 * Sends the current state's url to actionChannel as a ShareUrl.
 */
package zendesk.messaging.android.internal.conversationscreen.guidearticleviewer

suspend fun GuideBraleZaViewModel.emitArticleUrlContinuation() {
    actionChannel.send(ShareUrl(viewState.value.url))
}
