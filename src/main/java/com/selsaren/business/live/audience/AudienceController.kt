/*
 * Mirrors one live room's audience store into local StateFlows. Two coroutines on a
 * main-dispatcher scope copy the store's list and count, and an event listener edits the list on
 * joins and leaves. Construction registers the listener and fetches the audience already present.
 * Fetch results arrive through the state flows, and failures are only logged.
 */
package com.selsaren.business.live.audience

import android.util.Log
import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.api.live.LiveAudienceStore
import io.trtc.tuikit.atomicxcore.api.live.LiveUserInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

// ── 观众列表 Controller ───────────────────────────────────
class AudienceController(liveId: String) {
    val store = LiveAudienceStore.create(liveId)
    /**
     * SupervisorJob keeps a failure in one collector from cancelling the other.
     */
    val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())
    val audienceList = MutableStateFlow<List<LiveUserInfo>>(emptyList())
    val audienceCount = MutableStateFlow(0)
    /**
     * Read-only view of the count for observers; audienceList stays mutable because the listener
     * writes to it.
     */
    val audienceCountFlow = audienceCount.asStateFlow()
    val listener = AudienceEventListener(this)

    init {
        scope.launch { store.liveAudienceState.audienceList.collect { audienceList.value = it } }
        scope.launch { store.liveAudienceState.audienceCount.collect { audienceCount.value = it } }
        store.addLiveAudienceListener(listener)
        // 拉取已在场观众列表
        store.fetchAudienceList(object : CompletionHandler {
            override fun onSuccess() {
                // audienceList / audienceCount 由 liveAudienceState 中的 StateFlow 自动更新
            }

            override fun onFailure(code: Int, desc: String) {
                Log.w("AudienceController", "fetchAudienceList failed: code=$code desc=$desc")
            }
        })
    }
}
