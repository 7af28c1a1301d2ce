package zendesk.conversationkit.android.internal.faye

import app.client.BayeuxOptionalFields
import app.client.ClientErrorType
import app.client.ClientListener
import app.client.ConnectMessage
import app.client.SubscribeMessage
import conversation.rest.model.MessageDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import model.ActivityEvent
import serializers.BayeuxCodec
import zendesk.conversationkit.android.ConnectionStatus
import zendesk.conversationkit.android.ConnectionStatusChanged
import zendesk.conversationkit.android.internal.Action
import zendesk.conversationkit.android.internal.ConversationKitStore
import zendesk.conversationkit.android.internal.user.data.UserRepository

/**
 * The realtime connection of the stored user: subscribes to the user's channel, turns the messages
 * and activities published there into actions of the store, and reconnects after a drop (up to the
 * user's maxConnectionAttempts), fetching what was missed meanwhile.
 */
internal class SunCoFayeClient(
    val client: FayeClient,
    private val repository: UserRepository,
    private val coroutineScope: CoroutineScope,
    private val json: Json,
) : ClientListener {
    var store: ConversationKitStore? = null
    private val _connectionStatus = MutableStateFlow(ConnectionStatus.DISCONNECTED)
    val connectionStatus: StateFlow<ConnectionStatus> = _connectionStatus
    @Volatile
    private var wanted = false
    @Volatile
    private var wasSubscribed = false
    private var attempts = 0

    init {
        client.addListener(this)
    }

    fun connect() {
        val user = repository.userStore.getUser()
        wanted = true
        status(ConnectionStatus.CONNECTING_REALTIME)
        client.connect(user.realtimeSettings.baseUrl, ConnectMessage(BayeuxCodec.supportedConnectionTypes))
    }

    fun disconnect() {
        wanted = false
        wasSubscribed = false
        client.disconnect()
    }

    fun restart() {
        disconnect()
        connect()
    }

    private fun status(status: ConnectionStatus) {
        if (_connectionStatus.value == status) return
        _connectionStatus.value = status
        store?.publish(listOf(ConnectionStatusChanged(status)))
    }

    override fun onConnect() {
        val user = repository.userStore.findUser() ?: return
        val ext = buildJsonObject {
            put("appUserId", user.id)
            user.jwt.let { if (it != null) put("jwt", it) else put("sessionToken", user.sessionToken) }
        }
        val channel = "/sdk/apps/${user.realtimeSettings.appId}/appusers/${user.id}"
        client.send(SubscribeMessage(channel, BayeuxOptionalFields(ext = ext.toString())))
    }

    override fun onSubscribe(topic: String) {
        attempts = 0
        status(ConnectionStatus.CONNECTED_REALTIME)
        val user = repository.userStore.findUser()
        if (wasSubscribed && user != null) dispatch(Action.ReconnectUser(user.id))
        wasSubscribed = true
    }

    override fun onMessage(message: String) {
        val events = runCatching { json.parseToJsonElement(message).jsonObject["events"]!!.jsonArray }.getOrNull() ?: return
        for (event in events) {
            val obj = event as? JsonObject ?: continue
            val conversationId = obj["conversation"]?.jsonObject?.get("_id")?.jsonPrimitive?.content ?: continue
            when (obj["type"]?.jsonPrimitive?.content) {
                "message" -> {
                    val dto = json.decodeFromJsonElement(MessageDto.serializer(), obj["message"]!!)
                    dispatch(Action.MessageReceived(conversationId, repository.messageOf(dto)))
                }
                "activity" -> {
                    val activity = obj["activity"]!!.jsonObject
                    dispatch(Action.HandleActivityEvent(ActivityEvent(
                        conversationId,
                        activity["type"]?.jsonPrimitive?.content.orEmpty(),
                        activity["role"]?.jsonPrimitive?.content.orEmpty(),
                        activity["appUserId"]?.jsonPrimitive?.content,
                    )))
                }
            }
        }
    }

    override fun onDisconnect() {
        status(ConnectionStatus.DISCONNECTED)
        val settings = repository.userStore.findUser()?.realtimeSettings ?: return
        if (!wanted || attempts >= settings.maxConnectionAttempts) return
        attempts++
        coroutineScope.launch {
            delay(settings.timeUnit.toMillis(settings.retryInterval))
            if (wanted && !client.isConnected) connect()
        }
    }

    override fun onError(errorType: ClientErrorType, error: Throwable) = Unit

    override fun onEvent(name: String, data: String) = Unit

    /** The actions of this client's events, dispatched one after another in the order they came. */
    private val actions = Channel<Action>(Channel.UNLIMITED).also { actions ->
        coroutineScope.launch { for (action in actions) store?.dispatch(action) }
    }

    private fun dispatch(action: Action) {
        actions.trySend(action)
    }
}
