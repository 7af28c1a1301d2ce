package exceptions

/** No conversation with the id asked for is stored. */
class ConversationNotFoundException(id: String? = null) : Exception("conversation $id not found")

/** No message with the id asked for is stored. */
class MessageNotFoundException(id: String? = null) : Exception("message $id not found")

/** The conversation has no older messages to load. */
class NoMoreMessagesException : Exception("no more messages")

/** No proactive message with the id asked for is stored. */
class ProactiveMessageNotFoundException : Exception("proactive message not found")

/** No user is stored: nobody has logged in or been created yet. */
class UserNotFoundException : Exception("no user")

/** The JWT is malformed or past its expiry. */
class InvalidJwtException : Exception("invalid jwt")

/** The server refused the user's credentials. */
class UnauthorizedException(cause: Throwable? = null) : Exception("unauthorized", cause)

/** The server revoked the user's access; the user is logged out. */
class UserAccessRevokedException(cause: Throwable? = null) : Exception("user access revoked", cause)
