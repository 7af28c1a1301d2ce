/*
 * Builds the app's memory cache pair, a weak bitmap store and a strong cache, with the strong
 * cache's byte budget taken as a fraction of the app's heap class. createCache builds the weak
 * store first and passes it to whichever strong cache it creates, then returns both in a CacheSet.
 * With both flags set to true, the weak store is BitmapCache(0) and the strong cache depends on
 * the computed budget.
 */
package app.memory

import android.app.ActivityManager
import android.content.Context
import android.content.pm.ApplicationInfo
import androidx.core.content.getSystemService
import com.privelio.sdk.axhttp.okhttp.FormButtonBuilder
import tp.player.ThreadManager
import unnamed.KindDelegate

class CacheFactory(@JvmField val context: Context) {

    @JvmField
    val useCache = true

    @JvmField
    val useStrongRefs = true

    /**
     * 0.15 on low-RAM devices, otherwise 0.2. Any exception, including the NullPointerException
     * from !! when the service is missing, falls back to 0.2.
     */
    @JvmField
    val cacheFraction =
        try {
            val isLowRamDevice = context.getSystemService<ActivityManager>()!!.isLowRamDevice
            if (isLowRamDevice) 0.15 else 0.2
        } catch (e: Exception) {
            0.2
        }

    fun createCache(): CacheSet {
        val bitmapPool: WeakCache =
            if (useStrongRefs) {
                BitmapCache(0)
            } else {
                ThreadManager(8)
            }
        val imageCache: StrongCache =
            if (useCache) {
                // Example: a 256 MB class gives 268,435,456 bytes, and 0.2 of that truncates to
                // 53,687,091.
                val maxBytes =
                    if (cacheFraction > 0.0) {
                        (cacheFraction * context.maxMemoryBytes).toInt()
                    } else {
                        0
                    }
                // A budget of zero falls back to KindDelegate(bitmapPool, 18).
                if (maxBytes > 0) {
                    FormButtonBuilder(maxBytes, bitmapPool)
                } else {
                    KindDelegate(bitmapPool, 18)
                }
            } else {
                KindDelegate(bitmapPool, 18)
            }
        return CacheSet(imageCache, bitmapPool)
    }

    /**
     * Apps with the large-heap flag use largeMemoryClass. The MB-to-byte product is computed as a
     * Long so large memory classes do not overflow Int, and a failure falls back to 256 MB.
     */
    private val Context.maxMemoryBytes: Long
        get() {
            val maxMemoryMb =
                try {
                    getSystemService<ActivityManager>()!!.let {
                        val isLargeHeap = applicationInfo.flags and ApplicationInfo.FLAG_LARGE_HEAP != 0
                        if (isLargeHeap) it.largeMemoryClass else it.memoryClass
                    }
                } catch (e: Exception) {
                    256
                }
            return maxMemoryMb * 1024L * 1024L
        }
}
