package transcoder

import android.media.MediaFormat
import org.slf4j.helpers.o

/**
 * Event that carries a MediaFormat after a format change.
 */
internal data class FormatChanged(
    val format: MediaFormat
) : o()
