/*
 * Lazy initializer for RoomCallCache.shared; each invocation builds a new cache.
 */
package io.trtc.tuikit.atomicxcore.impl.room

internal object RoomCallCacheFactory : () -> RoomCallCache {
    override fun invoke() = RoomCallCache()
}
