/*
 * Creates threads that all share one name, each marked daemon or not by the constructor flag.
 */
package app.network2

import java.util.concurrent.ThreadFactory

class DaemonThreadFactory(
    val name: String,
    val daemon: Boolean
) : ThreadFactory {

    override fun newThread(runnable: Runnable?): Thread {
        return Thread(runnable, name).apply { isDaemon = daemon }
    }
}
