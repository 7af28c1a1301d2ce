/*
 * Builds the Accept-Language header value from the provider's locale, re-read as a language tag on
 * every invocation rather than once at construction.
 */
package zendesk.analyticskit.android.internal.di

import locale.LocaleProvider

class AcceptLanguageHeaderFunction(private val localeProvider: LocaleProvider) :
    suspend () -> String {

    override suspend fun invoke(): String {
        return localeProvider.getLocale().toLanguageTag()
    }
}
