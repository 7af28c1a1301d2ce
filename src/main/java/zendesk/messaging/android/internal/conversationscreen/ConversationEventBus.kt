package zendesk.messaging.android.internal.conversationscreen

import androidx.lifecycle.LifecycleCoroutineScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import zendesk.core.ui.android.internal.app.ProcessLifecycleEventObserver

internal class ConversationEventBus(
    val processLifecycleEventObserver: ProcessLifecycleEventObserver,
    val lifecycleScope: LifecycleCoroutineScope,
    private val coroutineScope: CoroutineScope
) {

    /**
     * Default rendezvous channel: send suspends until a collector of eventFlow receives the event.
     */
    internal val eventChannel = Channel<ConversationScreenEvent>()
    internal var activeJob: Job? = null

    /**
     * With receiveAsFlow, each event goes to only one collector, even when several collect.
     */
    internal val eventFlow = eventChannel.receiveAsFlow()

    fun hasActiveJob(): Boolean = activeJob?.isActive == true

    fun dispatch(
        placeholder: ScreenPlaceholder,
    ) {
        coroutineScope.launch { DispatchActionCoroutine(placeholder, this@ConversationEventBus)() }
        activeJob?.cancel()
    }
}
