/*
 * Gives callers a suspending run() that simply awaits the view's collectNetworkQualities().
 */
package io.trtc.tuikit.atomicxcore.impl.view.call

class CallRecordSuspend(
    private val viewModel: CallParticipantView
) {
    suspend fun run() {
        viewModel.collectNetworkQualities()
    }
}
