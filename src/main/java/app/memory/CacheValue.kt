/*
 * Pairs a bitmap with its extras map. Equality and hashing combine both fields, so two values
 * match only when the bitmaps are equal and the extras maps are equal.
 */
package app.memory

import android.graphics.Bitmap

class CacheValue(
    @JvmField val bitmap: Bitmap,
    @JvmField val extras: Map<String, String>,
) {
    override fun equals(other: Any?): Boolean =
        this === other ||
            other is CacheValue &&
            bitmap == other.bitmap &&
            extras == other.extras

    override fun hashCode(): Int {
        var result = bitmap.hashCode()
        result = 31 * result + extras.hashCode()
        return result
    }

    override fun toString() = "Value(bitmap=$bitmap, extras=$extras)"
}
