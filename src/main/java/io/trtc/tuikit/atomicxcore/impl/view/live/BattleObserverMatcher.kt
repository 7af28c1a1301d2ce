/*
 * Gives a reusable predicate for finding a registered battle observer among weak references.
 */
package io.trtc.tuikit.atomicxcore.impl.view.live

import io.trtc.tuikit.atomicxcore.api.live.deprecated.LiveCoreViewDefine
import java.lang.ref.WeakReference

// Matches weak references that hold the given observer
internal class BattleObserverMatcher(
    private val observer: LiveCoreViewDefine.BattleObserver?
) : (WeakReference<*>) -> Boolean {
    override fun invoke(reference: WeakReference<*>): Boolean {
        // Uses equals, so a reference whose target has been collected matches only a null
        // observer.
        return reference.get() == observer
    }
}
