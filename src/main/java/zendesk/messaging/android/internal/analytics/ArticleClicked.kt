package zendesk.messaging.android.internal.analytics

import analyticsmodel.ArticleProperties

/**
 * Analytics event for a clicked article; senderType goes into the target properties.
 */
internal data class ArticleClicked(
    val senderType: String
) : AnalyticsEvent(
    category = "article",
    name = "articleClicked",
    source = "article",
    target = ArticleProperties(senderType)
)
