/*
 * Stateless factory whose every invocation builds a new RoomStoreImpl.
 */
package io.trtc.tuikit.atomicxcore.impl.room

internal object ParticipantStoreFactory : () -> RoomStoreImpl {
    override fun invoke() = RoomStoreImpl()
}
