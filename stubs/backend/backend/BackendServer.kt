// Stand-in for the app's backend (REST config and web socket), on okhttp's MockWebServer on this
// machine. It answers from the data it is given; hostJson() is the host item that points the app at it.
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

/**
 * GET /user/app_config answers [appConfig] and GET /trading/config/product answers [products],
 * each as the result of a {retCode, retMsg, result} envelope; a null one answers HTTP 503. /ws
 * takes web sockets; [opened] counts the sockets ever opened.
 */
class BackendServer(@Volatile var appConfig: String?, @Volatile var products: String?) {
    private val server = MockWebServer()
    private val sockets = CopyOnWriteArrayList<WebSocket>()
    val opened = AtomicInteger()
    val requests = CopyOnWriteArrayList<RecordedRequest>()

    init {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                requests.add(request)
                return when (request.requestUrl?.encodedPath) {
                    "/user/app_config" -> envelope(appConfig)
                    "/trading/config/product" -> envelope(products)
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

    private fun envelope(result: String?) = if (result == null) {
        MockResponse().setResponseCode(503)
    } else {
        MockResponse().setHeader("Content-Type", "application/json").setBody("""{"retCode":"0","retMsg":"","result":$result}""")
    }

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
}
