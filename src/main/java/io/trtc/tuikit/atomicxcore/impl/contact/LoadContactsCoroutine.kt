/*
 * Runs buildContactList and routes any ApiError to the handler's onFailure with its code and
 * message; other exceptions propagate to the caller.
 */
package io.trtc.tuikit.atomicxcore.impl.contact

import io.trtc.tuikit.atomicxcore.api.contact.UserInfoCompletionHandler
import io.trtc.tuikit.atomicxcore.impl.common.ApiError

internal suspend fun ContactStoreImpl.loadContacts(
    handler: UserInfoCompletionHandler,
    userIDs: List<String>,
) {
    try {
        buildContactList(handler, userIDs)
    } catch (e: ApiError) {
        handler.onFailure(e.code, e.message)
    }
}
