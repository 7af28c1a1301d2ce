/*
 * Matches weak references whose referent is gone, using the same test as ClosedListenerFilter and
 * ClearedReferencePredicateTwo.
 */
package io.trtc.tuikit.atomicxcore.impl.common

import java.lang.ref.WeakReference

internal object StaleRefPredicate : (WeakReference<Any>) -> Boolean {
    override fun invoke(ref: WeakReference<Any>): Boolean {
        return ref.get() == null
    }
}
