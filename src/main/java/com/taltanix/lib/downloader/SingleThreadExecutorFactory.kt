/*
 * Each invocation creates a new single-thread executor. Instance is one shared factory, not a
 * shared executor, so each caller owns the executor it receives.
 */
package com.taltanix.lib.downloader

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class SingleThreadExecutorFactory : () -> ExecutorService {
    override fun invoke(): ExecutorService {
        return Executors.newSingleThreadExecutor()
    }

    companion object {
        val Instance: () -> ExecutorService = SingleThreadExecutorFactory()
    }
}
