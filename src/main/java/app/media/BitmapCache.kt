/*
 * Memory cache of bitmaps keyed by string, where maxSize is counted in kilobytes of pixel data.
 */
package app.media

import android.graphics.Bitmap
import android.util.LruCache

class BitmapCache(maxSize: Int) : LruCache<String, Bitmap>(maxSize) {
    override fun sizeOf(key: String, value: Bitmap): Int = value.byteCount / 1024
}
