/*
 * Runs one of two no-argument actions on a ConversationScreenCoordinator, chosen by which
 * constructor is called. The (conversationId, holder) order sets kind 0, which loads the
 * conversation. The (holder, conversationId) order sets kind 1, which passes the id to
 * onBackButtonClicked.
 */
package zendesk.messaging.android.internal.conversationscreen

import kotlinx.coroutines.launch

// kind 0 loads the conversation, kind 1 forwards the back button click
internal class ConversationLoadAction private constructor(
    private val holder: ConversationScreenCoordinator,
    private val conversationId: String?,
    private val kind: Int,
) : () -> Unit {

    constructor(conversationId: String?, holder: ConversationScreenCoordinator) : this(
        holder = holder,
        conversationId = conversationId,
        kind = 0,
    )

    constructor(holder: ConversationScreenCoordinator, conversationId: String?) : this(
        holder = holder,
        conversationId = conversationId,
        kind = 1,
    )

    override fun invoke(): Unit {
        if (kind != 0) {
            return holder.onBackButtonClicked.invoke(conversationId)
        }
        // With a null id, kind 0 does nothing.
        conversationId?.let {
            val loader = holder.conversationScreenViewModel.conversationLoader
            val loadJob = loader.loadJob
            // A running load is cancelled, otherwise the loading state is dispatched
            if (loadJob != null && !loadJob.isCompleted) {
                loader.loadJob?.cancel()
            } else {
                loader.dispatch(ConversationLoadStarted(it))
            }
            // A new load is always launched after the check, so a running load is replaced. Its
            // job is stored for the next call to test.
            loader.loadJob = loader.scope.launch {
                loader.loadConversation(it)
            }
        }
    }
}
