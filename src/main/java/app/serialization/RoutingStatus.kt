package app.serialization

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Where the server has routed a conversation; UNKNOWN stands for any value the SDK does not know. */
@Serializable
enum class RoutingStatus {
    @SerialName("not_routed")
    NOT_ROUTED,
    @SerialName("pending")
    PENDING,
    @SerialName("assigned")
    ASSIGNED,
    UNKNOWN,
}
