/*
 * Analytics value recording an exit action, encoded by MessagingScreenValueTypeSerializer.
 */
package app.clientinfo

import kotlinx.serialization.Serializable

@Serializable
data class MessagingScreenValueType(
    val exitAction: String
) : AnalyticsValue() {

    companion object {

    }
}
