package helpers

import android.util.Base64
import app.serialization.AuthorType as MessageAuthorType
import app.serialization.Conversation
import model.User
import zendesk.conversationkit.android.internal.extension.AuthorType

/**
 * The Authorization header for a user's calls: the JWT of a logged-in user, else the anonymous
 * user's id and session token.
 */
internal fun authorizationHeader(user: User): String? = when {
    user.jwt != null -> "Bearer ${user.jwt}"
    user.sessionToken != null ->
        "Basic " + Base64.encodeToString("${user.id}:${user.sessionToken}".toByteArray(), Base64.NO_WRAP)
    else -> null
}

/**
 * Who wrote the last business message of [conversation]: an agent when its metadata names one,
 * else a bot; null when the business has not written yet.
 */
internal fun lastAuthorType(conversation: Conversation?): AuthorType? {
    val last = conversation?.messages?.lastOrNull { it.author.type == MessageAuthorType.BUSINESS } ?: return null
    return if (last.metadata?.get("__zendesk_msg.agent.id") != null) AuthorType.AGENT else AuthorType.BOT
}
