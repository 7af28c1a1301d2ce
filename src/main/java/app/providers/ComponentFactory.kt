/*
 * Produces one object on demand, chosen by the kind fixed at construction: invoke switches on kind
 * to return a service helper result, a skeleton drawable, an ensured cache directory, a view, a
 * debuggable check, an integrity scan result, or a Coil cache. Each call repeats the work for its
 * kind.
 */
package app.providers

import android.content.Context
import android.content.pm.ApplicationInfo
import android.os.StatFs
import android.widget.TextView
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import coil.disk.DiskCache
import coil.memory.MemoryCache
import io.trtc.tuikit.atomicx.foregroundservice.AudioForegroundService
import io.trtc.tuikit.atomicx.foregroundservice.VideoForegroundService
import okio.Path.Companion.toOkioPath
import security.IntegrityScan
import zendesk.ui.android.R
import zendesk.ui.android.conversation.bottomsheet.BottomSheetView

class ComponentFactory(val context: Context, val kind: Int) : () -> Any? {
    /**
     * Kinds 0 to 11 are mapped below; any other value, including a negative one, yields a
     * BottomSheetView.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> AudioForegroundService.a(context)
        1 -> VideoForegroundService.a(context)
        2 -> AnimatedVectorDrawableCompat.create(context, R.drawable.zuia_skeleton_loader_inbound)
        3 -> AnimatedVectorDrawableCompat.create(context, R.drawable.zuia_skeleton_loader_outbound)
        4 -> {
            // Throws if the context has no cache directory; mkdirs creates it when missing, and
            // the directory File itself is returned.
            val cacheDir = context.cacheDir
                ?: throw IllegalStateException("cacheDir == null")
            cacheDir.mkdirs()
            cacheDir
        }
        5 -> {
            val cacheDir = context.cacheDir
                ?: throw IllegalStateException("cacheDir == null")
            cacheDir.mkdirs()
            cacheDir
        }
        6 -> TextView(context)
        7 -> (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
        8 -> IntegrityScan(context).invoke()
        9 -> {
            val directory = context.cacheDir.resolve("zendesk_conversationkit_image_cache").toOkioPath()
            // With this at 0.0 the else branch runs, so the disk cache gets a fixed budget of
            // 20,000,000 bytes.
            val maxSizePercent = 0.0
            var budget: Long
            if (maxSizePercent > 0) {
                budget = 10L * 1024 * 1024 // 10mib min
                val maximum = 250L * 1024 * 1024 // 250mib max
                // If StatFs or the directory access throws, the budget stays at the 10 MiB floor
                // set above.
                try {
                    val placeholder = directory.toFile()
                    placeholder.mkdir()
                    val stats = StatFs(placeholder.absolutePath)
                    val factor = maxSizePercent * stats.blockCountLong * stats.blockSizeLong
                    // Clamps the volume share to between 10 MiB and 250 MiB; for example 0.02 ×
                    // 1,000,000 blocks × 4,096 bytes gives 81,920,000 bytes, which is kept as it
                    // is.
                    budget = factor.toLong().coerceIn(10L * 1024 * 1024, maximum)
                } catch (err: Exception) {}
            } else {
                budget = 20_000_000
            }
            // Coil's RealDiskCache is internal: its builder makes one of the same size and directory.
            DiskCache.Builder().directory(directory).maxSizeBytes(budget).build()
        }
        10 -> MemoryCache.Builder(context).build()
        11 -> AnimatedVectorDrawableCompat.create(context, R.drawable.zuia_skeleton_loader_inbound)
        else -> BottomSheetView(context)
    }
}
