/*
 * Gives callers a suspending run() that simply awaits the view's collectAllParticipants().
 */
package io.trtc.tuikit.atomicxcore.impl.view.call

class CallEndSuspend(
    private val viewModel: CallParticipantView
) {
    suspend fun run() {
        viewModel.collectAllParticipants()
    }
}
