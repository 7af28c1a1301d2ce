package app.worker

/** A task for a TaskWorker: the work to run on its thread. */
class WorkerTask(@JvmField val runnable: Runnable)
