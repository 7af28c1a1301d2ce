package com.selsaren.app

import android.os.Looper
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.FlutterException
import io.flutter.plugin.common.MessageCodec
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodCodec
import io.flutter.plugin.common.StandardMessageCodec
import io.flutter.plugin.common.StandardMethodCodec
import org.robolectric.Shadows.shadowOf
import java.nio.ByteBuffer
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * Plays the Dart side of the channels, for tests and the start command: a call goes through the
 * engine's messenger as the Dart app sends it, and the reply comes back decoded.
 */
object DartSide {

    /** A method call's reply: its result, or the error it answered, or notImplemented (null reply). */
    class Reply(val result: Any?, val errorCode: String?, val errorMessage: String?, val notImplemented: Boolean) {
        val isSuccess get() = errorCode == null && !notImplemented
        override fun toString() = when {
            notImplemented -> "notImplemented"
            errorCode != null -> "error $errorCode: $errorMessage"
            else -> "success $result"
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
            Reply(null, e.code, e.message, false)
        }
    }

    /** Sends one message on a BasicMessageChannel (e.g. a Pigeon API) and returns the decoded reply. */
    fun send(engine: FlutterEngine, channel: String, message: Any?, codec: MessageCodec<Any?> = StandardMessageCodec.INSTANCE): Any? =
        exchange(engine, channel, codec.encodeMessage(message))?.let { codec.decodeMessage(it) }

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
}
