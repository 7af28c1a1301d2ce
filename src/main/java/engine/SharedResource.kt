package engine

import com.bumptech.glide.load.Key

/**
 * A resource handed out under [key] (Glide's engine resource, package-private there): whether it may
 * go back to the memory cache, whether it may be recycled, and who is told when it is released.
 */
class SharedResource(
    @JvmField val resource: Any?,
    @JvmField val isMemoryCacheable: Boolean,
    @JvmField val isRecyclable: Boolean,
    @JvmField val key: Key?,
    @JvmField val listener: ResourceListener,
)
