// Stand-in for the app's backend (REST config, web socket and the upgrade APK), on okhttp's
// MockWebServer on this machine. It answers from the data it is given; hostJson() is the host item that points the app at it.
package backend

import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okhttp3.mockwebserver.SocketPolicy
import okio.Buffer

/**
 * GET /user/app_config answers [appConfig] and GET /trading/config/product answers [products],
 * each as the result of a {retCode, retMsg, result} envelope; a null one answers HTTP 503. /ws
 * takes web sockets; [opened] counts the sockets ever opened. GET [APK_PATH] answers [apk] (404 when
 * none), from the offset a "Range: bytes=N-" header asks for (206), so a broken-off download resumes.
 */
class BackendServer(@Volatile var appConfig: String?, @Volatile var products: String?) {
    private val server = MockWebServer()
    private val sockets = CopyOnWriteArrayList<WebSocket>()
    val opened = AtomicInteger()
    val requests = CopyOnWriteArrayList<RecordedRequest>()
    @Volatile var apk: ByteArray? = null

    /** While set, the server can't be reached: each connection closes unanswered and no request is recorded. */
    @Volatile var unreachable = false

    /** When set, the next APK answer breaks off halfway through its body, as a lost connection does. */
    @Volatile var cutNextApk = false

    init {
        server.dispatcher = object : Dispatcher() {
            // Checked as a connection is accepted: while unreachable it closes before a request is read.
            override fun peek() = if (unreachable) closed(SocketPolicy.DISCONNECT_AT_START) else super.peek()

            override fun dispatch(request: RecordedRequest): MockResponse {
                // A connection kept open from before: it closes without an answer.
                if (unreachable) return closed(SocketPolicy.DISCONNECT_AFTER_REQUEST)
                requests.add(request)
                return when (request.requestUrl?.encodedPath) {
                    "/user/app_config" -> envelope(appConfig)
                    "/trading/config/product" -> envelope(products)
                    APK_PATH -> apk(request.getHeader("Range"))
                    "/ws" -> MockResponse().withWebSocketUpgrade(object : WebSocketListener() {
                        override fun onOpen(webSocket: WebSocket, response: Response) {
                            sockets.add(webSocket)
                            opened.incrementAndGet()
                        }

                        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
                            sockets.remove(webSocket)
                            webSocket.close(code, null)
                        }
                    })
                    else -> MockResponse().setResponseCode(404)
                }
            }
        }
        server.start()
    }

    private fun closed(policy: SocketPolicy) = MockResponse().apply { socketPolicy = policy }

    private fun envelope(result: String?) = if (result == null) {
        MockResponse().setResponseCode(503)
    } else {
        MockResponse().setHeader("Content-Type", "application/json").setBody("""{"retCode":"0","retMsg":"","result":$result}""")
    }

    private fun apk(range: String?): MockResponse {
        val bytes = apk ?: return MockResponse().setResponseCode(404)
        val from = range?.let { Regex("bytes=(\\d+)-").find(it) }?.groupValues?.get(1)?.toInt() ?: 0
        if (from > bytes.size) return MockResponse().setResponseCode(416)
        val response = MockResponse().setHeader("Content-Type", "application/vnd.android.package-archive")
            .setBody(Buffer().write(bytes, from, bytes.size - from))
        if (range != null) response.setResponseCode(206).setHeader("Content-Range", "bytes $from-${bytes.size - 1}/${bytes.size}")
        if (cutNextApk) response.socketPolicy = SocketPolicy.DISCONNECT_DURING_RESPONSE_BODY.also { cutNextApk = false }
        return response
    }

    /** The address of the APK it serves. */
    fun apkUrl() = server.url(APK_PATH).toString()

    /** The host item (hosts.HostItem as JSON) naming this server as the env [name]. */
    fun hostJson(name: String): String {
        val host = "${server.hostName}:${server.port}"
        return """{"hostId":1,"hostName":"$name","hostData":{"apiHost":"http://$host/","h5Host":"http://$host/",""" +
            """"socketHost":"ws://$host/ws","mt5Host":"$host","mt5Port":${server.port}}}"""
    }

    /** Closes every open socket from the server side, as a server going away does. */
    fun dropSockets() {
        sockets.forEach { it.close(1001, "going away") }
        sockets.clear()
    }

    fun shutdown() = server.shutdown()

    companion object {
        const val APK_PATH = "/app/android/client.apk"
    }
}
