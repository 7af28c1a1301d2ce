/*
 * Receives transcriber manager events for one store and turns them into results for its pending
 * handlers and changes to its message list. A started event resolves the start and update
 * handlers, a stopped event resolves the stop handler, and an error fails all three. Each
 * transcript message is merged into messagesFlow by segment ID: a new segment is appended, a known
 * one is replaced in place, and one with empty source text is removed. Speaker names come from the
 * cache or, on first sight, from an IM lookup answered by UserNameCallback.
 */
package io.trtc.tuikit.atomicxcore.impl.ai

import com.tencent.liteav.transcriber.AITranscriberManager
import io.trtc.tuikit.atomicxcore.api.ai.TranscriberMessage
import io.trtc.tuikit.atomicxcore.api.ai.TranslationLanguage
import kotlinx.coroutines.flow.update

class TranscriberListener(
    private val store: AITranscriberStoreImpl,
) : AITranscriberManager.AITranscriberListener {

    override fun onRealtimeTranscriberError(
        roomId: String?,
        transcriberRobotId: String?,
        error: Int,
        errorInfo: String?,
    ) {
        store.logger.log(0, "onRealtimeTranscriberError roomId:$roomId transcriberRobotId:$transcriberRobotId error:$error errorInfo:$errorInfo")
        val startHandler = store.startHandler
        val updateHandler = store.updateHandler
        val stopHandler = store.stopHandler
        // The fields are cleared before any handler runs. When the stop belongs to an update, the
        // stop handler is a RestartCompletion whose onFailure reads updateHandler; that field is
        // already null by then, so the update caller is failed only once.
        store.startHandler = null
        store.updateHandler = null
        store.stopHandler = null
        startHandler?.onFailure(error, errorInfo ?: "")
        updateHandler?.onFailure(error, errorInfo ?: "")
        stopHandler?.onFailure(error, errorInfo ?: "")
    }

    override fun onRealtimeTranscriberStarted(roomId: String?, transcriberRobotId: String?) {
        store.logger.log(0, "onRealtimeTranscriberStarted roomId:$roomId transcriberRobotId:$transcriberRobotId")
        store.startHandler?.onSuccess()
        store.startHandler = null
        // An update issues its start with a null completion, so updateHandler is the one that
        // receives this success.
        store.updateHandler?.onSuccess()
        store.updateHandler = null
    }

    override fun onRealtimeTranscriberStopped(roomId: String?, transcriberRobotId: String?, reason: Int) {
        store.logger.log(0, "onRealtimeTranscriberStopped roomId:$roomId transcriberRobotId:$transcriberRobotId reason:$reason")
        store.stopHandler?.onSuccess()
        store.stopHandler = null
    }

    override fun onReceiveTranscriberMessage(
        roomId: String?,
        message: AITranscriberManager.TranscriberMessage?,
    ) {
        val msg = message
        val segmentId = msg?.segmentId
        if (msg == null || segmentId.isNullOrEmpty()) {
            LogHelper.log(
                store.logger,
                "onReceiveTranscriberMessage message or segmentId is null",
                "message",
                2,
                "onReceiveTranscriberMessage message or segmentId is null",
            )
            return
        }
        val sourceText = msg.sourceText
        if (sourceText.isNullOrEmpty()) {
            // Empty source text withdraws the segment from the list; nothing changes if the
            // segment is absent.
            store.messagesFlow.update { list -> list.filter { it.segmentId != segmentId } }
            return
        }
        store.messagesFlow.update { list ->
            val index = list.indexOfFirst { it.segmentId == segmentId }
            if (index < 0) {
                val translations = mutableMapOf<TranslationLanguage, String>()
                putTranslations(translations, msg)
                val speakerId: String = msg.speakerUserId
                var speakerName = store.userNameCache[speakerId]
                if (speakerName == null) {
                    store.imManager.getUsersInfo(listOf(speakerId), UserNameCallback(store, speakerId))
                    speakerName = ""
                    // The empty placeholder stops later messages from the same speaker from
                    // issuing another lookup; the name is patched in when the callback returns.
                    store.userNameCache[speakerId] = ""
                }
                list + TranscriberMessage(
                    segmentId = segmentId,
                    speakerUserId = speakerId,
                    speakerUserName = speakerName,
                    sourceText = sourceText,
                    translationTexts = translations,
                    timestamp = msg.timestamp,
                    isCompleted = msg.isCompleted,
                )
            } else {
                val existing = list[index]
                // Translations are merged rather than replaced, so a language present earlier but
                // missing here keeps its old text, and the speaker name is also kept.
                val mergedTranslations = existing.translationTexts.toMutableMap()
                putTranslations(mergedTranslations, msg)
                val updated = existing.copy(
                    speakerUserId = msg.speakerUserId,
                    sourceText = sourceText,
                    translationTexts = mergedTranslations,
                    timestamp = msg.timestamp,
                    isCompleted = msg.isCompleted,
                )
                list.toMutableList().also { it[index] = updated }
            }
        }
    }

    companion object {
        private fun putTranslations(
            target: MutableMap<TranslationLanguage, String>,
            message: AITranscriberManager.TranscriberMessage,
        ) {
            // Keys are matched against TranslationLanguage values; entries with an unknown key or
            // an empty text are dropped.
            message.translationTexts?.forEach { (key, value) ->
                if (!value.isNullOrEmpty()) {
                    TranslationLanguage.entries.find { it.value == key }?.let { lang ->
                        target[lang] = value
                    }
                }
            }
        }
    }
}
