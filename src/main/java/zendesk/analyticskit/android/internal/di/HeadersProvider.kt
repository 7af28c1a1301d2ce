/*
 * Each get call builds either a header interceptor or the conversations rest service, chosen by
 * id, and both use a locale provider taken from the factory. Ids 0 and 1 produce the same six
 * headers, and each header value comes from a suspend function. Any other id produces the rest
 * service, including id 2, which the one-argument constructor sets.
 */
package zendesk.analyticskit.android.internal.di

import inject.Provider2
import locale.LocaleProvider
import locale.LocaleProviderFactory
import zendesk.messaging.android.internal.rest.ConversationsRestService
import zendesk.okhttp.HeaderInterceptor

// Shared provider: the id selects which header or rest dependency is built.
class HeadersProvider(
    module: Any?,
    @JvmField val localeProviderFactory: LocaleProviderFactory,
    @JvmField val id: Int,
) : Provider2 {

    /**
     * Fixes the id at 2, so get on this instance always returns the rest service.
     */
    constructor(localeProviderFactory: LocaleProviderFactory) : this(null, localeProviderFactory, 2)

    override fun get(): Any = when (id) {
        0 -> {
            val localeProvider = localeProviderFactory.get() as LocaleProvider
            // Header names are paired with their value functions in a set. Only the
            // Accept-Language value depends on the locale, and the other five are constants.
            HeaderInterceptor(
                setOf(
                    "Accept" to AcceptHeaderFunction(),
                    "Content-Type" to ContentTypeHeaderFunction(),
                    "Accept-Language" to AcceptLanguageHeaderFunction(localeProvider),
                    "User-Agent" to UserAgentHeaderFunction(),
                    "X-Zendesk-Client" to ClientHeaderFunction(),
                    "X-Zendesk-Client-Version" to ClientVersionHeaderFunction(),
                ),
            )
        }

        1 -> {
            val localeProvider = localeProviderFactory.get() as LocaleProvider
            HeaderInterceptor(
                setOf(
                    "Accept" to zendesk.analyticskit.android.internal.di.AcceptHeaderFunction(),
                    "Content-Type" to zendesk.analyticskit.android.internal.di.ContentTypeHeaderFunction(),
                    "Accept-Language" to
                        zendesk.analyticskit.android.internal.di.AcceptLanguageHeaderFunction(localeProvider),
                    "User-Agent" to zendesk.analyticskit.android.internal.di.UserAgentHeaderFunction(),
                    "X-Zendesk-Client" to zendesk.analyticskit.android.internal.di.ClientHeaderFunction(),
                    "X-Zendesk-Client-Version" to
                        zendesk.analyticskit.android.internal.di.ClientVersionHeaderFunction(),
                ),
            )
        }

        else -> {
            // The fallback for every id except 0 and 1; it passes the locale provider straight to
            // the rest service.
            val localeProvider = localeProviderFactory.get() as LocaleProvider
            ConversationsRestService(localeProvider)
        }
    }
}
