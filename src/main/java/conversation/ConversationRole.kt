package conversation

/** Who a message's action comes from ([value] as the server names it); the analytics name it [analyticValue]. */
enum class ConversationRole(val value: String) {
    BOT("bot"),
    AGENT("agent"),
    SURVEY("survey");

    val analyticValue: String get() = value

    companion object {
        fun fromValue(value: String): ConversationRole = ValueLookup.fromValue(value)
    }
}
