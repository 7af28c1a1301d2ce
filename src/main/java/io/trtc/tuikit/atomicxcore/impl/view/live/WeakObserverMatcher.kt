/*
 * A predicate that matches a weak reference to a connection observer when its referent equals the
 * given observer.
 */
package io.trtc.tuikit.atomicxcore.impl.view.live

import io.trtc.tuikit.atomicxcore.api.live.deprecated.LiveCoreViewDefine
import java.lang.ref.WeakReference

internal class WeakObserverMatcher(private val observer: LiveCoreViewDefine.ConnectionObserver) :
    (WeakReference<LiveCoreViewDefine.ConnectionObserver?>) -> Boolean {

    override fun invoke(weakObserver: WeakReference<LiveCoreViewDefine.ConnectionObserver?>): Boolean {
        // A cleared reference returns null, which never equals the non-null observer.
        return weakObserver.get() == observer
    }
}
