/*
 * Lists how often a message may be sent: once per device, once per app session, or every time,
 * plus UNKNOWN.
 */
package model

import app.serialization2.EnumSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(with = ScheduleFrequencySerializer::class)
enum class SendFrequency {
    @SerialName("mobile_once_per_device")
    SEND_ONCE,
    @SerialName("mobile_once_per_app_session")
    ONCE_PER_SESSION,
    @SerialName("mobile_every_time")
    SEND_EVERYTIME,
    UNKNOWN,
    ;
    companion object
}

/**
 * UNKNOWN and values() are passed to EnumSerializer, so constants added above are included
 * automatically.
 */
internal object ScheduleFrequencySerializer : EnumSerializer<SendFrequency>(SendFrequency.UNKNOWN, SendFrequency.values())
