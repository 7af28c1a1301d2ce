package app.serialization

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Where the server has routed a conversation; UNKNOWN stands for any value the SDK does not know. */
@Serializable(with = RoutingStatusSerializer::class)
enum class RoutingStatus {
    @SerialName("not_routed")
    NOT_ROUTED,
    @SerialName("pending")
    PENDING,
    @SerialName("assigned")
    ASSIGNED,
    UNKNOWN,
}

/** RoutingStatus's serializer: UnknownInputType.UNKNOWN, which decodes a value it does not know to UNKNOWN. */
@Suppress("UNCHECKED_CAST")
object RoutingStatusSerializer : KSerializer<RoutingStatus> by UnknownInputType.UNKNOWN as KSerializer<RoutingStatus>
