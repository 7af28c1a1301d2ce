/*
 * Carries one encoded frame from an encoder, as an EncoderOutput.
 */
package transcoder

import app.media.EncodedFrame

internal data class FrameEncoded(
    val frame: EncodedFrame
) : EncoderOutput()
