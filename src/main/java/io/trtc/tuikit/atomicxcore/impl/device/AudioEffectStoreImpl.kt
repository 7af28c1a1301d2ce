package io.trtc.tuikit.atomicxcore.impl.device

import com.tencent.cloud.tuikit.engine.room.TUIRoomEngine
import io.trtc.tuikit.atomicxcore.api.device.AudioChangerType
import io.trtc.tuikit.atomicxcore.api.device.AudioEffectState
import io.trtc.tuikit.atomicxcore.api.device.AudioEffectStore
import io.trtc.tuikit.atomicxcore.api.device.AudioReverbType
import io.trtc.tuikit.atomicxcore.api.view.LoggerFactory
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Voice effects of the local capture, applied through the TRTC audio effect manager of the
 * process-wide room engine.
 */
class AudioEffectStoreImpl : AudioEffectStore() {
    private val logger = LoggerFactory.createLogger("AudioEffectStoreImpl", "file", "AtomicXCore-Device", "AudioEffectStoreImpl")
    private val changerType = MutableStateFlow(AudioChangerType.NONE)
    private val reverbType = MutableStateFlow(AudioReverbType.NONE)
    private val earMonitorOpened = MutableStateFlow(false)
    private val earMonitorVolume = MutableStateFlow(100)
    private val effectManager get() = TUIRoomEngine.sharedInstance().trtcCloud.audioEffectManager

    override val audioEffectState = AudioEffectState(changerType, reverbType, earMonitorOpened, earMonitorVolume)

    override fun setAudioChangerType(type: AudioChangerType) {
        logger.info("API: setAudioChangerType $type")
        effectManager.setVoiceChangerType(type.value)
        changerType.value = type
    }

    override fun setAudioReverbType(type: AudioReverbType) {
        logger.info("API: setAudioReverbType $type")
        effectManager.setVoiceReverbType(type.value)
        reverbType.value = type
    }

    override fun setVoiceEarMonitorEnable(enable: Boolean) {
        logger.info("API: setVoiceEarMonitorEnable $enable")
        effectManager.enableVoiceEarMonitor(enable)
        earMonitorOpened.value = enable
    }

    override fun setVoiceEarMonitorVolume(volume: Int) {
        logger.info("API: setVoiceEarMonitorVolume $volume")
        effectManager.setVoiceEarMonitorVolume(volume)
        earMonitorVolume.value = volume
    }

    override fun reset() {
        setAudioChangerType(AudioChangerType.NONE)
        setAudioReverbType(AudioReverbType.NONE)
        setVoiceEarMonitorEnable(false)
        setVoiceEarMonitorVolume(100)
    }

    companion object {
        val instance: AudioEffectStoreImpl by lazy { AudioEffectStoreImpl() }
    }
}
