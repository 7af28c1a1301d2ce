/*
 * Flow collector that takes each Unit value, does nothing with it, and returns Unit at once
 * without suspending.
 */
package zendesk.messaging.android.internal.conversationscreen;

import kotlin.Unit;
import kotlinx.coroutines.flow.FlowCollector;

public final class UnitCollector implements FlowCollector {

    public static final UnitCollector instance = new UnitCollector();

    @Override
    public final Object emit(Object value, kotlin.coroutines.Continuation completion) {
        // A non-null value that is not Unit fails this cast with ClassCastException, while null
        // passes.
        final Unit event = (Unit) value;
        return Unit.INSTANCE;
    }
}
