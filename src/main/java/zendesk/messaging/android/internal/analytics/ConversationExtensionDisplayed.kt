package zendesk.messaging.android.internal.analytics

import analyticsmodel.ExtensionProperties

/**
 * Same category and properties as the click event, but named extensionDisplayed.
 */
internal data class ConversationExtensionDisplayed(
    val launchType: String,
    val size: String
) : AnalyticsEvent(
    category = "extension",
    name = "extensionDisplayed",
    source = "extension",
    target = ExtensionProperties(launchType, size)
)
