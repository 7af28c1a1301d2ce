/*
 * Carries the new MediaFormat an encoder reported, as an EncoderOutput.
 */
package transcoder

import android.media.MediaFormat

internal data class FormatChanged(
    val format: MediaFormat
) : EncoderOutput()
