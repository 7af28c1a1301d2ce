/*
 * Lazily builds one shared image loader and returns the same instance from every later call.
 */
package ui.helpers

import android.content.Context
import android.os.Build

import coil.ImageLoader
import coil.decode.g0_2
import coil.decode.u
import coil.decode.w
import coil.disk.DiskCache
import coil.memory.MemoryCache
import coil.util.DebugLogger

import okhttp3.OkHttpClient

internal object ImageLoaderProvider {

    /**
     * Stays null until the first getImageLoader call and is never reset afterwards.
     */
    @Volatile
    private var imageLoader: ImageLoader? = null

    internal fun getImageLoader(context: Context): ImageLoader {
        // The fast path returns the cached loader without locking.
        return imageLoader ?: run {
            synchronized(this) {
                // The check repeats under the lock, so two racing first calls still build only one
                // loader. The context from that first call sets up the cache directory and memory
                // limits. Contexts from later calls are ignored.
                return imageLoader ?: ImageLoader.Builder(context).apply {
                    callFactory {
                        OkHttpClient.Builder()
                            .addInterceptor(AcceptAllInterceptor())
                            .build()
                    }
                    diskCache { DiskCache.Builder().directory(context.cacheDir).build() }
                    // The memory cache may use up to 10% of the app's available memory.
                    memoryCache { MemoryCache.Builder(context).maxSizePercent(0.1).build() }
                    components {
                        // This component is registered only on API 28 and above. The other two are
                        // always added.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                            add(w())
                        }
                        add(u())
                        add(g0_2())
                    }
                    logger(DebugLogger())
                }.build().also { imageLoader = it }
            }
        }
    }
}
