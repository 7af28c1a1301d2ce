/*
 * Takes sets of participant info and copies status, remark, name, camera and microphone state from
 * the entry whose id matches this view's participant, then calls refreshViewState. Other ids are
 * ignored. refreshViewState runs once per matching entry and never when none match.
 */
package io.trtc.tuikit.atomicxcore.impl.view.call

import io.trtc.tuikit.atomicxcore.api.call.CallParticipantInfo
import kotlinx.coroutines.flow.FlowCollector

class ParticipantInfoCollector(
    private val viewModel: CallParticipantView
) : FlowCollector<Set<CallParticipantInfo>> {
    override suspend fun emit(value: Set<CallParticipantInfo>) {
        value.forEach {
            if (it.id == viewModel.participantInfo.id) {
                viewModel.participantInfo.status = it.status
                viewModel.participantInfo.remark = it.remark
                viewModel.participantInfo.name = it.name
                viewModel.participantInfo.isCameraOpened = it.isCameraOpened
                viewModel.participantInfo.isMicrophoneOpened = it.isMicrophoneOpened
                viewModel.refreshViewState()
            }
        }
    }
}
