package zendesk.conversationkit.android

/** The success counterpart of [Failure]: an event that carries what a call produced. */
sealed class DataResult<out T> : ConversationKitEvent() {
    abstract val value: T

    data class Success<out T>(override val value: T) : DataResult<T>()
}
