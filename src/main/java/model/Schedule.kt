package model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** How often a campaign's message may be sent to a device. */
@Serializable
@SerialName("zendesk.android.internal.proactivemessaging.model.Schedule")
internal data class Schedule(val frequency: SendFrequency)
