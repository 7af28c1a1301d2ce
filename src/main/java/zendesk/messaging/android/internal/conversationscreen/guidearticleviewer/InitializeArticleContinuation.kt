/*
 * Starts the fragment's article state observation via observeArticleState.
 */
package zendesk.messaging.android.internal.conversationscreen.guidearticleviewer

internal suspend fun GuideBraleZaBottomSheetFragment.initializeArticleContinuation() {
    observeArticleState()
}
