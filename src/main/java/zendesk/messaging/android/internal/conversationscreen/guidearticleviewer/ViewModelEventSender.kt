/*
 * Sends the Initialize event into the view model's input.
 */
package zendesk.messaging.android.internal.conversationscreen.guidearticleviewer

internal suspend fun sendViewModelEvent(guideBraleZaViewModel: GuideBraleZaViewModel) {
    // This suspends for as long as the send itself does.
    guideBraleZaViewModel.input.send(
        GuideArticleViewModelEventType.Initialize
    )
}
