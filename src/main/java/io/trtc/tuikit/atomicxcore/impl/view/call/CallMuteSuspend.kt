/*
 * Gives callers a suspending run() that simply awaits the view's collectSpeakerVolumes().
 */
package io.trtc.tuikit.atomicxcore.impl.view.call

class CallMuteSuspend(
    private val viewModel: CallParticipantView
) {
    suspend fun run() {
        viewModel.collectSpeakerVolumes()
    }
}
