/*
 * Gives callers a suspending run() that simply awaits the view's collectSelfInfo().
 */
package io.trtc.tuikit.atomicxcore.impl.view.call

class CallRefreshSuspend(
    private val viewModel: CallParticipantView
) {
    suspend fun run() {
        viewModel.collectSelfInfo()
    }
}
