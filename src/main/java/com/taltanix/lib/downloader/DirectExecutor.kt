/*
 * Runs each submitted task at once on the calling thread, without queuing.
 */
package com.taltanix.lib.downloader

class DirectExecutor : TaskExecutor {
    override fun execute(command: Runnable) {
        command.run()
    }
}
