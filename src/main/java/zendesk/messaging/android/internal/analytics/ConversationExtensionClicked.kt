package zendesk.messaging.android.internal.analytics

import analyticsmodel.ExtensionProperties

/**
 * Reported under the name extensionLaunched, with launch type and size as target.
 */
internal data class ConversationExtensionClicked(
    val launchType: String,
    val size: String
) : AnalyticsEvent(
    category = "extension",
    name = "extensionLaunched",
    source = "extension",
    target = ExtensionProperties(launchType, size)
)
