/*
 * Runs LoadContactsAction and turns any ApiError it throws into a handler failure. Success is
 * reported inside LoadContactsAction itself.
 */
package io.trtc.tuikit.atomicxcore.impl.contact

import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.impl.common.ApiError

internal class LoadContactsWrapperAction(
    private val handler: CompletionHandler?,
    private val repository: ContactStoreImpl
) {
    suspend fun run() {
        try {
            LoadContactsAction(repository, handler).run()
        } catch (e: ApiError) {
            handler?.onFailure(e.code, e.message)
        }
    }
}
