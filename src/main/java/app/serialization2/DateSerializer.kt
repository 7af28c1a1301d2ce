/*
 * Converts Date values to and from UTC strings of second precision. One shared formatter is used
 * for both directions, and a lock on it guards every use.
 */
package app.serialization2

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object DateSerializer : KSerializer<Date> {
    override fun deserialize(decoder: Decoder): Date {
        val dateString = decoder.decodeString()

        // SimpleDateFormat isn't thread-safe, so access to the shared instance is synchronized
        return synchronized(dateFormat) {
            // If parse returns null, the current time is returned instead.
            dateFormat.parse(dateString) ?: Date()
        }
    }

    override fun serialize(encoder: Encoder, value: Date) {
        // This takes the same lock as deserialize, so formatting and parsing never use the
        // formatter at the same time.
        val dateString = synchronized(dateFormat) {
            dateFormat.format(value)
        }
        encoder.encodeString(dateString)
    }

    /**
     * Milliseconds are dropped, so a Date read back after encoding can differ from the original by
     * up to 999 ms. Z is a literal, so input is read as UTC.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }

    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("Date", PrimitiveKind.STRING)
}
