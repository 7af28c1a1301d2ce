package app.worker

/** A database worker thread (sqflite's; PluginDelegate kind 4): started, stopped, and given tasks to run in order. */
interface TaskWorker {
    fun start()

    fun stopThread()

    fun postRunnable(task: WorkerTask)
}
