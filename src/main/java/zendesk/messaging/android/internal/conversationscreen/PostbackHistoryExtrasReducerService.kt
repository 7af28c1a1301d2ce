package zendesk.messaging.android.internal.conversationscreen

import app.serialization.MessageAction
import app.serialization.Postback
import app.serialization.TextMessage as TextContent
import kotlinx.coroutines.CoroutineDispatcher
import messagelog.TextMessage

/**
 * Works out what a postback's new [ResultState] changes on the screen: its button loads while the
 * postback is sent (through [itemsBuilder]'s loading state), and the error banner shows when it failed.
 */
internal class PostbackHistoryExtrasReducerService(
    private val itemsBuilder: ConversationItemsBuilder,
    val defaultDispatcher: CoroutineDispatcher,
) {
    companion object {
        fun reduce(
            postbackHistoryExtras: MutableMap<Int, Boolean>,
            actionId: String,
            status: ResultState,
            messageLog: List<MessagingItem>,
            service: PostbackHistoryExtrasReducerService,
        ): MessageLogEntryUpdatedPostback {
            // Keyed by the action id's hash; only loading postbacks are kept.
            val statuses = HashMap(postbackHistoryExtras)
            if (status == ResultState.LOADING) statuses[actionId.hashCode()] = true else statuses.remove(actionId.hashCode())
            val log = messageLog.map { item ->
                val content = (item as? TextMessage)?.message?.content as? TextContent
                val actions = content?.actions
                if (actions == null || actions.none { it.id == actionId }) return@map item
                val loading = actions.filterIsInstance<Postback>().associate { it.id to if (statuses[it.id.hashCode()] == true) ResultState.LOADING else null }
                val updated = ArrayList<MessageAction>().also { service.itemsBuilder.applyLoadingState(actions, loading, it) }
                item.copy(message = item.message.copy(content = content.copy(actions = updated)))
            }
            return MessageLogEntryUpdatedPostback(log, status == ResultState.FAILED, statuses)
        }
    }
}
