package com.selsaren.app

import android.os.Looper
import android.util.Base64
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.embedding.engine.dart.DartExecutor
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.FlutterException
import io.flutter.plugin.common.JSONMethodCodec
import io.flutter.plugin.common.MessageCodec
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodCodec
import io.flutter.plugin.common.StandardMessageCodec
import io.flutter.plugin.common.StandardMethodCodec
import org.json.JSONArray
import org.json.JSONObject
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import java.util.Collections
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * Plays the Dart side of the channels, for tests and the start command: a call goes through the
 * engine's messenger as the Dart app sends it, and the reply comes back decoded.
 */
object DartSide {

    /** A method call's reply: its result, or the error it answered, or notImplemented (null reply). */
    class Reply(val result: Any?, val errorCode: String?, val errorMessage: String?, val notImplemented: Boolean) {
        var errorDetails: Any? = null
        var stacktrace: String? = null
        val isSuccess get() = errorCode == null && !notImplemented
        override fun toString() = when {
            notImplemented -> "notImplemented"
            errorCode != null -> "error $errorCode: $errorMessage" + (errorDetails?.let { " details ${show(it)}" } ?: "") +
                (stacktrace?.lines()?.take(4)?.joinToString("\n  ", "\n  ") ?: "")
            else -> "success ${show(result)}"
        }
    }

    fun call(
        engine: FlutterEngine, channel: String, method: String, arguments: Any? = null,
        codec: MethodCodec = StandardMethodCodec.INSTANCE
    ): Reply {
        val reply = exchange(engine, channel, codec.encodeMethodCall(MethodCall(method, arguments)))
            ?: return Reply(null, null, null, true)
        return try {
            Reply(codec.decodeEnvelope(reply), null, null, false)
        } catch (e: FlutterException) {
            Reply(null, e.code, e.message, false).apply { errorDetails = e.details; stacktrace = e.stacktrace }
        }
    }

    /** Sends one message on a BasicMessageChannel (e.g. a Pigeon API) with the codec its handler uses, and returns the decoded reply. */
    fun send(engine: FlutterEngine, channel: String, message: Any?, codec: MessageCodec<Any?> = codecOf(engine, channel)): Any? =
        exchange(engine, channel, codec.encodeMessage(message))?.let { codec.decodeMessage(it) }

    /** The codec of the BasicMessageChannel whose handler native code set on channel (standard when none). */
    @Suppress("UNCHECKED_CAST")
    fun codecOf(engine: FlutterEngine, channel: String): MessageCodec<Any?> =
        ((engine.dartExecutor.handlerOf(channel) as? BasicMessageChannel<*>.IncomingMessageHandler)?.codec()
            ?: StandardMessageCodec.INSTANCE) as MessageCodec<Any?>

    /** Delivers the bytes and waits (running the main looper) until the handler replies. */
    fun exchange(engine: FlutterEngine, channel: String, message: ByteBuffer?): ByteBuffer? {
        val latch = CountDownLatch(1)
        var answer: ByteBuffer? = null
        engine.dartExecutor.handleMessageFromDart(channel, message) { answer = it; latch.countDown() }
        val deadline = System.currentTimeMillis() + 10_000
        while (!latch.await(10, TimeUnit.MILLISECONDS)) {
            shadowOf(Looper.getMainLooper()).idle()
            check(System.currentTimeMillis() < deadline) { "no reply on $channel" }
        }
        return answer
    }

    /** A value of a Pigeon codec's own type (type byte 128 and up) as the JSON form {"$128": [fields]}. */
    data class Tagged(val tag: Int, val value: Any?)

    /** The standard codec that also reads and writes [Tagged] values, as a Pigeon codec lays them out. */
    object TaggedCodec : StandardMessageCodec() {
        override fun writeValue(stream: ByteArrayOutputStream, value: Any?) {
            if (value !is Tagged) return super.writeValue(stream, value)
            stream.write(value.tag)
            writeValue(stream, value.value)
        }

        override fun readValueOfType(type: Byte, buffer: ByteBuffer): Any? =
            if (type < 0) Tagged(type.toInt() and 0xFF, readValue(buffer)) else super.readValueOfType(type, buffer)
    }

    /** Turns JSON-given values into the objects of codec's API, through the bytes Dart would send. */
    fun objects(value: Any?, codec: MessageCodec<Any?>): Any? =
        if (codec is StandardMessageCodec && value != null) codec.decodeMessage(TaggedCodec.encodeMessage(value).flip()) else value

    /** What native code sent to the Dart side: a method call (with the codec that read it) or a message. */
    private class Heard(val method: String?, val arguments: Any?, val codec: MethodCodec?)

    private fun read(message: ByteBuffer?): Heard {
        for (codec in listOf(StandardMethodCodec(TaggedCodec), JSONMethodCodec.INSTANCE)) {
            val call = runCatching { codec.decodeMethodCall(message!!.duplicate()) }.getOrNull() ?: continue
            return Heard(call.method, call.arguments, codec)
        }
        return Heard(null, runCatching { TaggedCodec.decodeMessage(message?.duplicate()) }.getOrElse { message?.let { bytes(it) } }, null)
    }

    /** The Dart side's answers (`answer`): "channel method" (method "-" for a message channel) -> value. */
    val answers: MutableMap<String, Any?> = Collections.synchronizedMap(HashMap())

    /** Prints every call that native code makes to the Dart side of any engine, answering null or its set answer. */
    fun listen() {
        DartExecutor.dartSide = DartExecutor.DartSide { channel, message, reply ->
            val heard = read(message)
            println("dart <- $channel ${heard.method?.let { "$it " } ?: ""}${show(heard.arguments)}")
            val key = "$channel ${heard.method ?: "-"}"
            if (!answers.containsKey(key)) return@DartSide reply.reply(null)
            reply.reply(heard.codec?.encodeSuccessEnvelope(answers[key]) ?: TaggedCodec.encodeMessage(answers[key]))
        }
    }

    /** A JSON value as the codecs take it: objects and arrays as maps and lists, {"$b64": ...} as bytes, {"$128": ...} tagged. */
    fun fromJson(value: Any?): Any? = when {
        value is JSONObject && value.length() == 1 && value.has("\$b64") -> Base64.decode(value.getString("\$b64"), Base64.NO_WRAP)
        value is JSONObject && value.length() == 1 && value.keys().next().matches(Regex("\\$\\d+")) ->
            value.keys().next().let { Tagged(it.drop(1).toInt(), fromJson(value.get(it))) }
        value is JSONObject -> value.keys().asSequence().associateWith { fromJson(value.get(it)) }.toMutableMap()
        value is JSONArray -> (0 until value.length()).map { fromJson(value.get(it)) }.toMutableList()
        value == JSONObject.NULL -> null
        else -> value
    }

    /** A value as JSON for the start's output, in the forms fromJson reads; other objects as their toString. */
    fun show(value: Any?): String = when (value) {
        null, is Number, is Boolean -> "$value"
        is String -> "\"" + value.replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n") + "\""
        is ByteArray -> "{\"\$b64\":\"${Base64.encodeToString(value, Base64.NO_WRAP)}\"}"
        is Tagged -> "{\"\$${value.tag}\":${show(value.value)}}"
        is Map<*, *> -> value.entries.joinToString(",", "{", "}") { "${show("${it.key}")}:${show(it.value)}" }
        is Collection<*> -> value.joinToString(",", "[", "]") { show(it) }
        is IntArray -> show(value.toList())
        is LongArray -> show(value.toList())
        is DoubleArray -> show(value.toList())
        is FloatArray -> show(value.toList())
        is JSONObject, is JSONArray -> show(fromJson(value))
        else -> value.toString()
    }

    private fun bytes(buffer: ByteBuffer): ByteArray =
        buffer.duplicate().let { b -> if (b.position() != 0) b.flip(); ByteArray(b.remaining()).also { b.get(it) } }
}
