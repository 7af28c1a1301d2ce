/*
 * Analytics event for an article click, carrying the sender type as its properties.
 */
package zendesk.messaging.android.internal.analytics

import clientinfo.Article as ArticleProperties

internal data class ArticleClicked(
    val senderType: String
) : AnalyticsEvent(
    "article",
    "articleClicked",
    "article",
    ArticleProperties(senderType)
)
