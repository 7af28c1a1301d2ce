/*
 * Holds one decoded frame's texture, transform, time in milliseconds and end flag.
 */
package transcoder

data class TextureFrame(
    val textureId: Int,
    val transformMatrix: FloatArray,
    val presentationTimeMs: Long,
    val isEndOfStream: Boolean
)
