/*
 * Loads the blacklist as a map by delegating to the store's suspending fetch and returns it
 * unchanged.
 */
package io.trtc.tuikit.atomicxcore.impl.contact

import io.trtc.tuikit.atomicxcore.api.contact.ContactInfo

internal class BlacklistLoader(private val repository: ContactStoreImpl) {
    suspend fun run(): Map<String, ContactInfo> {
        return repository.fetchBlackListSuspend()
    }
}
