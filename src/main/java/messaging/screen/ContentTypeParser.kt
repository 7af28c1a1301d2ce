/*
 * Converts an exact string into one of six ContentType values, and returns null for any other
 * string.
 */
package messaging.screen

internal object ContentTypeParser {
    /**
     * The match is exact and case-sensitive, so "TEXT" yields ContentType.TEXT, while "text" or "
     * TEXT" falls to else and yields null.
     */
    fun fromValue(value: String): ContentType? = when (value) {
        "WEBVIEW_MESSAGE_ACTION" -> ContentType.WEBVIEW_MESSAGE_ACTION
        "FILE" -> ContentType.FILE
        "TEXT" -> ContentType.TEXT
        "IMAGE" -> ContentType.IMAGE
        "CAROUSEL" -> ContentType.CAROUSEL
        "LINK_MESSAGE_ACTION" -> ContentType.LINK_MESSAGE_ACTION
        else -> null
    }
}
