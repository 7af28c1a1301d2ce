package app.room;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Deferred reset. Kind 0 clears the anchor-media flag and the grace cancel handle. Any other kind
 * replaces the state through updateState.
 */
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
            case 0:
                AwayStateMachine machine = this.room;
                machine.anchorMediaActive = false;
                machine.graceCancel = null;
                return Unit.INSTANCE;
            default:
                AwayStateMachine stateMachine = this.room;
                stateMachine.updateState(AnchorAwayState.copy(stateMachine.state, false, null, null, false, false, 47));
                return Unit.INSTANCE;
        }
    }
}
