package appcore

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

/**
 * The main-thread scope the upgrade's listeners run in for the life of the process.
 */
object UpdateScopes {
    private val scope = MainScope()

    fun runInScope(block: CoroutineScope.() -> Unit) {
        scope.block()
    }
}
