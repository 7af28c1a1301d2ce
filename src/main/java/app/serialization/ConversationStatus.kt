/*
 * Serializable two-state conversation status whose constants are encoded as "active" and "idle".
 */
package app.serialization

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("zendesk.conversationkit.android.model.ConversationStatus")
enum class ConversationStatus {
    @SerialName("active")
    ACTIVE,
    @SerialName("idle")
    IDLE,
}
