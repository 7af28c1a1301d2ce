package transcoder

import app.media.EncodedFrame
import org.slf4j.helpers.o

/**
 * Event that carries a single EncodedFrame from encoding.
 */
internal data class FrameEncoded(
    val frame: EncodedFrame
) : o()
