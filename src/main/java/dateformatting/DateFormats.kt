package dateformatting

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/** The date formats that analytics events are stamped with. */
internal object DateFormats {
    /** ISO 8601 in UTC, with milliseconds. */
    val timestampFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
}
