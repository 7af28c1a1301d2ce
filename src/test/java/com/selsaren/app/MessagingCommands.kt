package com.selsaren.app

import java.io.File
import java.net.URLConnection
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonPrimitive
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import zendesk.android.Zendesk
import zendesk.standin.MessagingServer

/** Start commands: the messaging server stand-in and the business that answers. */
object MessagingCommands : StartCommands {
    private lateinit var server: MessagingServer

    /** Starts the messaging SDK's server on this machine and points the SDK at it; the Dart side initializes with the printed key. */
    override fun beforeBoot() {
        server = MessagingServer().start()
        System.setProperty(Zendesk.BASE_URL_KEY, server.baseUrl)
        println("messaging server: ${server.baseUrl} channel key: ${server.channelKey}")
    }

    /** The latest conversation of the user logged in on the server (the one with a client). */
    private fun latest(): String {
        val user = server.users.values.lastOrNull { it.clients.isNotEmpty() } ?: error("no user is logged in")
        return user.conversationIds.lastOrNull() ?: error("${user.externalId ?: user.id} has no conversation")
    }

    /** "text [a, b]" as the text and the bracketed list. */
    private fun split(rest: String): Pair<String, List<String>> {
        val list = Regex("""\[([^\]]*)]\s*$""").find(rest) ?: return rest.trim() to emptyList()
        return rest.substring(0, list.range.first).trim() to list.groupValues[1].split(',').map { it.trim() }.filter { it.isNotEmpty() }
    }

    /** Prints what the business posted and whether the app received it in real time (within 5 s), then gives the screen a second to update. */
    private fun posted(host: StartHost, conversationId: String, messageId: String) {
        val received = { Zendesk.instance?.conversationKit?.repository?.getConversation(conversationId)?.messages?.any { it.id == messageId } == true }
        val deadline = System.currentTimeMillis() + 5_000
        while (!received() && System.currentTimeMillis() < deadline) { host.idle(50); Thread.sleep(50) }
        repeat(20) { host.idle(50); Thread.sleep(50) }
        println("posted $messageId to $conversationId: " + if (received()) "received by the app" else "not received by the app")
    }

    private fun post(host: StartHost, message: (String) -> JsonObject) {
        val id = latest()
        posted(host, id, message(id)["_id"]!!.jsonPrimitive.content)
    }

    override val commands: Map<String, (StartHost, String) -> Unit> = mapOf(
        // agent <text> [reply, reply]
        "agent" to { host, rest -> val (text, replies) = split(rest); post(host) { server.postAsBusiness(it, text, replies.associateWith { r -> r }) } },
        // agent-webview <compact|tall|full> <uri> <text> [button label]
        "agent-webview" to { host, rest ->
            val (head, label) = split(rest)
            val (size, uri, text) = head.split(Regex("\\s+"), 3)
            post(host) { server.postWebViewAsBusiness(it, text, label.single(), uri, size) }
        },
        // agent-carousel <title> [button] <uri>; <title> [button] <uri>
        "agent-carousel" to { host, rest ->
            val items = rest.split(';').map { Regex("""(.+?)\s*\[(.+)]\s*(\S+)""").matchEntire(it.trim())!!.destructured }
            post(host) { server.postCarouselAsBusiness(it, items.associate { (title, button, uri) -> title to (button to uri) }) }
        },
        // agent-form <text|email|select>:<name> ... [option, option]
        "agent-form" to { host, rest ->
            val (fields, options) = split(rest)
            post(host) { server.postFormAsBusiness(it, fields.split(Regex("\\s+")).associate { f -> f.substringBefore(':') to f.substringAfter(':') }, options) }
        },
        // agent-image <file>: the business sends a file of this machine, uploaded as a client uploads one
        "agent-image" to { host, rest ->
            val file = File(rest)
            val type = URLConnection.guessContentTypeFromName(file.name) ?: "application/octet-stream"
            val body = MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("author", """{"role":"business"}""")
                .addFormDataPart("source", file.name, file.asRequestBody(type.toMediaType())).build()
            val id = latest()
            val reply = OkHttpClient().newCall(Request.Builder().url("${server.baseUrl}v2/apps/${server.appId}/conversations/$id/files").post(body).build())
                .execute().use { it.body!!.string() }
            posted(host, id, reply.substringAfter("\"messageId\":\"").substringBefore('"'))
        },
    )
}
