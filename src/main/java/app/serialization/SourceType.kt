package app.serialization

import app.serialization2.EnumSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Who produced a message's content; UNKNOWN stands for any value the SDK does not know. */
@Serializable(with = SourceTypeSerializer::class)
enum class SourceType {
    @SerialName("bot")
    BOT,
    @SerialName("agent")
    AGENT,
    UNKNOWN,
}

internal object SourceTypeSerializer : EnumSerializer<SourceType>(SourceType.UNKNOWN, SourceType.values())
