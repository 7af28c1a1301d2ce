/*
 * Enum of request intents, each written to JSON as its SerialName string, for example PROACTIVE as
 * "proactiveMessaging".
 */
package conversation.rest.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal enum class Intent {

    @SerialName(value = "conversation:start")
    CONVERSATION_START,

    @SerialName(value = "proactiveMessaging")
    PROACTIVE;
}
