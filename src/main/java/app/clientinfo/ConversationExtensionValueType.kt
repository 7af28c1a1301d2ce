/*
 * Analytics value holding a launch type and a size, encoded by
 * ConversationExtensionValueTypeSerializer.
 */
package app.clientinfo

import kotlinx.serialization.Serializable

@Serializable
data class ConversationExtensionValueType(
    val launchType: String,
    val size: String
) : AnalyticsValue() {

    companion object {

    }
}
