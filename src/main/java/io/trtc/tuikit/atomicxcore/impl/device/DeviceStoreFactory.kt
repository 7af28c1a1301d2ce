/*
 * Function object that builds a new DeviceStoreImpl on each invocation.
 */
package io.trtc.tuikit.atomicxcore.impl.device

object DeviceStoreFactory : () -> DeviceStoreImpl {
    override fun invoke(): DeviceStoreImpl {
        return DeviceStoreImpl()
    }
}
