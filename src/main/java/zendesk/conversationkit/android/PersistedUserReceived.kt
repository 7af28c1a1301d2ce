/*
 * Result value wrapping one User; equality compares the wrapped user.
 */
package zendesk.conversationkit.android

import model.User

data class PersistedUserReceived(val user: User) : ConversationKitResult()
