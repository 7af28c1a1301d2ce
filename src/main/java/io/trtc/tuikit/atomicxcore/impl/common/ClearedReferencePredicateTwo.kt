/*
 * Matches cleared weak references, and ListenerRegistry.forEachAlive uses it to prune dead
 * observers before notifying the rest.
 */
package io.trtc.tuikit.atomicxcore.impl.common

import java.lang.ref.WeakReference

internal object ClearedReferencePredicateTwo : (WeakReference<Any>) -> Boolean {
    override fun invoke(ref: WeakReference<Any>): Boolean {
        return ref.get() == null
    }
}
