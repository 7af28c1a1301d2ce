/*
 * Loads one article and moves the view model to a success or error state. The url is parsed into
 * article id, locale and domain, and guideKitClient fetches the article. The result is written
 * into state, then the client is told of the load and, unless the article is restricted, an
 * article event is sent. A RestrictedArticleException starts the restricted-article path instead;
 * any other exception, including a bad url, yields ErrorState.
 */
package zendesk.messaging.android.internal.conversationscreen.guidearticleviewer

import androidx.lifecycle.viewModelScope
import articles.MessagingArticles
import guidekit.RestrictedArticleException
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import locale.ArticleLocales

suspend fun GuideBraleZaViewModel.loadArticleContinuation(action: LoadArticleAction, isRestrictedArticle: Boolean) {
    try {
        val articleUrlResult = try {
            Result.success(com.bumptech.glide.f_2.j(action.url))
        } catch (ex: Exception) {
            Result.failure(ex)
        }
        // Rethrows a parse failure so it reaches the general catch below.
        val articleUrl = articleUrlResult.getOrThrow()

        val metadata =
            guideKitClient.fetchArticle(
                articleUrl.articleId,
                action.url,
                articleUrl.locale,
            ).getOrThrow()

        // The url, theme and back stack are carried over from the current state, not taken from
        // action.
        state.update {
            SuccessGuideArticleState(
                url = it.url,
                title = metadata.title.orEmpty(),
                htmlBody = metadata.htmlContent.orEmpty(),
                attachments = MessagingArticles.toUploadFileInfos(metadata.articleAttachments),
                messagingTheme = it.messagingTheme,
                backStack = it.backStack,
            )
        }

        // The result of this call is not needed here.
        guideKitClient.onArticleLoaded(
            articleUrl.articleId,
            articleUrl.domain,
            ArticleLocales.parse(metadata.locale),
        )

        if (!isRestrictedArticle) {
            eventDispatcher.sendArticleEvent(articleUrl.articleId, metadata.title.orEmpty())
        }
    } catch (error: RestrictedArticleException) {
        viewModelScope.launch {
            handleRestrictedArticleContinuation(action)
        }
    } catch (ex: Exception) {
        state.update { ErrorState(url = it.url, messagingTheme = it.messagingTheme, backStack = it.backStack) }
    }
}
