/*
 * A predicate that is true for weak references whose referent has been cleared, so dead entries
 * can be removed from a list.
 */
package io.trtc.tuikit.atomicxcore.impl.common

import java.lang.ref.WeakReference

internal object ClosedListenerFilter : (WeakReference<Any>) -> Boolean {
    override fun invoke(ref: WeakReference<Any>): Boolean {
        return ref.get() == null
    }
}
