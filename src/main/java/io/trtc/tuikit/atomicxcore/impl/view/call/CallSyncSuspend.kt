/*
 * Gives callers a suspending run() that simply awaits the view's collectMicrophoneStatus().
 */
package io.trtc.tuikit.atomicxcore.impl.view.call

class CallSyncSuspend(
    private val viewModel: CallParticipantView
) {
    suspend fun run() {
        viewModel.collectMicrophoneStatus()
    }
}
