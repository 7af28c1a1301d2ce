/*
 * Runs the three floating-view observers concurrently and returns only when all finish, or cancels
 * the rest if one fails.
 */
package io.trtc.tuikit.atomicxcore.impl.view.call.floating

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

internal suspend fun observeFloat(owner: FloatCallView) {
    coroutineScope {
        launch { refreshFloat(owner) }
        launch { syncFloat(owner) }
        launch { pollFloat(owner) }
    }
}
