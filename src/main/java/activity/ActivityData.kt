package activity

/** An activity of the user in a conversation that the server is told of, under the type the server knows it by. */
enum class ActivityData(val type: String) {
    TYPING_START("typing:start"),
    TYPING_STOP("typing:stop"),
    CONVERSATION_READ("conversation:read"),
}
