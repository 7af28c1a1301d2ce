package zendesk.conversationkit.android.internal.faye

import app.client.BayeuxMessage
import app.client.BayeuxOptionalFields
import app.client.ClientErrorType
import app.client.ClientListener
import app.client.ConnectMessage
import app.client.DisconnectMessage
import app.client.SubscribeMessage
import app.client.UnsubscribeMessage
import java.util.Collections
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import serializers.BayeuxCodec
import serializers.BayeuxResponse

/**
 * A Bayeux (Faye) client over a web socket: handshakes, connects, subscribes and hands every
 * message published on a subscribed channel to its listeners, in order, on [coroutineScope].
 */
internal class FayeClient(
    private val coroutineScope: CoroutineScope,
    private val okHttpClient: OkHttpClient = OkHttpClient(),
    private val json: Json = Json { ignoreUnknownKeys = true },
) {
    private val listeners = CopyOnWriteArraySet<ClientListener>()
    private val messageId = AtomicInteger()
    private var webSocket: WebSocket? = null
    private var pending: ConnectMessage? = null
    private val subscribing = Collections.synchronizedMap(mutableMapOf<String, String>())

    /** The client id the server gave at handshake; null while not connected. */
    @Volatile
    var clientId: String? = null
        private set

    val isConnected: Boolean
        get() = clientId != null

    fun addListener(listener: ClientListener) {
        listeners.add(listener)
    }

    fun removeListener(listener: ClientListener) {
        listeners.remove(listener)
    }

    /** Opens the socket to [url] and handshakes; onConnect follows once the server accepts. */
    fun connect(url: String, message: ConnectMessage) {
        pending = message
        webSocket = okHttpClient.newWebSocket(Request.Builder().url(url).build(), SocketListener())
    }

    fun send(message: BayeuxMessage) {
        val socket = webSocket
        val id = clientId
        if (socket == null || id == null) {
            notify { onError(ClientErrorType.CLIENT_NOT_CONNECTED_ERROR, IllegalStateException("not connected")) }
            return
        }
        val text = when (message) {
            is ConnectMessage -> BayeuxCodec.buildConnectRequest(id, message.connectOptionalFields, json)
            is SubscribeMessage -> frame("/meta/subscribe", id, message.optionalFields) {
                put("subscription", message.channel)
                subscribing[it] = message.channel
            }
            is UnsubscribeMessage -> frame("/meta/unsubscribe", id, message.optionalFields) { put("subscription", message.channel) }
            is DisconnectMessage -> frame("/meta/disconnect", id, message.optionalFields) {}
        }
        socket.send(text)
        if (message is DisconnectMessage) close()
    }

    fun disconnect() {
        if (isConnected) send(DisconnectMessage()) else close()
    }

    private fun close() {
        val socket = webSocket ?: return
        webSocket = null
        clientId = null
        socket.close(1000, null)
        notify { onDisconnect() }
    }

    private fun frame(
        channel: String,
        clientId: String?,
        fields: BayeuxOptionalFields,
        extra: kotlinx.serialization.json.JsonObjectBuilder.(String) -> Unit,
    ): String {
        val id = fields.id ?: messageId.incrementAndGet().toString()
        return JsonArray(listOf(buildJsonObject {
            put("channel", channel)
            put("id", id)
            clientId?.let { put("clientId", it) }
            BayeuxCodec.parseResponse(fields.ext, json)?.let { put("ext", it) }
            extra(id)
        })).toString()
    }

    /** The listeners' calls, made one after another in the order they came. */
    private val calls = Channel<ClientListener.() -> Unit>(Channel.UNLIMITED).also { calls ->
        coroutineScope.launch { for (call in calls) listeners.forEach { it.call() } }
    }

    private fun notify(block: ClientListener.() -> Unit) {
        calls.trySend(block)
    }

    private fun handle(element: JsonElement) {
        val obj = element as? JsonObject ?: return
        val response = json.decodeFromJsonElement(BayeuxResponse.serializer(), obj)
        when (response.channel) {
            "/meta/handshake" -> if (response.successful && response.clientId != null) {
                clientId = response.clientId
                val message = pending ?: ConnectMessage()
                send(message)
                notify { onConnect() }
            } else {
                notify { onError(ClientErrorType.CLIENT_TRANSPORT_ERROR, IllegalStateException("handshake refused")) }
            }
            "/meta/connect", "/meta/unsubscribe", "/meta/disconnect" -> Unit
            "/meta/subscribe" -> {
                val channel = response.subscription ?: subscribing[(obj["id"] as? JsonPrimitive)?.content]
                if (response.successful && channel != null) {
                    notify { onSubscribe(channel) }
                } else {
                    notify { onError(ClientErrorType.CLIENT_SUBSCRIBE_FAILED_ERROR, IllegalStateException("subscribe to $channel refused")) }
                }
            }
            else -> response.data?.let { data -> notify { onMessage(data.toString()) } }
        }
    }

    private inner class SocketListener : WebSocketListener() {
        override fun onOpen(webSocket: WebSocket, response: Response) {
            val message = pending ?: ConnectMessage()
            webSocket.send(frame("/meta/handshake", null, message.handshakeOptionalFields) {
                put("version", "1.0")
                put("supportedConnectionTypes", JsonArray(message.supportedConnectionTypes.map { JsonPrimitive(it) }))
            })
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            // A socket let go (disconnect) hands on nothing that was still on its way.
            if (this@FayeClient.webSocket !== webSocket) return
            val element = runCatching { json.parseToJsonElement(text) }.getOrNull() ?: return
            if (element is JsonArray) element.forEach { handle(it) } else handle(element)
        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            webSocket.close(1000, null)
            lost(webSocket, null)
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) = lost(webSocket, t)

        /** The server closed the socket or it broke: the client is disconnected. */
        private fun lost(webSocket: WebSocket, t: Throwable?) {
            if (this@FayeClient.webSocket !== webSocket) return
            this@FayeClient.webSocket = null
            clientId = null
            t?.let { notify { onError(ClientErrorType.CLIENT_TRANSPORT_ERROR, it) } }
            notify { onDisconnect() }
        }
    }
}
