package app.util

import dateformatting.DateFormats
import java.util.Date

/** The date as ISO 8601 in UTC, with milliseconds. */
fun Date.toTimestamp(): String = synchronized(DateFormats.timestampFormat) { DateFormats.timestampFormat.format(this) }
