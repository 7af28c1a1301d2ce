package formats

import android.content.Context
import java.io.OutputStream
import messagehandlers.Handler

/**
 * Compresses image bytes of one output format into out.
 */
interface ImageHandler : Handler {
    fun compress(
        context: Context, bytes: ByteArray, out: OutputStream, minWidth: Int, minHeight: Int,
        quality: Int, rotate: Int, keepExif: Boolean, inSampleSize: Int,
    )
}
