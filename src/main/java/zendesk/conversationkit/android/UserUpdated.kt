/*
 * Carries the updated User as a ConversationKitResult, and equality, hashing and the string form
 * all come from that one User.
 */
package zendesk.conversationkit.android

import model.User

class UserUpdated(val user: User) : ConversationKitResult() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is UserUpdated) return false

        if (user != other.user) return false

        return true
    }
    override fun hashCode(): Int {
        return user.hashCode()
    }

    override fun toString(): String {
        return "UserUpdated(user=$user)"
    }
}
