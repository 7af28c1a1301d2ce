package io.trtc.tuikit.atomicxcore.api.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import com.tencent.cloud.tuikit.engine.common.TUIVideoView
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine
import io.trtc.tuikit.atomicxcore.api.room.RoomParticipant
import io.trtc.tuikit.atomicxcore.impl.common.Logger
import io.trtc.tuikit.atomicxcore.impl.view.room.RoomViewHelper
import io.trtc.tuikit.atomicxcore.impl.view.room.StreamEntry
import io.trtc.tuikit.atomicxcore.impl.view.room.StreamRegistry

/**
 *
 * A view for rendering a room participant's video stream.
 */

class RoomParticipantView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), View.OnTouchListener {

    internal val log: Logger =
        LoggerFactory.createLogger("RoomParticipantView", "file", "AtomicXCore-Room", "RoomParticipantView")

    internal var streamType: VideoStreamType? = null
    internal var participant: RoomParticipant? = null

    internal var isActive: Boolean = false
    internal val videoView: TUIVideoView

    /**
     * Captured once at construction, so the value stays fixed for the life of this view.
     */
    internal val oid: Int = hashCode()

    init {
        // The video view holds the application context rather than this view's context.
        videoView = TUIVideoView(context.applicationContext)
        RoomViewHelper.initialize(this)
        setOnTouchListener(this)
    }

    /**
     * Initializes the view with a video stream.
     * @param streamType The type of video stream to display (camera or screen sharing).
     * @param participant The room participant whose video stream will be displayed.
     */
    fun init(streamType: VideoStreamType, participant: RoomParticipant) {
        // Fields are stored before the check, so a later setActive(true) can start rendering with
        // them even when this call cannot.
        this.streamType = streamType
        this.participant = participant
        if (RoomViewHelper.canRender(this)) {
            RoomViewHelper.startRendering(this, streamType, participant)
        }
    }

    /**
     * Rendering is stopped before the view leaves the window.
     */
    override fun onDetachedFromWindow() {
        RoomViewHelper.stopRendering(this)
        super.onDetachedFromWindow()
    }

    internal var clickListener: OnClickListener? = null

    /**
     * Sets the rendering mode (fill mode) for the video stream.
     *
     * This determines how the video is scaled and cropped within the view's bounds.
     *
     * @param fillMode The desired fill mode.
     */
    fun setFillMode(fillMode: FillMode) {
        // The mode is kept even when rendering is not possible yet. If canRender is true while
        // streamType or participant is still null, the !! throws.
        this.fillMode = fillMode
        if (RoomViewHelper.canRender(this)) {
            RoomViewHelper.applyFillMode(streamType!!, participant!!, fillMode)
        }
    }

    internal var fillMode: FillMode? = null

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Only width changes trigger this check; height-only changes are ignored.
        if (w != oldw && RoomViewHelper.canRender(this)) {
            participant?.let {
                val userId = it.userID
                val registry = StreamRegistry.shared
                val viewToRebind: View = videoView

                val entry: StreamEntry? = registry.streamInfos[userId]
                if (entry != null) {
                    // Narrow views use the low-quality stream once five or more streams are active
                    val expectedType =
                        if (registry.cameraUserIds.size >= 5 && w <= 960) {
                            TUIRoomDefine.VideoStreamType.CAMERA_STREAM_LOW
                        } else {
                            TUIRoomDefine.VideoStreamType.CAMERA_STREAM
                        }
                    // The stream is rebound only when the current type differs, and a user with no
                    // registry entry is never rebound. The rebind picks the type from the video
                    // view's width, which this layout pass sets after this call, so it runs later.
                    if (expectedType != entry.streamType) {
                        post { if (RoomViewHelper.canRender(this)) StreamRegistry.shared.rebindStream(userId, videoView) }
                    }
                }
            }
        }
    }

    internal var touchDownPointX = 0F
    internal var touchDownPointY = 0F
    internal var isClickAction = false

    internal var measureLayoutRunnable: Runnable? = null

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        return RoomViewHelper.handleTouch(this, view, event)
    }

    override fun requestLayout() {
        super.requestLayout()
        // The runnable is posted after every layout request, so it runs on a later pass of the
        // main loop. Nothing is posted while it is null.
        measureLayoutRunnable?.let {
            post(it)
        }
    }

    internal var pressedPoint1X: Float = 0f
    internal var pressedPoint1Y: Float = 0f
    internal var pressedPoint2X: Float = 0f
    internal var pressedPoint2Y: Float = 0f
    internal var distBeforeMove: Double = 0.0
    internal var distAfterMove: Double = 0.0

    /**
     * Activates or deactivates the view.
     *
     * When active, the view will render the assigned video stream. When inactive,
     * rendering is stopped.
     *
     * @param isActive True to activate the view and start rendering, false to deactivate.
     */
    fun setActive(isActive: Boolean) {
        this.isActive = isActive
        // Deactivating always stops rendering, whatever canRender returns.
        if (!isActive) {
            RoomViewHelper.stopRendering(this)
        } else {
            if (RoomViewHelper.canRender(this)) {
                RoomViewHelper.startRendering(this, streamType!!, participant!!)
            }
        }
    }

    override fun setOnClickListener(l: OnClickListener?) {
        super.setOnClickListener(l)
        // Keeps a reference to the listener, because View has no public getter for it.
        clickListener = l
    }

    /**
     * Updates the video stream type (camera or screen sharing).
     * @param streamType The new video stream type to display.
     */
    fun updateStreamType(streamType: VideoStreamType) {
        this.streamType = streamType
        if (RoomViewHelper.canRender(this)) {
            // Throws if canRender is true before any participant has been set.
            RoomViewHelper.startRendering(this, streamType, participant!!)
        }
    }

    /**
     * Updates the participant associated with this view.
     * @param participant The new room participant to display.
     */
    fun updateParticipant(participant: RoomParticipant) {
        this.participant = participant
        if (RoomViewHelper.canRender(this)) {
            RoomViewHelper.startRendering(this, streamType!!, participant)
        }
    }
}
