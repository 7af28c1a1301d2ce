/*
 * Holds observers as weak references in a copy-on-write list, so a loop works on a stable snapshot
 * while other calls add or remove entries. addObserver skips null and duplicates, removeObserver
 * drops matching entries, and forEachAlive prunes before notifying.
 */
package io.trtc.tuikit.atomicxcore.impl.common

import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList

/** Keeps observers through weak references so registration does not keep them alive. */
internal class ListenerRegistry<T : Any> {
    internal val observers = CopyOnWriteArrayList<WeakReference<Any>>()

    fun addObserver(observer: Any?) {
        if (observer == null) return
        for (ref in observers) {
            // Duplicates are found by equals, so a second equal observer is not added.
            if (ref.get() == observer) return
        }
        observers.add(WeakReference(observer))
    }

    fun removeObserver(observer: Any?) {
        if (observer == null) return
        observers.removeAll(ReferenceEqualsPredicate(observer))
    }

    fun forEachAlive(block: (Any) -> Unit) {
        // Drop references whose observers have been collected before notifying the rest.
        observers.removeAll(ClearedReferencePredicateTwo)
        for (ref in observers) {
            ref.get()?.let(block)
        }
    }

    fun add(listener: T?) = addObserver(listener)

    fun remove(listener: T?) = removeObserver(listener)

    fun clear() = observers.clear()

    /** Runs event for each listener still alive. */
    @Suppress("UNCHECKED_CAST")
    fun notify(event: (T) -> Unit) = forEachAlive { event(it as T) }

    fun notifyListeners(event: (T) -> Unit) = notify(event)
}
