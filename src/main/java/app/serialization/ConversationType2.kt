/*
 * Lists the conversation kinds and maps PERSONAL and GROUP to the serialized strings "personal"
 * and "sdkGroup".
 */
package app.serialization

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("zendesk.conversationkit.android.model.ConversationType")
enum class ConversationType2 {
    @SerialName("personal") PERSONAL,
    @SerialName("sdkGroup") GROUP,
}
