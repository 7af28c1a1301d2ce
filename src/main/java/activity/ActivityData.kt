package activity

/** An activity of the user in a conversation, sent to the server under its [value]. */
enum class ActivityData(val value: String) {
    TYPING_START("typing:start"),
    TYPING_STOP("typing:stop"),
    CONVERSATION_READ("conversation:read"),
}
