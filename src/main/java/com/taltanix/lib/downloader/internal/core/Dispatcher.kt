package com.taltanix.lib.downloader.internal.core

import com.taltanix.lib.downloader.Call2
import java.util.ArrayDeque
import java.util.concurrent.Executor

/**
 * Queues async calls and runs them on the executor. Callers lock on the dispatcher while they read
 * or change the queues.
 */
internal class Dispatcher(private val executor: Executor) {
    val readyAsyncCalls = ArrayDeque<AsyncCallTask>()
    val runningAsyncCalls = ArrayDeque<AsyncCallTask>()
    val runningSyncCalls = ArrayDeque<Call2>()

    /** Queued and running async calls. */
    val asyncCalls: List<AsyncCallTask>
        get() = readyAsyncCalls + runningAsyncCalls

    /** Running sync calls. */
    val calls: List<Call2>
        get() = runningSyncCalls.toList()

    /** Moves every ready call to running and starts it. */
    fun promoteAndExecute() {
        val executable = synchronized(this) {
            val moved = readyAsyncCalls.toList()
            readyAsyncCalls.clear()
            runningAsyncCalls.addAll(moved)
            moved
        }
        executable.forEach { executor.execute(it) }
    }

    fun finish(task: AsyncCallTask) {
        synchronized(this) {
            runningAsyncCalls.remove(task)
        }
        promoteAndExecute()
    }
}
