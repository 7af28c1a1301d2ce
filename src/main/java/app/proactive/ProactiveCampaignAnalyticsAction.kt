package app.proactive

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Enum class of the actions a proactive message analytics event can report.
 */
@Serializable
internal enum class ProactiveCampaignAnalyticsAction {
    /**
     * Sent when the Proactive message is delivered to the visitor's device
     */
    @SerialName("sent")
    SENT,

    /**
     * Sent when the visitor has opened the Proactive message.
     */
    @SerialName("opened")
    OPENED,

    /**
     * Sent when the visitor has initiated a conversation in response
     * to the Proactive message.
     */
    @SerialName("replied_to")
    REPLIED_TO,
}
