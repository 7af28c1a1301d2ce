/*
 * Mirrors a microphone DeviceStatus flow into a CallParticipantView: each emission sets the
 * participant's microphone-opened flag and then updates the audio icon.
 */
package io.trtc.tuikit.atomicxcore.impl.view.call;

import io.trtc.tuikit.atomicxcore.api.device.DeviceStatus;

import kotlin.Unit;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.Continuation;

public final class MicrophoneStatusCollector implements FlowCollector {
    public final CallParticipantView viewModel;

    public MicrophoneStatusCollector(CallParticipantView callParticipantView) {
        this.viewModel = callParticipantView;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        DeviceStatus status = (DeviceStatus) obj;
        // Only DeviceStatus.ON counts as opened; any other status closes the microphone.
        this.viewModel.getParticipantInfo().setMicrophoneOpened(status == DeviceStatus.ON);
        // A status event carries no volume reading, so the icon update gets a level of 0.
        this.viewModel.updateAudioIcon(0);
        return Unit.INSTANCE;
    }
}
