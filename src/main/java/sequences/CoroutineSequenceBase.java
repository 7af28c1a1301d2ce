/*
 * Abstract producer contract in which subclasses yield one value or every value of an iterator,
 * each call taking a Continuation2.
 */
package sequences;

import java.util.Iterator;

import continuations.Continuation2;

public abstract class CoroutineSequenceBase {
    public CoroutineSequenceBase() {
    }

    public abstract kotlin.coroutines.intrinsics.a_2 yieldValue(Object value, Continuation2 continuation);

    public abstract Object yieldAll(Iterator iterator, Continuation2 continuation);

    public CoroutineSequenceBase(int i) {
    }
}
