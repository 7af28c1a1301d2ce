/*
 * Flow collector that hands each emitted value to one of two fields of the given
 * AudienceController through their k method, returning Unit.INSTANCE at once without suspending.
 */
package com.selsaren.business.live.audience;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class AudienceCollector implements FlowCollector {
    // Selects which controller state the emitted value updates.
    public final int mode;
    public final AudienceController controller;

    public AudienceCollector(AudienceController controller, int mode) {
        this.mode = mode;
        this.controller = controller;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object obj, Continuation continuation) {
        switch (this.mode) {
            case 0:
                // Mode 0 expects a List; a value of any other type fails this cast with
                // ClassCastException.
                this.controller.audienceList.k(null, (List) obj);
                return Unit.INSTANCE;
            default:
                // Every mode other than 0 lands here; the Number is narrowed with intValue, so
                // 12.7 becomes 12.
                this.controller.audienceCount.k(null, new Integer(((Number) obj).intValue()));
                return Unit.INSTANCE;
        }
    }
}
