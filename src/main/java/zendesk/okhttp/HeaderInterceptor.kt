package zendesk.okhttp

import java.text.Normalizer
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Interceptor that add a set a custom headers to a given request.
 *
 * ASCII Chars are allowed in every header and non-Ascii are removed
 * @param headers Set of pairs representing the header name and its value provider
 *
 */
internal class HeaderInterceptor internal constructor(val headers: Set<Pair<String, suspend () -> String?>>) :
    Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        val requestBuilder = request.newBuilder()
        // runBlocking holds the OkHttp calling thread until each value provider returns. Headers
        // whose value is null or blank are not sent.
        headers.forEach { header ->
            runBlocking { header.second.invoke() }?.let { headerValue ->
                val headerValueFiltered =
                    headerValue.ifBlank { null }?.let { normalizeValueString(it) }
                // NFD splits accented letters into a base letter and a mark before non-ASCII chars
                // are dropped, so "café" is sent as "cafe". addHeader keeps any header of the same
                // name already present.
                headerValueFiltered?.let { value -> requestBuilder.addHeader(header.first, value) }
            }
        }
        request = requestBuilder.build()
        return chain.proceed(request)
    }

    /**
     * Remove all non-ascii chars from a string
     */
    private fun normalizeValueString(text: String): String =
        Normalizer.normalize(text, Normalizer.Form.NFD)
            .replace("[^\\p{ASCII}]".toRegex(), "")
}
