package formatting

import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.util.Date
import java.util.Locale

/** Formats the timestamps of the message log's dividers in [locale] and the zone [zoneProvider] gives. */
class TimestampFormatter(val locale: Locale = Locale.getDefault(), val zoneProvider: ZoneProvider = ZoneProvider { ZoneId.systemDefault() }) {
    fun interface ZoneProvider {
        fun zone(): ZoneId
    }

    /** The date and time of [date]. */
    fun formatDateTime(date: Date): String =
        DateTimeFormatter.ofLocalizedDateTime(FormatStyle.MEDIUM, FormatStyle.SHORT).withLocale(locale).format(date.toInstant().atZone(zoneProvider.zone()))
}
