/*
 * Picks this participant's volume out of each emitted map and forwards it to the audio icon. The
 * map is keyed by the participant id taken from the view's current record.
 */
package io.trtc.tuikit.atomicxcore.impl.view.call;

import java.util.Map;

import kotlin.Unit;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.Continuation;

public final class VolumeMapCollector implements FlowCollector {
    public final CallParticipantView viewModel;

    public VolumeMapCollector(CallParticipantView callParticipantView) {
        this.viewModel = callParticipantView;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        Integer num = (Integer) ((Map) obj).get(this.viewModel.getParticipantInfo().getId());
        // Emissions whose map has no entry, or a null value, for this id are skipped, so the icon
        // keeps its last level.
        if (num != null) {
            this.viewModel.updateAudioIcon(num.intValue());
        }
        return Unit.INSTANCE;
    }
}
