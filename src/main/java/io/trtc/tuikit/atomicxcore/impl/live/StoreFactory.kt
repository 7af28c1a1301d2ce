/*
 * A singleton function object; each invoke returns a new StoreRegistry rather than a cached one.
 */
package io.trtc.tuikit.atomicxcore.impl.live

public object StoreFactory : () -> StoreRegistry {
    override fun invoke(): StoreRegistry {
        return StoreRegistry()
    }
}
