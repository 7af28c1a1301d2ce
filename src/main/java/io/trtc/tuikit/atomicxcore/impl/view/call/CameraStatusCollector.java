/*
 * Mirrors a camera DeviceStatus flow into a CallParticipantView: each emission updates the
 * participant's camera-opened flag and then refreshes the whole view state.
 */
package io.trtc.tuikit.atomicxcore.impl.view.call;

import io.trtc.tuikit.atomicxcore.api.device.DeviceStatus;

import kotlin.Unit;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.Continuation;

public final class CameraStatusCollector implements FlowCollector {
    public final CallParticipantView viewModel;

    public CameraStatusCollector(CallParticipantView callParticipantView) {
        this.viewModel = callParticipantView;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        DeviceStatus status = (DeviceStatus) obj;
        // Only DeviceStatus.ON counts as opened, so every other status value marks the camera
        // closed.
        this.viewModel.getParticipantInfo().setCameraOpened(status == DeviceStatus.ON);
        // The refresh runs after the flag is written, so it sees the new camera state.
        this.viewModel.refreshViewState();
        return Unit.INSTANCE;
    }
}
