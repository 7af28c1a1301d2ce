/*
 * Analytics event for a conversation extension being shown, with the same launch type and size
 * properties as the click event.
 */
package zendesk.messaging.android.internal.analytics

import clientinfo.ConversationExtension as ExtensionProperties

internal data class ConversationExtensionDisplayed(
    val launchType: String,
    val size: String
) : AnalyticsEvent(
    "extension",
    "extensionDisplayed",
    "extension",
    ExtensionProperties(launchType, size)
)
