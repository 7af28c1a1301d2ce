package io.trtc.tuikit.atomicxcore.impl.view.live

import io.trtc.tuikit.atomicxcore.api.view.LiveCoreView
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * What a LiveCoreView follows before it enters a live, side by side: the current live, and the
 * camera for a push view's preview. Returns when both end, as when the view detaches.
 */
internal suspend fun LiveCoreViewLaunchTwoCoroutine(view: LiveCoreView) = coroutineScope {
    launch { StateSyncAction(view).run() }
    launch { DeviceSyncAction(view).run() }
}
