/*
 * Node of a concurrent doubly linked list whose links are volatile fields changed through field
 * updaters, so neighbours are relinked with compare-and-set instead of locks. Subclasses report
 * logical deletion through isRemoved, which remove uses to skip nodes in both directions.
 */
package app.bridge2

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

abstract class ListNode(prev: RiskApp2?) {

    abstract fun isRemoved(): Boolean

    @Volatile
    private var `_next$volatile`: Any? = null

    @Volatile
    private var `_prev$volatile`: Any? = prev

    fun getNext(): ListNode? {
        val next = NEXT_UPDATER.get(this)
        // A CLOSED marker reads as null, making a closed node look like the tail.
        if (next === ListMarkers.CLOSED) {
            return null
        }
        return next as ListNode?
    }

    fun clearPrev() {
        PREV_UPDATER.set(this, null)
    }

    // Unlinks this node by joining its nearest live neighbours, retrying while they change.
    fun remove() {
        // Nodes with no successor, whether tail or closed, are never unlinked.
        if (getNext() == null) {
            return
        }
        while (true) {
            var first = PREV_UPDATER.get(this) as ListNode?
            while (true) {
                if (first == null) break
                if (!first.isRemoved()) {
                    break
                }
                first = PREV_UPDATER.get(first) as ListNode?
            }

            var next = getNext()!!
            // The forward walk stops at a removed node with no successor, since nothing lies
            // beyond it.
            while (next.isRemoved()) {
                val nextNext = next.getNext()
                if (nextNext == null) {
                    break
                }
                next = nextNext
            }

            while (true) {
                val prevNode = PREV_UPDATER.get(next)
                // A successor whose prev was already cleared keeps null instead of being relinked.
                val prev = if (prevNode == null) {
                    null
                } else {
                    first
                }
                if (PREV_UPDATER.compareAndSet(next, prevNode, prev)) {
                    first?.let { NEXT_UPDATER.set(it, next) }
                    // Restarts when the successor is removed but still linked, or the predecessor
                    // became removed during the swap.
                    if (next.isRemoved() && next.getNext() != null || first != null && first.isRemoved()) {
                        break
                    } else {
                        return
                    }
                }
            }
        }
    }

    companion object {

        /**
         * The field names given here must match the volatile properties exactly, because they are
         * looked up reflectively when the companion initialises.
         */
        @JvmField
        val NEXT_UPDATER: AtomicReferenceFieldUpdater<ListNode, Any?> =
            AtomicReferenceFieldUpdater.newUpdater(
                ListNode::class.java,
                Any::class.java,
                "_next\$volatile",
            )

        @JvmField
        val PREV_UPDATER: AtomicReferenceFieldUpdater<ListNode, Any?> =
            AtomicReferenceFieldUpdater.newUpdater(
                ListNode::class.java,
                Any::class.java,
                "_prev\$volatile",
            )
    }
}
