package io.trtc.tuikit.atomicxcore.api.live.deprecated

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.widget.FrameLayout
import com.tencent.cloud.tuikit.engine.common.TUICommonDefine
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine
import com.tencent.cloud.tuikit.engine.room.TUIRoomEngine
import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.api.device.DeviceStore
import io.trtc.tuikit.atomicxcore.impl.view.live.LiveCoreViewImpl
import io.trtc.tuikit.atomicxcore.impl.view.live.LiveStateSyncer
import io.trtc.tuikit.atomicxcore.impl.view.live.MicrophoneMuteCallback
import org.json.JSONObject

/**
 * The earlier LiveCoreView API that LiveCoreView keeps: the live it shows (liveID), its state as
 * LiveData (coreState), the local devices, and the observers of connections and battles.
 */
abstract class LiveCoreViewDeprecated @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    @JvmField
    var liveID: String = ""
    internal val coreStateProvider = LiveStateSyncer()
    internal val callbackHandler = LiveCoreViewImpl(this)
    val coreState: LiveCoreViewDefine.CoreState get() = coreStateProvider.coreState

    /** The images sent instead of the local camera while it is muted: big with one user on the seats, small with more. */
    var bigPlaceholderBitmap: Bitmap? = null
    var smallPlaceholderBitmap: Bitmap? = null

    /** Whether the camera and microphone open by themselves once a co-guest application is accepted. */
    var coGuestAutoOpenCamera: Boolean = true
    var coGuestAutoOpenMicrophone: Boolean = true

    fun startCamera(isFront: Boolean, callback: TUIRoomDefine.ActionCallback?) {
        DeviceStore.shared().openLocalCamera(isFront, object : CompletionHandler {
            override fun onSuccess() {
                callback?.onSuccess()
            }

            override fun onFailure(code: Int, desc: String) {
                callback?.onError(TUICommonDefine.Error.fromInt(code), desc)
            }
        })
    }

    fun stopCamera() {
        DeviceStore.shared().closeLocalCamera()
    }

    fun startMicrophone(callback: TUIRoomDefine.ActionCallback?) {
        DeviceStore.shared().openLocalMicrophone(MicrophoneMuteCallback(this, callback))
    }

    fun addConnectionObserver(observer: LiveCoreViewDefine.ConnectionObserver) = callbackHandler.addConnectionObserver(observer)

    fun removeConnectionObserver(observer: LiveCoreViewDefine.ConnectionObserver) = callbackHandler.removeConnectionObserver(observer)

    fun addBattleObserver(observer: LiveCoreViewDefine.BattleObserver) = callbackHandler.addBattleObserver(observer)

    fun removeBattleObserver(observer: LiveCoreViewDefine.BattleObserver) = callbackHandler.removeBattleObserver(observer)

    companion object {
        /** Picks the layout of co-hosted lives on the engine. */
        @JvmStatic
        fun setCoHostTemplateId(templateId: Int) {
            val params = JSONObject().put("templateId", templateId)
            val api = JSONObject().put("api", "setCoHostLayoutTemplateId").put("params", params)
            TUIRoomEngine.sharedInstance().callExperimentalAPI(api.toString(), null)
        }
    }
}
