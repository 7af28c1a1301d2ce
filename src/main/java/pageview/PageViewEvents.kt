package pageview

/** The page views the host app reports to the SDK; none are reported yet. */
class PageViewEvents
