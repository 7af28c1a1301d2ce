/*
 * Turns a successful fetch into plain maps for the caller and a failure into a single message
 * string. Host name and avatar are null when the live has no owner, and isLive is always true.
 */
package com.selsaren.business.live

import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.api.live.LiveListStore

class LiveListFetchCallback(
    val successCallback: (List<Map<String, Any?>>) -> Unit,
    val failureCallback: (String) -> Unit
) : CompletionHandler {
    override fun onSuccess() {
        // Reads the store's current state rather than a result argument, so it gets whatever list
        // the store holds when onSuccess runs.
        val liveList = LiveListStore.shared().liveState.liveList.value
        val list = liveList.map { info ->
            mapOf(
                "id" to info.liveID,
                "title" to info.liveName,
                "coverUrl" to info.coverURL,
                "viewerCount" to info.totalViewerCount,
                "hostName" to info.liveOwner?.userName,
                "hostAvatarUrl" to info.liveOwner?.avatarURL,
                "isLive" to true
            )
        }
        successCallback(list)
    }

    override fun onFailure(errorCode: Int, desc: String) {
        // For example, code 10 with desc "x" gives "fetchLiveList failed code=10: x".
        failureCallback("fetchLiveList failed code=$errorCode: $desc")
    }
}
