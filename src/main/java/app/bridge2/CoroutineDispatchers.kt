package app.bridge2

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The dispatcher the channel handlers' coroutine scopes run on: the main thread, where channel calls arrive. */
object CoroutineDispatchers {
    val dispatcher: CoroutineDispatcher = Dispatchers.Main
}
