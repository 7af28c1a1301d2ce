/*
 * Bridges platform channels and builds message receipts through one class whose behaviour depends
 * on kind. Kind 3 decodes incoming buffers with a BasicChannel codec and answers through a kind-2
 * instance that wraps this handler and the raw reply. Every other kind that reaches onMessage is
 * handled as a method channel. Kind 8 builds receipts, kind 6 posts invokeMethod calls to a
 * Handler, kind 7 holds an API object and an app id, and the Int-only constructor fills first and
 * second itself. Each method casts first and second to the types its kind's constructor stored, so
 * calling a method on an instance of another kind throws ClassCastException.
 */
package xyz.lanreria.audioplayers.player

import android.content.Context
import android.os.Handler
import android.util.Log
import channels.ChannelMessageHandler
import channels.MessageCodec
import channels.MessageHandler
import channels.MessageReply
import channels.MethodCallHandler
import channels.MethodChannel
import dates.DateFormatting
import directions.MessageDirection
import java.nio.ByteBuffer
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.atomic.AtomicLong
import labels.LabelProvider
import locales.LocaleProvider
import app.serialization.DownloadFailedEvent
import app.serialization.DownloadingStatus
import app.serialization.EssentialMessageData
import app.serialization.FailableMessageContent
import app.serialization.FailedMessage
import messages.FailureReason
import app.serialization.ContentType
import messages.SendingStatus
import app.serialization.Sent
import messenger.BinaryReply
import providers.DefaultProvider
import receipts.MessageReceipt
import receipts.ReceiptIcon
import handlers2.ResultSender
import snapshots.StateSnapshot
import timestamps.TimestampFormatter
import wrappers.BasicChannel
import zendesk.messaging.R
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2

// What first and second hold depends on kind.
class PlayerChannelHandler(
    private val kind: Int,
    private var first: Any?,
    private var second: Any?,
) : MessageHandler, MessageReply {

    /**
     * Kind 8 puts the formatter in first and the label provider in second, which is where
     * createReceipt reads them.
     */
    constructor(labelProvider: LabelProvider, timestampFormatter: TimestampFormatter) : this(
        8,
        timestampFormatter,
        labelProvider,
    ) {
        // Created but not kept by this handler
        val currentTimeProvider = DefaultProvider(18)
    }

    override fun onMessage(buffer: ByteBuffer?, reply: BinaryReply) {
        when (kind) {
            3 -> {
                val channel = this.first as BasicChannel
                try {
                    (second as ChannelMessageHandler).onMessage(
                        (channel.codec as MessageCodec).decodeMessage(buffer),
                        PlayerChannelHandler(2, this, reply),
                    );
                } catch (e: RuntimeException) {
                    reply.reply(null)
                }
            }
            else -> {
                val codec = (this.first as MethodChannel).codec
                // The decode sits outside the try, so a malformed call propagates instead of
                // becoming an error envelope.
                val call = codec.decodeMethodCall(buffer)
                try {
                    (second as MethodCallHandler).onMethodCall(
                        call,
                        ResultSender(1, this, reply),
                    )
                } catch (e: RuntimeException) {
                    // The caller receives an error envelope holding the exception message and its
                    // full stack trace.
                    reply.reply(codec.encodeErrorEnvelope(e.message, Log.getStackTraceString(e)))
                }
            }
        }
    }

    /**
     * Used only by the kind-2 instance created in onMessage: first is the kind-3 handler, whose
     * channel codec encodes the reply, and second is the raw BinaryReply.
     */
    override fun reply(message: Any?) {
        (second as BinaryReply).reply(
            (((first as PlayerChannelHandler).first as BasicChannel).codec as MessageCodec).encodeMessage(message),
        );
    }

    fun createReceipt(message: EssentialMessageData, direction: MessageDirection): MessageReceipt {
        val formatter = this.first as TimestampFormatter
        val is24Hour = formatter.is24Hour
        val localeProvider = formatter.localeProvider as LocaleProvider
        val context: Context = (this.second as LabelProvider).context
        val timestamp: Date = message.timestamp
        val status: FailableMessageContent = message.status
        val date = Date()
        val dateFormat: SimpleDateFormat = DateFormatting.dateFormat
        // Recent means at most 60000 ms old: a message sent 45 s ago gives 45000 <= 60000 and
        // counts as recent; one sent 61 s ago gets an absolute time.
        val isRecent = date.time - DateFormatting.toMillis(timestamp) <= 60000L
        // The status checks come before isRecent, so a recent message that is still sending or
        // downloading shows its status rather than a time label.
        val label = if (direction == MessageDirection.OUTBOUND) {
            when {
                status is SendingStatus -> context.getString(R.string.zuia_conversation_message_label_sending)
                // A too-large file gets the max-file-size string with 50 as its format argument;
                // every other failure gets tap-to-retry.
                status is FailedMessage -> if (status.reason == FailureReason.CONTENT_TOO_LARGE) context.getString(
                    R.string.zuia_exceeds_max_file_size,
                    50,
                ) else context.getString(R.string.zuia_conversation_message_label_tap_to_retry)
                status is DownloadingStatus -> context.getString(R.string.zuia_conversation_message_label_downloading)
                status is DownloadFailedEvent -> context.getString(R.string.zuia_conversation_message_label_download_failed)
                isRecent -> context.getString(R.string.zuia_conversation_message_label_sent_relative)
                else -> context.getString(
                    R.string.zuia_conversation_message_label_sent_absolute,
                    DateFormatting.formatTimestamp(timestamp, localeProvider.getLocale(), is24Hour),
                )
            }
        } else {
            // For inbound messages, a failed form or form response shows the form submission
            // error; other failed inbound messages fall through to the time labels.
            if (status is FailedMessage) {
                val contentType = message.content.type
                if (contentType == ContentType.FORM || contentType == ContentType.FORM_RESPONSE) {
                    context.getString(R.string.zma_form_submission_error)
                } else {
                    when {
                        status is DownloadingStatus -> context.getString(R.string.zuia_conversation_message_label_downloading)
                        status is DownloadFailedEvent -> context.getString(R.string.zuia_conversation_message_label_download_failed)
                        isRecent -> context.getString(R.string.zuia_conversation_message_label_just_now)
                        else -> DateFormatting.formatTimestamp(timestamp, localeProvider.getLocale(), is24Hour)
                    }
                }
            } else {
                when {
                    status is DownloadingStatus -> context.getString(R.string.zuia_conversation_message_label_downloading)
                    status is DownloadFailedEvent -> context.getString(R.string.zuia_conversation_message_label_download_failed)
                    isRecent -> context.getString(R.string.zuia_conversation_message_label_just_now)
                    else -> DateFormatting.formatTimestamp(timestamp, localeProvider.getLocale(), is24Hour)
                }
            }
        }
        // The when has no else branch, so Kotlin requires these types to cover every possible
        // status.
        val icon = when (status) {
            is DownloadingStatus -> ReceiptIcon.NO_ICON
            is SendingStatus -> ReceiptIcon.TAIL_SENDING
            is Sent -> ReceiptIcon.TAIL_SENT
            is FailedMessage, is DownloadFailedEvent -> ReceiptIcon.FAILED
        }
        return MessageReceipt(label, icon)
    }

    /**
     * Kind 6 only: the call is posted to the Handler in first, so the channel call runs on that
     * handler's thread and not on the caller's.
     */
    fun invokeMethod(
        method: String,
        args: Map<String, Any?>,
        onResult: Function1<Any?, Unit>,
        onError: Function2<String, String, Unit>,
    ) {
        (first as Handler).post(
            androidx.media3.exoplayer.audio.h_2(
                this,
                method,
                args,
                onResult,
                onError,
                5,
            ),
        )
    }

    /**
     * Kind 6 stores the handler in first and the channel in second.
     */
    constructor(channel: MethodChannel, mainHandler: Handler) : this(6, mainHandler, channel)

    /**
     * Kind 7 stores the API object in first and the app id in second.
     */
    constructor(
        appId: String,
        sunshineConversationsApi: zendesk.conversationkit.android.internal.rest.f_2,
    ) : this(7, sunshineConversationsApi, appId)

    constructor(kind: Int) : this(
        kind,
        null,
        null as Any?,
    ) {
        when (kind) {
            5 -> {
                // Kind 5 starts with an empty StateSnapshot and a DefaultProvider.
                this.second = DefaultProvider(4)
                this.first = StateSnapshot("", 0L, 0, 0, 0, null)
            }
            else -> {
                // Every other kind built here holds two AtomicLong values that both start at
                // Long.MIN_VALUE.
                this.second = AtomicLong(Long.MIN_VALUE);
                this.first = AtomicLong(Long.MIN_VALUE);
            }
        }
    }
}
