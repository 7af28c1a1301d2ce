/*
 * Holds the executor that background diff work is given to.
 */
package app.async

import adapters.DiffCallback
import java.util.concurrent.Executor

class DiffExecutorConfig(backgroundThreadExecutor: Executor, diffCallback: DiffCallback) {
    val backgroundExecutor: Executor = backgroundThreadExecutor
}
