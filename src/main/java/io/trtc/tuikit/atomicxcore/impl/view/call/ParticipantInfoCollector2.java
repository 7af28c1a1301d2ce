/*
 * Copies status, remark and name from each emitted CallParticipantInfo onto the record the view
 * already holds, then refreshes the view once. All other fields of the held record keep their
 * values, including its id and the camera and microphone flags.
 */
package io.trtc.tuikit.atomicxcore.impl.view.call;

import io.trtc.tuikit.atomicxcore.api.call.CallParticipantInfo;

import kotlin.Unit;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.Continuation;

public final class ParticipantInfoCollector2 implements FlowCollector {
    public final CallParticipantView viewModel;

    public ParticipantInfoCollector2(CallParticipantView callParticipantView) {
        this.viewModel = callParticipantView;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        CallParticipantInfo latest = (CallParticipantInfo) obj;
        // The fields are copied onto the held object instead of replacing it, so flags written by
        // the camera and microphone collectors survive.
        this.viewModel.getParticipantInfo().setStatus(latest.getStatus());
        this.viewModel.getParticipantInfo().setRemark(latest.getRemark());
        this.viewModel.getParticipantInfo().setName(latest.getName());
        // One refresh covers all three updated fields.
        this.viewModel.refreshViewState();
        return Unit.INSTANCE;
    }
}
