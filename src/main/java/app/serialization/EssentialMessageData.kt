/*
 * Holds one message's core fields as a serializable record and builds new user-authored messages.
 * Equality, hashing and text form all build a MessageEssentials from the record, so two instances
 * match exactly when those wrappers match. create gives the new message the same current time for
 * both timestamps and one random identifier for both id and localId.
 */
package app.serialization

import java.util.Date
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable
data class EssentialMessageData(
    val id: String,
    val author: Author,
    val status: FailableMessageContent,
    @Contextual val created: Date?,
    @Contextual val received: Date,
    val ageSeconds: Double,
    val content: ContentBase,
    val metadata: Map<String, @Contextual Any>?,
    val responseToMessage: String?,
    val localId: String,
    val remoteId: String?
) {
    /**
     * Falls back to the receipt time when no creation time is set, so sorting always has a date.
     */
    val sortTime: Date
        get() = created ?: received

    fun isAuthoredBy(user: UserRef?) = author.id == user?.id

    // Equality, hash and text form are all taken from the message's essential fields.
    override fun equals(other: Any?): Boolean {
        return if (other is EssentialMessageData) MessageEssentials(this) == MessageEssentials(other) else false
    }

    override fun hashCode(): Int {
        return MessageEssentials(this).hashCode()
    }

    override fun toString(): String {
        // Wherever the class name appears in that text, it is shown as "Message".
        return MessageEssentials(this).toString().replace("EssentialMessageData", "Message")
    }

    companion object {
        fun create(
            content: ContentBase,
            metadata: Map<String, Any> = mapOf(),
            parentId: String? = null,
        ): EssentialMessageData {
            val currentDate = Date()
            val generatedId = UUID.randomUUID().toString()
            // The author gets its own random id, separate from the message id.
            val author = Author(
                UUID.randomUUID().toString(),
                AuthorType.USER,
                emptyList(),
                "",
                null,
            )
            // Whole seconds since the epoch, because toSeconds truncates: 1,700,000,000,500 ms
            // gives 1700000000.0.
            val ageSeconds = TimeUnit.MILLISECONDS.toSeconds(currentDate.time).toDouble()

            return EssentialMessageData(
                id = generatedId,
                author = author,
                status = MessageStatus(),
                created = currentDate,
                received = currentDate,
                ageSeconds = ageSeconds,
                content = content,
                metadata = metadata,
                responseToMessage = null,
                localId = generatedId,
                remoteId = parentId
            )

        }
    }
}
