/*
 * Runs one of two resets on an AwayStateMachine when invoked as a Kotlin Function0, chosen by
 * kind.
 */
package app.room;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StateResetTask implements Function0 {
    public final int kind;
    public final AwayStateMachine room;

    public StateResetTask(AwayStateMachine room, int kind) {
        this.kind = kind;
        this.room = room;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            // Kind 0 marks the anchor's media as inactive and clears graceCancel.
            case 0:
                AwayStateMachine machine = this.room;
                machine.setAnchorMediaActive(false);
                machine.setGraceCancel(null);
                return Unit.INSTANCE;
            default:
                AwayStateMachine stateMachine = this.room;
                // The 5 s grace is over: only graceElapsed changes.
                LiveAnchorAwayState state = stateMachine.getState();
                // Rebuilds the state with copy, passing every field back unchanged except the
                // fifth, which becomes true, and hands the result to updateState.
                stateMachine.updateState(state.copy(state.getAnchorInRoom(), state.getAnchorInTrtc(), state.getRemoteVideo(),
                        state.getAnchorNetworkDown(), true, state.getSuspended()));
                return Unit.INSTANCE;
        }
    }
}
