/*
 * Gives a read-only iterator over a FailureReporter's source, applying its transformer to each
 * element as it is read.
 */
package sequences;

import markers.Marker;

import java.util.Iterator;

public final class MappingIterator implements Iterator, Marker {
    public final Iterator iterator;
    public final FailureReporter sequence;

    public MappingIterator(FailureReporter sequence) {
        this.sequence = sequence;
        // The source iterator is obtained once here, and hasNext and next both advance this same
        // iterator.
        this.iterator = sequence.source.iterator();
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        return this.iterator.hasNext();
    }

    @Override // java.util.Iterator
    public final Object next() {
        // The transformer runs only inside next, so elements that are never read are never
        // transformed.
        return this.sequence.transformer.invoke(this.iterator.next());
    }

    @Override // java.util.Iterator
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
