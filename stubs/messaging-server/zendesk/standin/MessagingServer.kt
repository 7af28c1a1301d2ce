// Stand-in for the messaging SDK's server (REST and the Faye/Bayeux realtime socket), which can't be
// had here: a small working server on this machine, built on okhttp's MockWebServer. It keeps the
// users, conversations and messages that clients send it and delivers new messages and activities
// to the subscribed clients over the web socket. The README names it.
package zendesk.standin

import java.util.Base64
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull
import kotlinx.serialization.json.put
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest

/**
 * One app, reached with [channelKey]. REST paths live under /v2; the Bayeux socket is /faye, and the
 * channel of a user is /sdk/apps/{appId}/appusers/{appUserId}. A JWT is checked for its expiry
 * ("exp", seconds) only; an expired one is answered 401.
 */
/** Ids are letters, digits and dashes (no underscore), as the SDK parses them out of file names. */
class MessagingServer(val channelKey: String = "channel-key") {
    val appId = "app_" + channelKey.hashCode().toUInt().toString(16)
    val integrationId = "int_android"
    private val json = Json { ignoreUnknownKeys = true }
    private val server = MockWebServer()

    class User(val id: String, val externalId: String?, var locale: String? = null) {
        val clients = CopyOnWriteArrayList<JsonObject>()
        val conversationIds = CopyOnWriteArrayList<String>()
    }
    class Conversation(val id: String, val type: String, val participants: MutableList<String>) {
        val messages = CopyOnWriteArrayList<JsonObject>()
        val metadata = ConcurrentHashMap<String, JsonElement>()
        var routingStatus = "not_routed"
        var waitTime: JsonObject? = null
    }

    val users = ConcurrentHashMap<String, User>()
    val conversations = ConcurrentHashMap<String, Conversation>()
    /** The analytics batches posted to /frontendevents/dl, as sent. */
    val analyticsBatches = CopyOnWriteArrayList<JsonObject>()
    /** The SDK's frontend events (article, link, conversation, campaign, ...) posted to /frontendevents/events, as sent. */
    val frontendEvents = CopyOnWriteArrayList<JsonObject>()
    /** The postbacks users sent: conversation id to action id. */
    val postbacks = CopyOnWriteArrayList<Pair<String, String>>()
    /** The activities users sent ("typing:start", "conversation:read", ...): conversation id to type. */
    val activities = CopyOnWriteArrayList<Pair<String, String>>()
    private val files = ConcurrentHashMap<String, ByteArray>()
    /** Every request the server answered, as "METHOD path". */
    val requests = CopyOnWriteArrayList<String>()
    private val sockets = ConcurrentHashMap<String, WebSocket>()
    private val rejections = java.util.concurrent.ConcurrentLinkedQueue<Int>()

    /** Answers the next REST request (not the socket's nor a frontend event) with [code] instead, as a failing server would. */
    fun rejectNext(code: Int) {
        rejections.add(code)
    }

    /** Drops every realtime connection, as a network loss would. */
    fun dropRealtime() {
        sockets.values.forEach { it.close(1001, "dropped") }
        sockets.clear()
        subscriptions.clear()
    }
    private val subscriptions = ConcurrentHashMap<String, MutableSet<String>>()

    val baseUrl: String get() = server.url("/").toString()
    val realtimeUrl: String get() = server.url("/faye").toString().replaceFirst("http", "ws")

    fun start(): MessagingServer = apply {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                requests.add("${request.method} ${request.path}")
                return try {
                    route(request)
                } catch (e: Unauthorized) {
                    MockResponse().setResponseCode(401).setBody("""{"error":{"code":"unauthorized"}}""")
                } catch (e: NoSuchElementException) {
                    MockResponse().setResponseCode(404).setBody("""{"error":{"code":"not_found"}}""")
                }
            }
        }
        server.start()
    }

    fun shutdown() = server.shutdown()

    private class Unauthorized : Exception()

    private fun ok(body: JsonElement) = MockResponse().setHeader("Content-Type", "application/json").setBody(body.toString())

    private fun route(r: RecordedRequest): MockResponse {
        val url = r.requestUrl!!
        val path = url.encodedPathSegments
        val contentType = r.getHeader("Content-Type").orEmpty()
        if (contentType.startsWith("multipart/")) return ok(upload(r, contentType.substringAfter("boundary=")))
        val body = r.body.readUtf8().let { if (it.isBlank()) JsonObject(emptyMap()) else json.parseToJsonElement(it).jsonObject }
        if (path == listOf("faye")) return MockResponse().withWebSocketUpgrade(FayeSession())
        if (path == listOf("frontendevents", "events") && r.method == "POST") {
            frontendEvents.add(body)
            return MockResponse().setResponseCode(200)
        }
        rejections.poll()?.let { return MockResponse().setResponseCode(it) }
        if (path == listOf("frontendevents", "dl") && r.method == "POST") {
            analyticsBatches.add(body)
            return MockResponse().setResponseCode(200)
        }
        if (path.size == 3 && path[0] == "files") return MockResponse().setBody(okio.Buffer().write(files[path[1]] ?: throw NoSuchElementException()))
        if (path.size == 4 && path[1] == "channels" && path[3] == "settings") {
            if (path[2] != channelKey) throw NoSuchElementException()
            return ok(settings())
        }
        if (path.size >= 6 && path.take(3) == listOf("api", "v2", "help_center") && path[4] == "articles") return ok(helpCenter(path[5].substringBefore('.').toLong(), path.getOrNull(6)))
        require(path.size >= 3 && path[0] == "v2" && path[1] == "apps" && path[2] == appId) { "unknown path ${url.encodedPath}" }
        val rest = path.drop(3)
        val authorization = r.getHeader("Authorization")
        if (rest != listOf("login") && authorization?.startsWith("Bearer ") == true) claims(authorization)
        return when {
            rest == listOf("login") -> ok(login(r.getHeader("Authorization"), body))
            rest == listOf("appusers") && r.method == "POST" -> ok(createUser(null, body))
            rest.size == 2 && rest[0] == "appusers" && r.method == "GET" -> ok(userResponse(user(rest[1])))
            rest.size == 3 && rest[2] == "logout" -> { user(rest[1]).clients.clear(); ok(JsonObject(emptyMap())) }
            rest.size == 3 && rest[2] == "conversations" && r.method == "GET" -> ok(userResponse(user(rest[1]), url.queryParameter("offset")?.toInt() ?: 0))
            rest.size == 3 && rest[2] == "conversations" -> ok(conversationResponse(createConversation(user(rest[1]), body), user(rest[1])))
            rest.size == 3 && rest[2] == "locale" -> { user(rest[1]).locale = body.str("locale"); ok(JsonObject(emptyMap())) }
            rest.size == 4 && rest[2] == "clients" -> {
                val user = user(rest[1])
                val client = user.clients.firstOrNull { it.str("id") == rest[3] }
                user.clients.remove(client)
                user.clients.add(JsonObject((client ?: buildJsonObject { put("id", rest[3]) }) + body))
                ok(JsonObject(emptyMap()))
            }
            rest.size == 2 && rest[0] == "conversations" -> {
                val c = conversation(rest[1])
                ok(conversationResponse(c, user(c.participants.first())))
            }
            rest.size == 3 && rest[2] == "messages" && r.method == "GET" -> ok(messagePage(conversation(rest[1]), url.queryParameter("before")?.toDouble()))
            rest.size == 3 && rest[2] == "messages" -> ok(buildJsonObject { put("messages", JsonArray(listOf(addMessage(conversation(rest[1]), body)))) })
            rest.size == 3 && rest[2] == "postback" -> {
                postbacks.add(conversation(rest[1]).id to (body.obj("postback")?.str("actionId") ?: ""))
                ok(JsonObject(emptyMap()))
            }
            rest.size == 3 && rest[2] == "activity" -> {
                activities.add(conversation(rest[1]).id to (body.obj("activity")?.str("type") ?: ""))
                activity(conversation(rest[1]), body); ok(JsonObject(emptyMap()))
            }
            else -> throw NoSuchElementException()
        }
    }

    private fun JsonObject.str(key: String) = (this[key] as? kotlinx.serialization.json.JsonPrimitive)?.takeIf { it.isString }?.content
    private fun JsonObject.obj(key: String) = this[key] as? JsonObject

    private fun user(id: String) = users[id] ?: throw NoSuchElementException()
    private fun conversation(id: String) = conversations[id] ?: throw NoSuchElementException()

    private fun settings() = buildJsonObject {
        put("settings", buildJsonObject {
            put("nativeMessaging", buildJsonObject { put("integrationId", integrationId); put("platform", "android"); put("enabled", true) })
            put("sunCoConfig", buildJsonObject {
                put("app", buildJsonObject { put("_id", appId); put("status", "active"); put("name", channelKey); put("settings", buildJsonObject { put("multiConvoEnabled", true) }) })
                put("baseUrl", buildJsonObject { put("android", baseUrl) })
                put("integration", buildJsonObject { put("_id", integrationId); put("type", "android") })
                put("restRetryPolicy", buildJsonObject {
                    put("intervals", buildJsonObject { put("regular", 1); put("aggressive", 1) })
                    put("backoffMultiplier", 1); put("maxRetries", 1)
                })
                put("integrations", buildJsonArray { add(buildJsonObject { put("_id", integrationId); put("type", "android") }) })
            })
        })
    }

    /** The claims of a JWT; 401 when it is missing or past its "exp". */
    private fun claims(authorization: String?): JsonObject {
        val jwt = authorization?.removePrefix("Bearer ")?.trim() ?: throw Unauthorized()
        val parts = jwt.split('.')
        if (parts.size < 2) throw Unauthorized()
        val claims = json.parseToJsonElement(String(Base64.getUrlDecoder().decode(parts[1]))).jsonObject
        val exp = claims["exp"]?.jsonPrimitive?.longOrNull
        if (exp != null && exp * 1000 < System.currentTimeMillis()) throw Unauthorized()
        return claims
    }

    private fun login(authorization: String?, body: JsonObject): JsonObject {
        val externalId = claims(authorization).str("external_id") ?: throw Unauthorized()
        val user = users.values.firstOrNull { it.externalId == externalId } ?: createUserOf(externalId)
        body.obj("client")?.let { user.clients.add(it) }
        return userResponse(user)
    }

    private fun createUserOf(externalId: String?) = User("au_" + UUID.randomUUID(), externalId).also { users[it.id] = it }

    private fun createUser(externalId: String?, body: JsonObject): JsonObject {
        val user = createUserOf(externalId)
        body.obj("client")?.let { user.clients.add(it) }
        body.obj("conversation")?.let { createConversation(user, it) }
        return userResponse(user)
    }

    private fun createConversation(user: User, body: JsonObject): Conversation {
        val c = Conversation("conv" + UUID.randomUUID(), body.str("type") ?: "personal", mutableListOf(user.id))
        (body.obj("metadata"))?.forEach { (k, v) -> c.metadata[k] = v }
        conversations[c.id] = c
        user.conversationIds.add(c.id)
        (body["messages"] as? JsonArray)?.forEach { addMessage(c, it.jsonObject) }
        return c
    }

    /** Keeps a message a client sent (author + message) and delivers it to every participant. */
    private fun addMessage(c: Conversation, body: JsonObject): JsonObject {
        val author = body.obj("author") ?: JsonObject(emptyMap())
        val content = body.obj("message") ?: JsonObject(emptyMap())
        val role = author.str("role") ?: "appUser"
        val message = buildJsonObject {
            put("_id", "msg" + UUID.randomUUID())
            put("authorId", author.str("appUserId") ?: "business")
            put("role", role)
            val last = c.messages.lastOrNull()?.get("received")?.jsonPrimitive?.content?.toDouble() ?: 0.0
            put("received", maxOf(System.currentTimeMillis() / 1000.0, last + 0.001))
            put("type", content.str("type") ?: "text")
            content.forEach { (k, v) -> if (k != "type" && k != "role") put(k, v) }
        }
        c.messages.add(message)
        deliver(c, buildJsonObject { put("type", "message"); put("message", message); put("conversation", buildJsonObject { put("_id", c.id) }) })
        return message
    }

    /** Keeps a file a user uploaded (parts author, metadata, source) and posts it as a file message. */
    private fun upload(r: RecordedRequest, boundary: String): JsonObject {
        val path = r.requestUrl!!.encodedPathSegments
        val c = conversation(path[4])
        var author = JsonObject(emptyMap())
        var name = "file"
        var mimeType = "application/octet-stream"
        var bytes = ByteArray(0)
        okhttp3.MultipartReader(r.body, boundary).use { reader ->
            while (true) {
                val part = reader.nextPart() ?: break
                val disposition = part.headers["Content-Disposition"].orEmpty()
                when {
                    "name=\"author\"" in disposition -> author = json.parseToJsonElement(part.body.readUtf8()).jsonObject
                    "name=\"source\"" in disposition -> {
                        name = disposition.substringAfter("filename=\"").substringBefore('"')
                        mimeType = part.headers["Content-Type"] ?: mimeType
                        bytes = part.body.readByteArray()
                    }
                    else -> part.body.readByteArray()
                }
            }
        }
        val id = UUID.randomUUID().toString()
        files[id] = bytes
        val message = addMessage(c, buildJsonObject {
            put("author", author)
            put("message", buildJsonObject {
                put("type", if (mimeType.startsWith("image/")) "image" else "file")
                put("text", name); put("mediaUrl", server.url("/files/$id/$name").toString())
                put("mediaType", mimeType); put("mediaSize", bytes.size)
            })
        })
        return buildJsonObject { put("messageId", message["_id"]!!) }
    }

    /** A message from the business (an agent) to a conversation, delivered like any other; [replies] are quick replies (text to payload), [type] "postback" makes them postback buttons. */
    fun postAsBusiness(conversationId: String, text: String, replies: Map<String, String> = emptyMap(), type: String = "reply"): JsonObject = addMessage(conversation(conversationId), buildJsonObject {
        put("author", buildJsonObject { put("role", "business") })
        put("message", buildJsonObject {
            put("type", "text"); put("text", text)
            if (replies.isNotEmpty()) put("actions", JsonArray(replies.map { (t, p) -> buildJsonObject { put("_id", "act_$p"); put("type", type); put("text", t); put("payload", p) } }))
        })
    })

    /** An activity of the business (an agent), such as "typing:start" or "typing:stop", delivered to the conversation's users. */
    fun activityAsBusiness(conversationId: String, type: String) = activity(conversation(conversationId), buildJsonObject {
        put("author", buildJsonObject { put("role", "business") }); put("activity", buildJsonObject { put("type", type) })
    })

    /** A carousel from the business: each item is a title with one link button, its text to its uri. */
    fun postCarouselAsBusiness(conversationId: String, items: Map<String, Pair<String, String>>): JsonObject = addMessage(conversation(conversationId), buildJsonObject {
        put("author", buildJsonObject { put("role", "business") })
        put("message", buildJsonObject {
            put("type", "carousel")
            put("items", JsonArray(items.map { (title, link) -> buildJsonObject {
                put("title", title); put("size", "large")
                put("actions", buildJsonArray { add(buildJsonObject { put("_id", "act_" + UUID.randomUUID()); put("type", "link"); put("text", link.first); put("uri", link.second) }) })
            } }))
        })
    })

    /** A form from the business that blocks the composer: each field is its type (text, email or select) to its name; a select offers [options]. */
    fun postFormAsBusiness(conversationId: String, fields: Map<String, String>, options: List<String> = emptyList()): JsonObject = addMessage(conversation(conversationId), buildJsonObject {
        put("author", buildJsonObject { put("role", "business") })
        put("message", buildJsonObject {
            put("type", "form"); put("blockChatInput", true)
            put("fields", JsonArray(fields.map { (type, name) -> buildJsonObject {
                put("_id", "field_" + UUID.randomUUID()); put("type", type); put("name", name); put("label", name)
                if (type == "select") put("options", JsonArray(options.map { buildJsonObject { put("name", it); put("label", it) } }))
            } }))
        })
    })

    /** A message from the business whose button [label] opens [uri] in a conversation extension of [size] (compact, tall or full). */
    fun postWebViewAsBusiness(conversationId: String, text: String, label: String, uri: String, size: String): JsonObject = addMessage(conversation(conversationId), buildJsonObject {
        put("author", buildJsonObject { put("role", "business") })
        put("message", buildJsonObject {
            put("type", "text"); put("text", text)
            put("actions", buildJsonArray { add(buildJsonObject { put("_id", "act_" + UUID.randomUUID()); put("type", "webview"); put("text", label); put("uri", uri); put("fallback", uri); put("size", size) }) })
        })
    })

    /** The help center's articles: id to article (title, body, locale) with its attachments. */
    val articles = ConcurrentHashMap<Long, Pair<JsonObject, List<JsonObject>>>()

    /** An article of the help center, at {baseUrl}hc/en-us/articles/{id}; [attachments] are file names to their bytes. */
    fun addArticle(id: Long, title: String, body: String, attachments: Map<String, ByteArray> = emptyMap()): String {
        articles[id] = buildJsonObject { put("id", id); put("title", title); put("body", body); put("locale", "en-us") } to attachments.map { (name, bytes) ->
            val fileId = UUID.randomUUID().toString()
            files[fileId] = bytes
            buildJsonObject { put("id", fileId.hashCode().toLong()); put("file_name", name); put("content_url", server.url("/files/$fileId/$name").toString()); put("content_type", "application/octet-stream"); put("size", bytes.size) }
        }
        return server.url("/hc/en-us/articles/$id").toString()
    }

    private fun helpCenter(id: Long, part: String?): JsonObject {
        val (article, attachments) = articles[id] ?: throw NoSuchElementException()
        return if (part == null) buildJsonObject { put("article", article) } else buildJsonObject { put("article_attachments", JsonArray(attachments)) }
    }

    /** Puts a conversation in the queue for an agent: number [position] (the queue's last is [lowestPosition]), an answer expected [responseTime] (lower to upper seconds) from now. */
    fun queue(conversationId: String, position: Int, lowestPosition: Int, responseTime: Pair<Long, Long>?) = conversation(conversationId).run {
        routingStatus = "pending"
        waitTime = buildJsonObject {
            put("queue_position", position); put("lowest_queue_position", lowestPosition); put("is_initial_routing", false)
            put("response_time", responseTime?.let { (lower, upper) -> buildJsonObject { put("lower", lower); put("upper", upper) } } ?: JsonNull)
        }
    }

    /** An agent takes a queued conversation: it waits no more. */
    fun assign(conversationId: String) = conversation(conversationId).run {
        routingStatus = "assigned"
        waitTime = null
    }

    private fun activity(c: Conversation, body: JsonObject) {
        val author = body.obj("author")
        deliver(c, buildJsonObject {
            put("type", "activity")
            put("activity", buildJsonObject {
                put("type", body.obj("activity")?.str("type") ?: "")
                put("role", author?.str("role") ?: "appUser")
                put("appUserId", author?.str("appUserId") ?: "")
            })
            put("conversation", buildJsonObject { put("_id", c.id) })
        })
    }

    private fun userJson(u: User) = buildJsonObject {
        put("_id", u.id); put("userId", u.externalId); put("givenName", null as String?); put("surname", null as String?)
        put("email", null as String?); put("locale", u.locale); put("signedUpAt", null as String?)
        put("clients", JsonArray(u.clients)); put("pendingClients", JsonArray(emptyList())); put("properties", JsonObject(emptyMap()))
    }

    /** A conversation with its latest message, as a list shows it (its latest page [withMessages]). */
    private fun conversationJson(c: Conversation, withMessages: Boolean) = buildJsonObject {
        put("_id", c.id); put("displayName", null as String?); put("description", null as String?); put("iconUrl", null as String?)
        put("type", c.type); put("isDefault", c.id == users[c.participants.first()]?.conversationIds?.firstOrNull())
        put("appMakers", JsonArray(emptyList())); put("appMakerLastRead", null as Double?)
        put("lastUpdatedAt", c.messages.lastOrNull()?.get("received") ?: JsonNull)
        put("participants", JsonArray(c.participants.map { buildJsonObject { put("id", "p_$it"); put("appUserId", it); put("unreadCount", 0); put("lastRead", null as Double?) } }))
        put("messages", JsonArray(c.messages.takeLast(if (withMessages) PAGE else 1)))
        put("status", "active"); put("metadata", JsonObject(c.metadata)); put("createdAt", null as Double?)
        put("routingStatus", c.routingStatus); c.waitTime?.let { put("waitTime", it) }
    }

    /** The user and their conversations; from [offset] on, the most recently updated first, a page of CONVERSATIONS_PAGE, when an offset is asked. */
    private fun userResponse(u: User, offset: Int? = null) = buildJsonObject {
        val all = u.conversationIds.reversed().sortedByDescending { conversation(it).messages.lastOrNull()?.get("received")?.jsonPrimitive?.content?.toDouble() ?: 0.0 }
        val page = if (offset == null) u.conversationIds else all.drop(offset).take(CONVERSATIONS_PAGE)
        put("settings", buildJsonObject {
            put("realtime", buildJsonObject {
                put("enabled", true); put("baseUrl", realtimeUrl); put("retryInterval", 1); put("maxConnectionAttempts", 3); put("connectionDelay", 0)
            })
            put("typing", buildJsonObject { put("enabled", true) })
        })
        put("conversations", JsonArray(page.map { conversationJson(conversation(it), false) }))
        put("conversationsPagination", buildJsonObject { put("hasMore", (offset ?: 0) + page.size < all.size) })
        put("appUser", userJson(u))
        put("appUsers", buildJsonObject { put(u.id, userJson(u)) })
        put("sessionToken", "st_" + u.id)
    }

    private fun conversationResponse(c: Conversation, u: User) = buildJsonObject {
        put("conversation", conversationJson(c, false))
        put("messages", JsonArray(c.messages.takeLast(PAGE)))
        put("hasPrevious", c.messages.size > PAGE)
        put("appUser", userJson(u))
        put("appUsers", buildJsonObject { put(u.id, userJson(u)) })
    }

    /** The PAGE messages received before [before] (seconds), oldest first. */
    private fun messagePage(c: Conversation, before: Double?): JsonObject {
        val older = c.messages.filter { before == null || it["received"]!!.jsonPrimitive.content.toDouble() < before }
        return buildJsonObject {
            put("messages", JsonArray(older.takeLast(PAGE)))
            put("hasPrevious", older.size > PAGE)
            put("hasNext", false)
        }
    }

    private fun deliver(c: Conversation, event: JsonObject) {
        for (userId in c.participants) {
            val channel = "/sdk/apps/$appId/appusers/$userId"
            val frame = buildJsonArray { add(buildJsonObject { put("channel", channel); put("data", buildJsonObject { put("events", buildJsonArray { add(event) }) }) }) }
            subscriptions.filterValues { channel in it }.keys.forEach { sockets[it]?.send(frame.toString()) }
        }
    }

    /** One client's Bayeux session over the web socket: handshake, connect, subscribe, disconnect. */
    private inner class FayeSession : WebSocketListener() {
        private var clientId: String? = null

        override fun onMessage(webSocket: WebSocket, text: String) {
            val messages = json.parseToJsonElement(text).let { if (it is JsonArray) it else JsonArray(listOf(it)) }
            val replies = messages.map { reply(webSocket, it.jsonObject) }
            webSocket.send(JsonArray(replies).toString())
        }

        private fun reply(webSocket: WebSocket, m: JsonObject): JsonObject {
            val channel = m.str("channel")
            return buildJsonObject {
                put("channel", channel)
                m["id"]?.let { put("id", it) }
                when (channel) {
                    "/meta/handshake" -> {
                        val id = UUID.randomUUID().toString()
                        clientId = id
                        sockets[id] = webSocket
                        subscriptions[id] = ConcurrentHashMap.newKeySet()
                        put("successful", true); put("clientId", id); put("version", "1.0")
                        put("supportedConnectionTypes", buildJsonArray { add(kotlinx.serialization.json.JsonPrimitive("websocket")) })
                    }
                    "/meta/connect" -> { put("clientId", m.str("clientId")); put("successful", m.str("clientId") in sockets.keys) }
                    "/meta/subscribe" -> {
                        val subscription = m.str("subscription")
                        val userId = subscription?.substringAfterLast('/')
                        val allowed = m.str("clientId") in sockets.keys && userId != null && users.containsKey(userId)
                        if (allowed) subscriptions[m.str("clientId")]!!.add(subscription!!)
                        put("clientId", m.str("clientId")); put("subscription", subscription); put("successful", allowed)
                    }
                    "/meta/disconnect" -> { forget(); put("successful", true) }
                    else -> put("successful", false)
                }
            }
        }

        private fun forget() {
            clientId?.let { sockets.remove(it); subscriptions.remove(it) }
        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            forget()
            webSocket.close(1000, null)
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) = forget()
    }

    private companion object {
        const val PAGE = 50
        const val CONVERSATIONS_PAGE = 10
    }
}
