/*
 * A live-stream view that, when built, starts automatic engine login, decides whether it pushes or
 * plays, and registers itself with LiveCoreViewActions. When attached to a window it launches a
 * main-thread coroutine through LiveCoreViewLaunchTwoCoroutine and claims device focus for live
 * use. Detaching cancels that coroutine. The measured size is cached in viewWidth and viewHeight.
 * Layer references, per-user view maps and jobs are kept as internal state, and this class itself
 * reads only layoutMixStreamLayer. Nested listeners clear the battle flag and run leave-room
 * cleanup only for this view's liveID.
 */
package io.trtc.tuikit.atomicxcore.api.view

import android.content.Context
import android.util.AttributeSet
import com.tencent.cloud.tuikit.engine.common.TUICommonDefine
import com.tencent.cloud.tuikit.engine.common.TUIVideoView
import com.tencent.cloud.tuikit.engine.extension.TUILiveListManager
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine
import com.tencent.cloud.tuikit.engine.room.TUIRoomEngine
import io.trtc.tuikit.atomicxcore.R
import io.trtc.tuikit.atomicxcore.api.device.DeviceFocusOwner
import io.trtc.tuikit.atomicxcore.api.device.DeviceStore
import io.trtc.tuikit.atomicxcore.api.live.BattleEndedReason
import io.trtc.tuikit.atomicxcore.api.live.BattleInfo
import io.trtc.tuikit.atomicxcore.api.live.BattleListener
import io.trtc.tuikit.atomicxcore.api.live.SeatUserInfo
import io.trtc.tuikit.atomicxcore.api.live.deprecated.LiveCoreViewDeprecated
import io.trtc.tuikit.atomicxcore.impl.common.Logger
import io.trtc.tuikit.atomicxcore.impl.live.LeaveRoomListener
import io.trtc.tuikit.atomicxcore.impl.live.RoomEngineLogin
import io.trtc.tuikit.atomicxcore.impl.live.SeatLayout
import io.trtc.tuikit.atomicxcore.impl.view.live.LiveCoreViewActions
import io.trtc.tuikit.atomicxcore.impl.view.live.handleJsonApi
import io.trtc.tuikit.atomicxcore.impl.view.live.LiveCoreViewLaunchTwoCoroutine
import io.trtc.tuikit.atomicxcore.impl.view.live.LiveCoreViewObserver
import io.trtc.tuikit.atomicxcore.impl.view.live.layer.BackgroundView
import io.trtc.tuikit.atomicxcore.impl.view.live.layer.BattleWidgetsLayer
import io.trtc.tuikit.atomicxcore.impl.view.live.layer.ForegroundView
import io.trtc.tuikit.atomicxcore.impl.view.live.layer.MixStreamLayer
import io.trtc.tuikit.atomicxcore.impl.view.live.layer.WidgetsLayer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class LiveCoreView : LiveCoreViewDeprecated {
    internal var viewType: CoreViewType = CoreViewType.PLAY_VIEW

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, viewType: CoreViewType = CoreViewType.PLAY_VIEW) : super(context, attrs, defStyleAttr) {
        // Auto login starts before the view type is resolved and before the view is handed to
        // LiveCoreViewActions.
        RoomEngineLogin.startAutoLogin()
        initAttributes(attrs, viewType)
        LiveCoreViewActions.attachView(this)
    }

    /**
     * An explicit PUSH_VIEW argument wins over XML. Otherwise the XML attribute decides, and with
     * no attributes the field keeps its PLAY_VIEW default.
     */
    private fun initAttributes(attrs: AttributeSet?, viewType: CoreViewType) {
        logger.log(0, "initAttributes OID:$oid,roomId:$liveID,viewType:$viewType")
        // For example, the four-argument constructor with PUSH_VIEW ignores any viewType attribute
        // in the layout.
        if (viewType == CoreViewType.PUSH_VIEW) {
            this.viewType = CoreViewType.PUSH_VIEW
            return
        }
        // Null attrs, as from code-only construction, leave viewType at PLAY_VIEW.
        attrs ?: return
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.LiveCoreView, 0, 0)
        try {
            // A missing attribute falls back to PLAY_VIEW's ordinal, and every value but 1 becomes
            // PLAY_VIEW, so 0 and 2 both give a play view.
            val viewTypeOrdinal = typedArray.getInt(R.styleable.LiveCoreView_viewType, CoreViewType.PLAY_VIEW.ordinal)
            // The styleable value 1 selects the push view
            this.viewType = if (viewTypeOrdinal == 1) CoreViewType.PUSH_VIEW else CoreViewType.PLAY_VIEW
        } finally {
            logger.log(0, "LiveCoreView initAttributes typedArray OID:$oid,roomId:$liveID,viewType:$viewType")
            // Recycling sits in finally so the TypedArray is returned even if reading the
            // attribute throws.
            typedArray.recycle()
        }
    }

    internal val logger: Logger = LoggerFactory.createLogger("LiveCoreView", "file", "AtomicXCore-Live", "LiveCoreView")
    /**
     * The identity hash tags every log line so that several instances can be told apart.
     */
    internal val oid = hashCode()
    /**
     * Cleared by BattleListenerImpl when a battle ends.
     */
    internal var isBattleStartedWaitingSEI = false

    internal var videoViewAdapter: VideoViewAdapter? = null

    /**
     * Set custom VideoViewAdapter
     * By setting custom VideoViewAdapter, you can implement your own custom VideoView
     */
    fun setVideoViewAdapter(adapter: VideoViewAdapter?) {
        videoViewAdapter = adapter
    }

    internal var leaveRoomListenerImpl : LeaveRoomListenerImpl? = null
    internal var battleListenerImpl : BattleListenerImpl? = null

    /**
     * These defaults hold only until the first onMeasure overwrites them.
     */
    internal var viewWidth : Int = 720
    internal var viewHeight : Int = 1280
    internal val elevationBaseline = 4f

    /// @nodoc
    /// LiveCoreView Data on Layer
    internal var isFullScreenLayout = true
    // Widget sub Layer.
    internal lateinit var layoutMixStreamLayer: MixStreamLayer
    internal lateinit var layoutMultiStreamLayer: WidgetsLayer
    internal lateinit var layoutForegroundWidgetsLayer: WidgetsLayer
    internal lateinit var layoutBackgroundWidgetsLayer: WidgetsLayer
    internal lateinit var layoutBattleWidgetsLayerLayer: BattleWidgetsLayer

    /// Mapping hashMap
    internal val tuiVideoViewMap = HashMap<String, TUIVideoView>()
    internal val videoPlaceHolderMap = HashMap<String, TUIVideoView>()
    internal val foregroundViewMap = HashMap<String, ForegroundView>()
    internal val backgroundViewMap = HashMap<String, BackgroundView>()
    internal var lastSeatLayout: SeatLayout? = null
    internal var liveCoreViewImplObserver: LiveCoreViewObserver? = null

    /// Jobs
    internal var subscribeStateBeforeEnterRoomJob: Job? = null
    internal var subscribeStateAfterEnterRoomJob: Job? = null

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        logger.log(0, "subscribeDataBeforeEnterRoom new OID:$oid")
        // Cancelling any earlier job first means repeated attach and detach cycles leave at most
        // one such job from this view running.
        subscribeStateBeforeEnterRoomJob?.cancel()
        subscribeStateBeforeEnterRoomJob = CoroutineScope(Dispatchers.Main).launch {
            LiveCoreViewLaunchTwoCoroutine(this@LiveCoreView)
        }

        logger.log(0, "setFocusInternal new OID:$oid")
        // Focus is claimed on every attach, so the most recently attached live view takes the
        // devices.
        DeviceStore.shared().setFocus(DeviceFocusOwner.LIVE)
    }

    override fun onDetachedFromWindow() {
        logger.log(0, "unsubscribeDataBeforeEnterRoom new OID:$oid")
        // Only the before-enter job is cancelled here, and subscribeStateAfterEnterRoomJob is left
        // untouched by detach.
        subscribeStateBeforeEnterRoomJob?.cancel()
        super.onDetachedFromWindow()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Read after super.onMeasure so the cached size matches the final measurement.
        viewWidth = measuredWidth
        viewHeight = measuredHeight
    }

    fun setLiveID(liveID: String) {
        this.liveID = liveID
    }

    /**
     * Preloads into the mix-stream layer's video view. layoutMixStreamLayer is lateinit, so
     * calling this before it is assigned throws UninitializedPropertyAccessException.
     */
    fun startPreviewLiveStream(roomId: String, isMuteAudio: Boolean, callback: TUIRoomDefine.PlayCallback?) {
        // The cast throws ClassCastException if the engine returns a different extension type.
        val liveListManager = TUIRoomEngine.sharedInstance()
            .getExtension(TUICommonDefine.ExtensionType.LIVE_LIST_MANAGER) as TUILiveListManager
        liveListManager.startPreloadVideoStream(roomId, isMuteAudio, layoutMixStreamLayer.getTUIVideoView(), callback)
    }

    fun stopPreviewLiveStream(roomId: String) {
        val liveListManager = TUIRoomEngine.sharedInstance()
            .getExtension(TUICommonDefine.ExtensionType.LIVE_LIST_MANAGER) as TUILiveListManager
        liveListManager.stopPreloadVideoStream(roomId)
    }

    /** @nodoc */
    companion object {
        @JvmStatic
        fun callExperimentalAPI(jsonStr: String) {
            // Passes the raw JSON string through unchanged. @JvmStatic lets Java call it as
            // LiveCoreView.callExperimentalAPI.
            handleJsonApi(jsonStr)
        }
    }

    inner class BattleListenerImpl: BattleListener() {
        override fun onBattleStarted(battleInfo: BattleInfo, inviter: SeatUserInfo, invitees: List<SeatUserInfo>) {
            // Layout work for the battle goes to LiveCoreViewActions, and battleInfo is not used
            // here.
            LiveCoreViewActions.handleBattleStarted(this@LiveCoreView, inviter, invitees)
        }

        override fun onBattleEnded(battleInfo: BattleInfo, reason: BattleEndedReason?) {
            // Ending a battle only resets the wait flag, whatever the reason.
            this@LiveCoreView.isBattleStartedWaitingSEI = false
        }
    }

    inner class LeaveRoomListenerImpl : LeaveRoomListener() {
        override fun onWillLeaveRoom(liveID: String) {
            logger.log(0, "oid:$oid, onWillLeaveRoomInternal liveCoreView-liveId:${this@LiveCoreView.liveID},leaveRoom-liveID:$liveID")
            // Leave events for other rooms are ignored. For example, a view on room "A" does
            // nothing when "B" is left.
            if (liveID == this@LiveCoreView.liveID) {
                LiveCoreViewActions.clearForLeave(this@LiveCoreView)
            }
        }
    }
}
