/*
 * Returns the map produced by the store's suspending blacklist fetch, with no further processing.
 */
package io.trtc.tuikit.atomicxcore.impl.contact

import io.trtc.tuikit.atomicxcore.api.contact.ContactInfo

internal class FetchFriendMapAction(private val repository: ContactStoreImpl) {
    suspend fun run(): Map<String, ContactInfo> {
        return repository.fetchBlackListSuspend()
    }
}
