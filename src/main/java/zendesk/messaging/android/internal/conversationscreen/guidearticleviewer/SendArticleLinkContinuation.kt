/*
 * Opens an article link in the browser, then either dispatches a view-model action when the
 * article viewer's back stack has entries or sends a back command when it is empty, and finally
 * reports the link as an article event stamped with a random UUID and the current time in
 * milliseconds.
 */
package zendesk.messaging.android.internal.conversationscreen.guidearticleviewer

import connection.ArticleEvent
import connection.ArticleLink
import java.util.Date
import java.util.UUID
import util.TimeUtils

class SendArticleLinkContinuation(
    private val model: GuideBraleZaViewModel,
    private val action: LoadArticleAction,
) {
    suspend fun invoke() {
        val commandsChannel = model.commands
        // The browser command is queued before the back-stack check, so the link opens whichever
        // branch follows.
        commandsChannel.send(LoadUrlInBrowser(action.url))

        // The `!!` throws if the view state currently holds null.
        val success = model.viewState.state.value!!.let { result ->
            result.backStack.isNotEmpty()
        }
        if (success) {
            model.dispatchAction(GuideArticleActionImpl.SECOND)
        } else {
            commandsChannel.send(GuideArticleBackAction.INSTANCE)
        }
        model.eventDispatcher.listener.invoke(
            ArticleEvent(
                id = UUID.randomUUID().toString(),
                createdAt = TimeUtils.toMillis(Date()),
                articleLink = ArticleLink(action.url),
            ),
        )
    }
}
