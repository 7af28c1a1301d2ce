package io.trtc.tuikit.atomicxcore.impl.view.call

import io.trtc.tuikit.atomicxcore.api.call.CallStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class CallStatusLauncher(
    private val scope: CoroutineScope,
    private val owner: CallParticipantView,
) {
    fun start() {
        // Only the view of the local user runs refresh, ticker and status sync; other
        // participants' views just get onCallStatusEnd.
        if (CallStore.shared.observerState.selfInfo.value.id == owner.participantInfo.id) {
            scope.launch { owner.startRefreshMillis() }
            scope.launch { owner.startTicker() }
            scope.launch { owner.startStatusSync() }
        } else {
            scope.launch { owner.onCallStatusEnd() }
        }
        scope.launch { owner.onMuteStateChanged() }
        scope.launch { owner.onCallRecordingWarning() }
    }
}
