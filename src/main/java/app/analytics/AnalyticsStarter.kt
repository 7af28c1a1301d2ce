/*
 * Construction alone triggers the work: the init block launches a coroutine, and the class exposes
 * nothing but the repository. Each new instance launches one more coroutine.
 */
package app.analytics

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import zendesk.analyticskit.android.internal.data.c_2
import zendesk.analyticskit.android.internal.data.g_2

class AnalyticsStarter(val analyticsRepository: g_2) {
    init {
        // Starts the repository's coroutine on the repository's own scope
        @Suppress("UNCHECKED_CAST")
        analyticsRepository.d.launch(block = c_2(analyticsRepository, null) as suspend CoroutineScope.() -> Unit)
    }
}
