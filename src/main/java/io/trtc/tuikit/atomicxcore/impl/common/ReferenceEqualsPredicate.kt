/*
 * Matches weak references whose referent equals target; a cleared reference yields null, so it
 * never matches.
 */
package io.trtc.tuikit.atomicxcore.impl.common

import java.lang.ref.WeakReference

internal class ReferenceEqualsPredicate(private val target: Any) : (WeakReference<Any>) -> Boolean {
    override fun invoke(ref: WeakReference<Any>): Boolean {
        return ref.get() == target
    }
}
