/*
 * Analytics event for launching a conversation extension, carrying its launch type and size as
 * properties.
 */
package zendesk.messaging.android.internal.analytics

import clientinfo.ConversationExtension as ExtensionProperties

internal data class ConversationExtensionClicked(
    val launchType: String,
    val size: String
) : AnalyticsEvent(
    "extension",
    "extensionLaunched",
    "extension",
    ExtensionProperties(launchType, size)
)
