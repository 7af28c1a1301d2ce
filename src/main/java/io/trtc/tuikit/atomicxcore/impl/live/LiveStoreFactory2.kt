/*
 * Callable factory whose shared instance builds a new LiveListStoreImpl on every invocation.
 */
package io.trtc.tuikit.atomicxcore.impl.live

class LiveStoreFactory2 : () -> LiveListStoreImpl {
    companion object {
        val instance = LiveStoreFactory2()
    }

    override fun invoke(): LiveListStoreImpl {
        return LiveListStoreImpl()
    }
}
