/*
 * Forwards the flag to store.muteAllMembers and reports the result to the optional handler. An
 * ApiError becomes onFailure with its code and message, and the local member list is not changed
 * here.
 */
package io.trtc.tuikit.atomicxcore.impl.group

import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.impl.common.ApiError

class SetAllMutedAction(
    private val store: GroupMemberStoreImpl,
    private val muted: Boolean,
    private val handler: CompletionHandler?
) {
    suspend fun run() {
        try {
            store.muteAllMembers(muted)
            handler?.onSuccess()
        } catch (e: ApiError) {
            handler?.onFailure(e.code, e.message)
        }
    }
}
