/*
 * Walks a PermissionCheck's source, limited by that check's count. The one-argument constructor
 * selects take mode, and the constructor with an extra byte selects drop mode. In drop mode,
 * skipping is deferred until the first hasNext or next call.
 */
package sequences;

import markers.Marker;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** Iterates a sequence either skipping (mode 0) or keeping only (mode 1) its first {@code left} elements. */
public final class TakeIterator implements Iterator, Marker {
    public final int mode;
    /**
     * Decremented for each skipped element in drop mode and each returned element in take mode.
     * Once it reaches zero in drop mode, it stays there.
     */
    public int left;
    public final Iterator source;

    public TakeIterator(PermissionCheck sequence) {
        this.mode = 1;
        this.left = sequence.count;
        this.source = sequence.source.iterator();
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        switch (mode) {
            case 0:
                // skip the leading elements that have not been dropped yet
                while (true) {
                    int left = this.left;
                    Iterator source = this.source;
                    // Skipping stops at zero or at source end. For example, count 2 over [a,b,c]
                    // skips a and b, then reports true for c.
                    if (left <= 0 || !source.hasNext()) {
                        return source.hasNext();
                    }
                    source.next();
                    this.left--;
                }
            default:
                // For example, count 2 over [a,b,c] answers true, true, then false at zero,
                // leaving c unread.
                return this.left > 0 && this.source.hasNext();
        }
    }

    @Override // java.util.Iterator
    public final Object next() {
        switch (mode) {
            case 0:
                while (true) {
                    int left = this.left;
                    Iterator source = this.source;
                    if (left <= 0 || !source.hasNext()) {
                        // After skipping, this defers to the source, which by the Iterator
                        // contract throws NoSuchElementException when exhausted.
                        return source.next();
                    }
                    source.next();
                    this.left--;
                }
            default:
                {
                    int left = this.left;
                    // Only left is checked here. If count exceeds the source length, the source's
                    // own next governs the end.
                    if (left == 0) {
                        throw new NoSuchElementException();
                    }
                    left--;
                    this.left = left;
                    return this.source.next();
                }
        }
    }

    @Override // java.util.Iterator
    public final void remove() {
        switch (mode) {
            case 0:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }

    /**
     * The byte only selects this drop-mode constructor; its value is never read.
     */
    public TakeIterator(PermissionCheck sequence, byte dropMode) {
        this.mode = 0;
        this.source = sequence.source.iterator();
        this.left = sequence.count;
    }
}
