/*
 * Turns a host string into a URL. It trims the string, strips any leading http, https, ws or wss
 * schemes and colon-less forms such as https//, prefixes the given scheme, collapses repeated
 * slashes and can force a trailing slash.
 */
package hosts

import java.util.Locale

object UrlNormalizer {

    val schemePattern = Regex("""^(https?|wss?)://""", RegexOption.IGNORE_CASE)
    val malformedPrefixes = listOf("https//", "http//", "wss//", "ws//")

    fun normalizeUrl(host: String, scheme: String, requireTrailingSlash: Boolean): String {
        // Blank input comes back unchanged: not trimmed and with no scheme added.
        if (host.isBlank()) {
            return host
        }

        var normalized = host.trim()

        schemePattern.find(normalized)?.let { matchResult ->
            val existingScheme = matchResult.groupValues[1].lowercase()
            normalized = normalized.removePrefix("$existingScheme://")
        }

        while (schemePattern.find(normalized)?.let { matchResult ->
                val prefix = matchResult.groupValues[1].lowercase()
                normalized = normalized.substring("$prefix://".length)
                true
            } == true) {
            // Remove nested schemes iteratively.
        }

        while (true) {
            val malformed = malformedPrefixes.firstOrNull { prefix ->
                normalized.startsWith(prefix, ignoreCase = true)
            } ?: break
            normalized = normalized.substring(malformed.length)
        }

        val withScheme = if (scheme.isNotEmpty()) "$scheme://$normalized" else normalized
        val collapsed = withScheme.replace(Regex("(?<!:)/{2,}"), "/")

        return if (requireTrailingSlash && !collapsed.endsWith("/")) {
            "$collapsed/"
        } else {
            collapsed
        }
    }
}
