/*
 * Launches placeholder dispatches on a coroutine scope and cancels any tracked activeJob. Its two
 * observe methods run a ConversationVisibilityCheck when the app goes to the background or when
 * the set of visible screens changes. eventChannel is exposed to readers as eventFlow.
 */
package zendesk.messaging.android.internal.conversationscreen

import androidx.lifecycle.LifecycleCoroutineScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import zendesk.core.ui.android.internal.app.ProcessLifecycleEventObserver
import zendesk.messaging.android.internal.ActiveConversationRegistry

internal class ConversationEventBus(
    val processLifecycleEventObserver: ProcessLifecycleEventObserver,
    val lifecycleScope: LifecycleCoroutineScope,
    val scope: CoroutineScope
) {

    /**
     * Channel() with no capacity is a rendezvous channel, so each send suspends until a collector
     * of eventFlow takes the element.
     */
    internal val eventChannel = Channel<ScreenUpdateBase>()
    internal var activeJob: Job? = null

    /**
     * receiveAsFlow hands each element to exactly one collector, even when there are several
     * collectors.
     */
    internal val eventFlow = eventChannel.receiveAsFlow()

    fun hasActiveJob(): Boolean = activeJob?.isActive == true

    fun dispatch(
        placeholder: ScreenPlaceholder,
    ) {
        // dispatchAction runs in a new coroutine on scope, and only then is activeJob cancelled; a
        // null activeJob is skipped.
        scope.launch { dispatchAction(placeholder) }
        activeJob?.cancel()
    }

    /** Stops the user's typing in [conversationId] once the app goes to the background. */
    suspend fun observeConversationEvents(conversationId: String) {
        // Only false emissions start the check; true values are ignored.
        processLifecycleEventObserver.flow.collect { if (!it) ConversationVisibilityCheck(this, conversationId)() }
    }

    /** Stops the user's typing in [conversationId] once no conversation screen shows. */
    suspend fun observeConversationUpdates(conversationId: String) {
        ActiveConversationRegistry.visibleScreens.collect { ConversationVisibilityCheck(this, conversationId)() }
    }
}
