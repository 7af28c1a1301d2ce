package app.media

import java.io.File

/**
 * What one transcode ended with; message is empty on success.
 */
data class TranscodeResult(
    val message: String,
    val outputFile: File,
    val success: Boolean,
)
