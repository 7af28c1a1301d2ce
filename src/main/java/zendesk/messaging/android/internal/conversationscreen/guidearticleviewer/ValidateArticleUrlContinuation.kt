/*
 * Sends a requested url either to the viewer or to the browser. A url that guideKitClient accepts
 * sets LoadingState and starts loading in viewModelScope; any other url is sent as
 * LoadUrlInBrowser.
 */
package zendesk.messaging.android.internal.conversationscreen.guidearticleviewer

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

suspend fun GuideBraleZaViewModel.validateArticleUrlContinuation(action: GuideArticleActionType) {
    // Any action other than LoadArticleAction throws ClassCastException here.
    val loadArticleAction = action as LoadArticleAction
    val isValidUrl = guideKitClient.isValidUrl(loadArticleAction.url)
    if (isValidUrl) {
        state.update {
            // Keep the currently shown article in the history when moving to another url.
            val items = if (it is SuccessGuideArticleState &&
                it.url != loadArticleAction.url
            ) {
                // Showing A and opening B appends A to backStack; reopening A adds nothing.
                it.backStack + it.url
            } else {
                it.backStack
            }

            LoadingState(backStack = items, url = loadArticleAction.url, messagingTheme = it.messagingTheme)
        }

        viewModelScope.launch {
            load(loadArticleAction)
        }
    } else {
        actionChannel.send(LoadUrlInBrowser(action.url))
    }
}
