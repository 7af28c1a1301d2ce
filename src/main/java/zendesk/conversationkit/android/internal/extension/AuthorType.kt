package zendesk.conversationkit.android.internal.extension

/** Who on the business side wrote a message: a bot, or an agent (a person). */
internal enum class AuthorType {
    BOT,
    AGENT,
}
