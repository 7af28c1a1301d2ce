/*
 * Gives callers a suspending run() that simply awaits the view's collectCameraStatus().
 */
package io.trtc.tuikit.atomicxcore.impl.view.call

class CallStartSuspend(
    private val viewModel: CallParticipantView
) {
    suspend fun run() {
        viewModel.collectCameraStatus()
    }
}
