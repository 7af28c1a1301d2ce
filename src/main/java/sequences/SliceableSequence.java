/*
 * Sequence that also offers drop and take by element count.
 */
package sequences;

import kotlin.sequences.Sequence;

public interface SliceableSequence extends Sequence {
    Sequence drop(int i);

    Sequence take(int i);
}
