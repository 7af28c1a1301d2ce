package engine

import android.os.Process
import java.util.concurrent.ThreadFactory

/** The background thread that watches collected active resources (Glide's "glide-active-resources"). */
class ReferenceThreadFactory : ThreadFactory {
    override fun newThread(runnable: Runnable): Thread = Thread({
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND)
        runnable.run()
    }, "glide-active-resources")
}
