package org.slf4j.helpers

import android.media.Image

/**
 * A merged helper class (R8); [kind] picks its role. Kind 2 is the camera plugin's YUV copier that
 * PluginDelegate kind 7 holds: [k] copies one image plane into an NV21 byte array.
 */
class f_2(val kind: Int) {
    companion object {
        /**
         * Copies [plane] of a [width] x [height] image into [out] from [offset], one byte every
         * [pixelStride] bytes. The plane's own row count tells its scale, so the chroma planes of a
         * 4:2:0 image copy a quarter as many samples as the luma plane.
         */
        @JvmStatic
        fun k(plane: Image.Plane, width: Int, height: Int, out: ByteArray, offset: Int, pixelStride: Int) {
            val buffer = plane.buffer
            buffer.rewind()
            val rows = (buffer.limit() + plane.rowStride - 1) / plane.rowStride
            if (rows == 0) return
            val scale = height / rows
            val columns = width / scale
            var outputPos = offset
            var rowStart = 0
            for (row in 0 until rows) {
                var inputPos = rowStart
                for (col in 0 until columns) {
                    out[outputPos] = buffer.get(inputPos)
                    outputPos += pixelStride
                    inputPos += plane.pixelStride
                }
                rowStart += plane.rowStride
            }
        }
    }
}
