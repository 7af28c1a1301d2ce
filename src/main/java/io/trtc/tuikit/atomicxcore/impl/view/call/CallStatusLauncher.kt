package io.trtc.tuikit.atomicxcore.impl.view.call

import io.trtc.tuikit.atomicxcore.api.call.CallStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class CallStatusLauncher(
    private val scope: CoroutineScope,
    private val owner: CallParticipantView,
) {
    fun start() {
        // Only the view of the local user collects its own info, camera and microphone; other
        // participants' views collect the participant list.
        if (CallStore.shared.observerState.selfInfo.value.id == owner.participantInfo.id) {
            scope.launch { owner.collectSelfInfo() }
            scope.launch { owner.collectCameraStatus() }
            scope.launch { owner.collectMicrophoneStatus() }
        } else {
            scope.launch { owner.collectAllParticipants() }
        }
        scope.launch { owner.collectSpeakerVolumes() }
        scope.launch { owner.collectNetworkQualities() }
    }
}
