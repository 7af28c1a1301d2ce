package analyticskit

import analytics.AnalyticsClient

/** The analytics kit as the messaging tracker sees it: the client that events are sent through. */
internal class AnalyticsKit(val analyticsClient: AnalyticsClient)
