package clientinfo

import app.clientinfo.ClientInfo
import kotlinx.serialization.Serializable

/** An analytics event kept until it is sent. */
@Serializable
internal data class AnalyticsEvent(
    val id: String,
    val name: String,
    val category: String,
    val action: String,
    val label: String,
    val value: String,
    val property: String,
    val context: EventContext,
)

/** Where an analytics event was raised. */
@Serializable
internal data class EventContext(
    val platform: String,
    val appVersion: String,
    val sdkVersion: String,
    val clientInfo: ClientInfo,
)

/** How many events make a batch that is sent. */
internal data class AnalyticsSettings(val eventBatchSizeRequis: Int)
