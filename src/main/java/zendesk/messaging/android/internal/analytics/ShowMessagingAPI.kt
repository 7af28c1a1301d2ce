/*
 * Analytics event for the show-messaging API. Its second and third AnalyticsEvent arguments come
 * from the caller, while only the exit action goes into the properties object.
 */
package zendesk.messaging.android.internal.analytics

import clientinfo.ShowMessaging as ShowMessagingProperties

internal data class ShowMessagingAPI(
    val showMessagingAction: String,
    val showMessagingLabel: String,
    val showMessagingExitAction: String
) : AnalyticsEvent(
    "showMessaging",
    showMessagingAction,
    showMessagingLabel,
    ShowMessagingProperties(showMessagingExitAction)
)
