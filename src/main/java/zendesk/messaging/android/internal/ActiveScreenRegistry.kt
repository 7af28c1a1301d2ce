package zendesk.messaging.android.internal

import kotlinx.coroutines.flow.MutableStateFlow

/** A conversation screen, by the conversation it shows. */
internal data class ConversationScreenRoute(val conversationId: String)

/** The conversation screens that are open, the last opened at the end. */
internal object ActiveScreenRegistry {
    val activeScreens = mutableListOf<ConversationScreenRoute>()
}

/** The conversation screen the user sees now, null while none shows. */
internal object ActiveConversationRegistry {
    val visibleScreens = MutableStateFlow<ConversationScreenRoute?>(null)
    val visibleScreen get() = visibleScreens.value
}
