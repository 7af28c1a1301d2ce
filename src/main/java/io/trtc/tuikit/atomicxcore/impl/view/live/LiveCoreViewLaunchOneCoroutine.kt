package io.trtc.tuikit.atomicxcore.impl.view.live

import io.trtc.tuikit.atomicxcore.api.view.LiveCoreView
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/** What a LiveCoreView follows once it is in its live: the seats. */
internal suspend fun LiveCoreViewLaunchOneCoroutine(view: LiveCoreView) = coroutineScope {
    launch { SeatSyncAction(view).run() }
}
