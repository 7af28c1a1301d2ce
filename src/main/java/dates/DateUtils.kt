package dates

import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.util.Date
import java.util.Locale

/** Date helpers of the message log. */
object DateUtils {
    fun epochMillis(date: Date): Long = date.time

    /** The time of [date] alone, in [zone] and [locale]. */
    fun formatTime(date: Date, zone: ZoneId, locale: Locale): String =
        DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT).withLocale(locale).format(date.toInstant().atZone(zone))
}
