package io.trtc.tuikit.atomicxcore.impl.ai

import com.tencent.cloud.tuikit.engine.common.ContextProvider
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.liteav.transcriber.AITranscriberManager
import com.tencent.trtc.TRTCCloud
import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.api.ai.AITranscriberStore
import io.trtc.tuikit.atomicxcore.api.ai.TranscriberConfig
import io.trtc.tuikit.atomicxcore.api.ai.TranscriberMessage
import io.trtc.tuikit.atomicxcore.api.ai.TranscriberState
import io.trtc.tuikit.atomicxcore.api.view.LoggerFactory
import io.trtc.tuikit.atomicxcore.hybridapi.json.sharedGson
import io.trtc.tuikit.atomicxcore.impl.common.AtomicMetrics
import io.trtc.tuikit.atomicxcore.impl.common.DataReport
import io.trtc.tuikit.atomicxcore.impl.common.Logger
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Each completion handler is a single slot. A second start, update or stop before the callback
 * arrives overwrites the earlier handler.
 */
class AITranscriberStoreImpl : AITranscriberStore() {

    internal val messagesFlow = MutableStateFlow<List<TranscriberMessage>>(emptyList())
    /**
     * Maps speaker user ID to nickname. An empty string marks a lookup that is pending or that
     * failed.
     */
    internal val userNameCache = mutableMapOf<String, String>()
    val logger: Logger = LoggerFactory.createLogger(
        "AITranscriberStoreImpl",
        "file",
        "AtomicXCore-Common",
        "AITranscriberStoreImpl",
    )
    private val transcriberManager: AITranscriberManager =
        TRTCCloud.sharedInstance(ContextProvider.getApplicationContext()).aiTranscriberManager
    val imManager: V2TIMManager = V2TIMManager.getInstance()

    /**
     * Callers get the read-only view, and TranscriberListener writes through messagesFlow.
     */
    private val state = TranscriberState(realtimeMessageList = messagesFlow.asStateFlow())

    internal var startHandler: CompletionHandler? = null
    internal var updateHandler: CompletionHandler? = null
    internal var stopHandler: CompletionHandler? = null

    override val transcriberState: TranscriberState
        get() = state

    /**
     * All results and messages arrive through these listeners, which hold this store.
     */
    init {
        TRTCCloud.sharedInstance(ContextProvider.getApplicationContext()).also {
            it.addListener(AiRoomListener(this))
        }
        transcriberManager.addListener(TranscriberListener(this))
    }

    override fun startRealtimeTranscriber(config: TranscriberConfig, completion: CompletionHandler?) {
        logger.log(0, "startRealtimeTranscriber: ${sharedGson.toJson(config)}")
        DataReport.reportAtomicMetrics(AtomicMetrics.AI_TRANSCRIBER)
        startHandler = completion
        transcriberManager.startRealtimeTranscriber(
            AITranscriberManager.TranscriberParams().apply {
                sourceLanguage = config.sourceLanguage.value
                translationLanguages = config.translationLanguages.map { it.value }
            },
        )
    }

    override fun stopRealtimeTranscriber(completion: CompletionHandler?) {
        LogHelper.log(logger, "stopRealtimeTranscriber", "message", 0, "stopRealtimeTranscriber")
        stopHandler = completion
        transcriberManager.stopRealtimeTranscriber("")
    }

    /**
     * Implemented as stop then start. updateHandler completes when the restarted transcriber
     * reports started, or on any error.
     */
    override fun updateRealtimeTranscriber(config: TranscriberConfig, completion: CompletionHandler?) {
        logger.log(0, "updateRealtimeTranscriber: ${sharedGson.toJson(config)}")
        updateHandler = completion
        stopRealtimeTranscriber(RestartCompletion(this, config))
    }
}
