package engine

import com.bumptech.glide.load.Key
import java.lang.ref.ReferenceQueue
import java.lang.ref.WeakReference

/**
 * A weak reference to an active resource (Glide's ActiveResources.ResourceWeakReference,
 * package-private there). It keeps the resource itself only when that may go back to the memory
 * cache, so the resource outlives its collected holder.
 */
class ResourceReference(
    @JvmField val key: Key?,
    referent: SharedResource?,
    queue: ReferenceQueue<Any?>?,
) : WeakReference<SharedResource>(referent, queue) {
    @JvmField
    val cacheable: Boolean = referent?.isMemoryCacheable == true

    @JvmField
    var resource: Any? = if (cacheable) referent?.resource else null
}
