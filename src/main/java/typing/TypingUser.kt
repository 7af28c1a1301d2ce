package typing

/** Who is typing in the conversation: nobody, or an agent (messagelog.ActiveTypingUser). */
abstract class TypingUser {
    object None : TypingUser()
}
