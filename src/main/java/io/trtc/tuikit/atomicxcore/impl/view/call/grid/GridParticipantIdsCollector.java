/*
 * Turns each emitted set of CallParticipantInfo into a set of their ids and hands it to
 * CallGridView.syncParticipants. The grid is therefore updated from ids alone, not from full
 * participant records.
 */
package io.trtc.tuikit.atomicxcore.impl.view.call.grid;

import io.trtc.tuikit.atomicxcore.api.call.CallParticipantInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.Unit;
import kotlin.collections.c0_2;
import kotlin.collections.j0_2;

import kotlinx.coroutines.flow.FlowCollector;

import continuation.Continuation2;

public final class GridParticipantIdsCollector implements FlowCollector {
    public final CallGridView owner;

    public GridParticipantIdsCollector(CallGridView callGridView) {
        this.owner = callGridView;
    }

    @Override
    public final Object emit(Object obj, Continuation2 continuation) {
        // The emission is read as a LinkedHashSet, and the ids are gathered in its iteration
        // order.
        Iterable iterable = (LinkedHashSet) obj;
        ArrayList arrayList = new ArrayList(c0_2.q(iterable, 10));
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            arrayList.add(((CallParticipantInfo) it.next()).getId());
        }
        // Equal ids collapse into one entry in the resulting Set. For example, infos with ids a,
        // b, a give {a, b}.
        Set set = j0_2.H0(arrayList);
        // An empty emission still reaches syncParticipants, as an empty id set.
        CallGridView.syncParticipants(this.owner, set);
        return Unit.INSTANCE;
    }
}
