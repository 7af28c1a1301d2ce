package messagelog

import typing.TypingUser

/** An agent typing in the conversation, shown with their avatar. */
data class ActiveTypingUser(val avatarUrl: String?) : TypingUser()
