package io.trtc.tuikit.atomicxcore.impl.call

/**
 * Creates a new CallStoreImpl instance.
 */
internal object CallStoreFactory : () -> CallStoreImpl {
    /**
     * As a function type, this object can be passed wherever a () -> CallStoreImpl supplier is
     * expected.
     */
    override fun invoke(): CallStoreImpl = CallStoreImpl()
}
