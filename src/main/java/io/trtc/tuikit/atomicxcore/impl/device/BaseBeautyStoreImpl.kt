package io.trtc.tuikit.atomicxcore.impl.device

import com.tencent.cloud.tuikit.engine.room.TUIRoomEngine
import io.trtc.tuikit.atomicxcore.api.device.BaseBeautyState
import io.trtc.tuikit.atomicxcore.api.device.BaseBeautyStore
import io.trtc.tuikit.atomicxcore.api.view.LoggerFactory
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Basic beauty of the local camera, applied through the TRTC beauty manager of the process-wide
 * room engine.
 */
class BaseBeautyStoreImpl : BaseBeautyStore() {
    private val logger = LoggerFactory.createLogger("BaseBeautyStoreImpl", "file", "AtomicXCore-Device", "BaseBeautyStoreImpl")
    private val smoothLevel = MutableStateFlow(0f)
    private val whitenessLevel = MutableStateFlow(0f)
    private val ruddyLevel = MutableStateFlow(0f)
    private val beautyManager get() = TUIRoomEngine.sharedInstance().trtcCloud.beautyManager

    override val baseBeautyState = BaseBeautyState(smoothLevel, whitenessLevel, ruddyLevel)

    override fun setSmoothLevel(smoothLevel: Float) {
        logger.info("API: setSmoothLevel $smoothLevel")
        beautyManager.setBeautyLevel(smoothLevel)
        this.smoothLevel.value = smoothLevel
    }

    override fun setWhitenessLevel(whitenessLevel: Float) {
        logger.info("API: setWhitenessLevel $whitenessLevel")
        beautyManager.setWhitenessLevel(whitenessLevel)
        this.whitenessLevel.value = whitenessLevel
    }

    override fun setRuddyLevel(ruddyLevel: Float) {
        logger.info("API: setRuddyLevel $ruddyLevel")
        beautyManager.setRuddyLevel(ruddyLevel)
        this.ruddyLevel.value = ruddyLevel
    }

    override fun reset() {
        setSmoothLevel(0f)
        setWhitenessLevel(0f)
        setRuddyLevel(0f)
    }

    companion object {
        val instance: BaseBeautyStoreImpl by lazy { BaseBeautyStoreImpl() }
    }
}
