package zendesk.messaging.android.internal.conversationscreen.guidearticleviewer

import ak.MessagingTheme
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import guidekit.ArticleUrl
import guidekit.GuideKit
import guidekit.RestrictedArticleException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The article viewer's view model: it loads the help center article of [url] (and the articles its
 * links lead to) into [viewState] once its [input] says Initialize, and sends the viewer what to do outside it through [actionChannel].
 * [GuideArticleActionImpl.FIRST] shares the article, SECOND goes back, THIRD loads it again.
 */
class GuideBraleZaViewModel(url: String, val guideKitClient: GuideKit = GuideKit()) : ViewModel() {
    val state = MutableStateFlow<GuideArticleViewState>(IdleState(emptyList(), url, MessagingTheme.DEFAULT))
    val viewState: StateFlow<GuideArticleViewState> get() = state
    val actionChannel = Channel<GuideArticleCommandType>(Channel.UNLIMITED)
    val input = Channel<GuideArticleViewModelEventType>(Channel.UNLIMITED)

    init {
        viewModelScope.launch {
            for (event in input) when (event) {
                // The viewer's view is there: the article shown loads.
                GuideArticleViewModelEventType.Initialize -> dispatch(LoadArticleAction(state.value.url))
            }
        }
    }

    fun dispatch(action: GuideArticleActionType) {
        viewModelScope.launch {
            when (action) {
                is LoadArticleAction -> validateArticleUrlContinuation(action)
                is OpenAttachmentAction -> openAttachmentContinuation(action)
                is RefreshThemeAction -> state.update { it.copyWith(it.backStack, it.url, action.theme) }
                GuideArticleActionImpl.FIRST -> emitArticleUrlContinuation()
                GuideArticleActionImpl.SECOND -> back()
                GuideArticleActionImpl.THIRD -> state.value.let { current ->
                    state.value = LoadingState(current.backStack, current.url, current.messagingTheme)
                    load(LoadArticleAction(current.url))
                }
            }
        }
    }

    /** Shows the article before this one, or closes the viewer on the first. */
    private suspend fun back() {
        val current = state.value
        val previous = current.backStack.lastOrNull() ?: return actionChannel.send(GuideArticleBackAction.INSTANCE)
        state.value = LoadingState(current.backStack.dropLast(1), previous, current.messagingTheme)
        load(LoadArticleAction(previous))
    }

    /** Loads the article of [action]; a restricted one opens in the browser instead, anything else failing shows the error. */
    suspend fun load(action: LoadArticleAction) {
        try {
            val articleUrl = ArticleUrl.parse(action.url)
            val article = guideKitClient.fetchArticle(articleUrl.articleId, action.url, articleUrl.locale).getOrThrow()
            val attachments = article.articleAttachments.map { ZendeskAttachment(it.id, it.fileName, it.contentUrl, it.contentType, it.size) }
            state.update { SuccessGuideArticleState(it.backStack, it.url, article.title.orEmpty(), article.htmlContent.orEmpty(), attachments, it.messagingTheme) }
        } catch (error: RestrictedArticleException) {
            actionChannel.send(LoadUrlInBrowser(action.url))
            back()
        } catch (error: Exception) {
            if (error is CancellationException) throw error
            state.update { ErrorState(it.backStack, it.url, it.messagingTheme) }
        }
    }
}
