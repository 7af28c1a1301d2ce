package downloader

import com.taltanix.lib.downloader.internal.core.DownloadSubscriber
import com.taltanix.lib.downloader.EventListenerFactory
import com.taltanix.lib.downloader.Interceptor2
import com.taltanix.lib.downloader.internal.core.Dispatcher
import okhttp3.OkHttpClient
import java.util.concurrent.Executor

/**
 * The download client: its calls run through the interceptors on the dispatcher, and the network
 * step uses httpEngine's client. The int is the callers' default mask; every field is set after.
 */
class Downloader(@Suppress("UNUSED_PARAMETER") mask: Int) {
    lateinit var eventListenerFactory: EventListenerFactory
    lateinit var executor: Executor
    var interceptors: List<Interceptor2> = emptyList()
    internal lateinit var dispatcher: Dispatcher
    lateinit var httpEngine: Lazy<OkHttpClient>
    lateinit var subscriber: DownloadSubscriber
}
