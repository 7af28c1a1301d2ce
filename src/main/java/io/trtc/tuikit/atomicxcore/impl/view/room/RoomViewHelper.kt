/*
 * Extension helpers that bind a RoomParticipantView to video playback and handle its screen-share
 * gestures. Playback runs through playParticipantStream. It first pushes fill-mode render
 * parameters to TRTC. It then either binds the view as the local preview, when the participant is
 * the logged-in user, or asks StreamRegistry.shared to start or stop the participant's camera or
 * screen stream. refreshVideoStream undoes that binding. handleScreenShareTouch keeps click, drag
 * and pinch state in the view's own fields across events, so each gesture depends on the DOWN
 * events having recorded its starting points.
 */
package io.trtc.tuikit.atomicxcore.impl.view.room

import android.view.MotionEvent
import android.view.View
import com.tencent.trtc.TRTCCloudDef
import io.trtc.tuikit.atomicxcore.api.device.DeviceStatus
import io.trtc.tuikit.atomicxcore.api.login.LoginStore
import io.trtc.tuikit.atomicxcore.api.room.RoomParticipant
import io.trtc.tuikit.atomicxcore.api.view.FillMode
import io.trtc.tuikit.atomicxcore.api.view.RoomParticipantView
import io.trtc.tuikit.atomicxcore.api.view.VideoStreamType
import kotlin.math.abs
import kotlin.math.sqrt

/**
 * 初始化视图，添加视频视图并设置重新布局的任务
 */
internal fun RoomParticipantView.initView() {
    // Stores a task that re-measures and lays out this same view, so callers can run or post it
    // later; the video view is added as this view's child here.
    measureLayoutRunnable = Runnable { remeasureAndLayout(this) }
    addView(videoView)
}

/**
 * 重新measure以触发布局
 */
internal fun remeasureAndLayout(view: RoomParticipantView) {
    // Measures at the current width and height with EXACTLY specs, then lays out in the current
    // bounds. The view keeps its size while its children, such as the video view, are measured and
    // placed again.
    view.measure(
        View.MeasureSpec.makeMeasureSpec(view.width, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(view.height, View.MeasureSpec.EXACTLY)
    )
    view.layout(view.left, view.top, view.right, view.bottom)
}

/**
 * 判断视图是否激活（有 participant 和 streamType 且处于激活状态）
 */
internal fun isViewActive(view: RoomParticipantView): Boolean {
    // True only when all three hold; a view with a participant but no stream type, or one not
    // marked active, counts as inactive.
    return view.streamType != null && view.participant != null && view.isActive
}

/**
 * 停止播放当前视频流（本地用户只清除本地视频视图）
 */
internal fun RoomParticipantView.refreshVideoStream() {
    val userID = participant?.userID
    val loginUserId = LoginStore.shared.loginState.loginUserInfo.value?.userID
    // With no logged-in user or no participant id there is nothing to stop, so it returns without
    // touching the engine.
    if (loginUserId.isNullOrEmpty() || userID.isNullOrEmpty()) return

    // 自己只清除本地视频视图
    if (userID == loginUserId) {
        // The logged-in user's video is bound as the local view rather than through
        // StreamRegistry, so unbinding the local view is enough.
        StreamRegistry.shared.roomEngine.setLocalVideoView(null)
        return
    }

    // 停止播放当前流
    when (streamType) {
        // Passing true also detaches the view from the engine; StreamRegistry ignores the call
        // unless this videoView is the one it recorded for the user.
        VideoStreamType.CAMERA -> StreamRegistry.shared.stopPlayCameraStream(userID, videoView, true)
        VideoStreamType.SCREEN -> StreamRegistry.shared.stopPlayScreenShareStream(userID, videoView, true)
        else -> {}
    }
}

/**
 * 应用渲染参数到 TRTC
 */
private fun applyRenderParams(type: VideoStreamType, profile: RoomParticipant, mode: FillMode) {
    val userID = profile.userID
    val loginUserId = LoginStore.shared.loginState.loginUserInfo.value?.userID

    if (loginUserId.isNullOrEmpty()) {
        StreamRegistry.shared.logger.error("Invalid login userId")
        return
    }

    val renderParams = TRTCCloudDef.TRTCRenderParams().apply {
        // FILL maps to 0 and every other mode maps to 1.
        fillMode = if (mode == FillMode.FILL) 0 else 1
    }

    // The local user's preview takes local render params; remote users are set per TRTC stream
    // type.
    if (userID == loginUserId) {
        StreamRegistry.shared.roomEngine.getTRTCCloud().setLocalRenderParams(renderParams)
    } else {
        when (type) {
            VideoStreamType.CAMERA -> {
                // Both big and small camera streams get the same params because StreamRegistry may
                // play either one, depending on how many main streams are already playing and on
                // the view width.
                StreamRegistry.shared.roomEngine.getTRTCCloud().setRemoteRenderParams(userID, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG, renderParams)
                StreamRegistry.shared.roomEngine.getTRTCCloud().setRemoteRenderParams(userID, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_SMALL, renderParams)
            }

            VideoStreamType.SCREEN -> {
                // Screen sharing is set on the sub stream only.
                StreamRegistry.shared.roomEngine.getTRTCCloud().setRemoteRenderParams(userID, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_SUB, renderParams)
            }

            else -> {}
        }
    }
}

/**
 * 播放参与者的视频流
 */
internal fun playParticipantStream(view: RoomParticipantView, type: VideoStreamType, profile: RoomParticipant) {
    val loginUserId = LoginStore.shared.loginState.loginUserInfo.value?.userID
    if (loginUserId.isNullOrEmpty()) {
        view.log.error("Invalid login userId")
        return
    }

    // Render params are sent before the view is bound, and only when the view has a fill mode;
    // with none, no render params are sent.
    view.fillMode?.let { applyRenderParams(type, profile, it) }

    if (profile.userID == loginUserId) {
        // The local user is always shown by binding this view as the local video view, whatever
        // the stream type or device status.
        StreamRegistry.shared.roomEngine.setLocalVideoView(view.videoView)
    } else {
        when (type) {
            VideoStreamType.CAMERA -> {
                if (profile.cameraStatus == DeviceStatus.ON) {
                    StreamRegistry.shared.startPlayCameraStream(profile.userID, view.videoView)
                } else {
                    // When the camera is off, playback is stopped but the view stays attached to
                    // the engine because clearVideoView is false.
                    StreamRegistry.shared.stopPlayCameraStream(profile.userID, view.videoView, false)
                }
            }

            VideoStreamType.SCREEN -> {
                if (profile.screenShareStatus == DeviceStatus.ON) {
                    StreamRegistry.shared.startPlayScreenShareStream(profile.userID, view.videoView)
                } else {
                    StreamRegistry.shared.stopPlayScreenShareStream(profile.userID, view.videoView, false)
                }
            }

            else -> {}
        }
    }
}

// ========================================================================
// Screen share touch handling
// ========================================================================

/**
 * 屏幕共享画面的点击、双指拖动与缩放处理，非屏幕共享时不处理
 */
internal fun RoomParticipantView.handleScreenShareTouch(v: View, event: MotionEvent): Boolean {
    // Only screen-share views take part; returning false leaves events to other handlers, while
    // the true at the end consumes every event for screen views.
    if (streamType != VideoStreamType.SCREEN) return false

    val pointerCount = event.pointerCount
    when (event.action and MotionEvent.ACTION_MASK) {
        MotionEvent.ACTION_DOWN -> {
            if (pointerCount == 1) {
                touchDownPointX = event.x
                touchDownPointY = event.y
                // A single-finger press counts as a click until a move of 10 px or more on either
                // axis cancels it.
                isClickAction = true
            }
        }

        MotionEvent.ACTION_POINTER_DOWN -> {
            if (pointerCount == 2) {
                // A second finger stops the parent from intercepting, so a scrolling container
                // cannot take over the pinch; second-finger-up, UP and CANCEL release it.
                parent?.requestDisallowInterceptTouchEvent(true)
                pressedPoint1X = event.getX(0)
                pressedPoint2X = event.getX(1)
                pressedPoint1Y = event.getY(0)
                pressedPoint2Y = event.getY(1)
                // Finger distance at the start of the pinch; fingers at (100,100) and (400,500)
                // give sqrt(300*300+400*400) = 500.
                distBeforeMove = if (event.pointerCount == 2) {
                    val x = event.getX(0) - event.getX(1)
                    val y = event.getY(0) - event.getY(1)
                    sqrt((x * x + y * y).toDouble())
                } else 0.0
            }
        }

        MotionEvent.ACTION_POINTER_UP -> {
            if (pointerCount == 2) {
                parent?.requestDisallowInterceptTouchEvent(false)
            }
        }

        MotionEvent.ACTION_UP -> {
            if (isClickAction && clickListener != null) {
                clickListener?.onClick(this)
            }
            if (pointerCount == 2) {
                pressedPoint1X = 0f
                pressedPoint1Y = 0f
                pressedPoint2X = 0f
                pressedPoint2Y = 0f
            }
            parent?.requestDisallowInterceptTouchEvent(false)
        }

        MotionEvent.ACTION_CANCEL -> {
            parent?.requestDisallowInterceptTouchEvent(false)
            if (pointerCount == 2) {
                pressedPoint1X = 0f
                pressedPoint1Y = 0f
                pressedPoint2X = 0f
                pressedPoint2Y = 0f
            }
        }

        MotionEvent.ACTION_MOVE -> {
            if (pointerCount == 1) {
                // The threshold is measured from the press point, not from the previous move.
                if (abs(event.x - touchDownPointX) >= 10f ||
                    abs(event.y - touchDownPointY) >= 10f) {
                    isClickAction = false
                }
            }
            if (pointerCount == 2) {
                val x1 = event.getX(0)
                val x2 = event.getX(1)
                val y1 = event.getY(0)
                val y2 = event.getY(1)

                // Each finger's displacement since the previous event; the pressed points are
                // updated after each move, so these values cover only the latest step.
                val px = (x1 - pressedPoint1X).toDouble()
                val py = (x2 - pressedPoint2X).toDouble()
                val py2 = (y1 - pressedPoint1Y).toDouble()
                val py3 = (y2 - pressedPoint2Y).toDouble()

                // Panning happens only while zoomed in. Moving the pivot by minus the average
                // finger displacement shifts the content with the fingers: both fingers 40 px
                // right gives px/2+py/2 = 40, so pivotX drops by 40.
                if (scaleX > 1) {
                    var newPivotX = pivotX + -((px / 2 + py / 2).toFloat())
                    var newPivotY = pivotY + -((py2 / 2 + py3 / 2).toFloat())

                    // The pivot is clamped into 0..width by 0..height; for example, newPivotX -20
                    // with newPivotY 50 gives (0, 50).
                    when {
                        newPivotX < 0 && newPivotY < 0 -> { newPivotX = 0f; newPivotY = 0f }
                        newPivotX > 0 && newPivotY < 0 -> { if (newPivotX > width) newPivotX = width.toFloat(); newPivotY = 0f }
                        newPivotX < 0 && newPivotY > 0 -> { newPivotX = 0f; if (newPivotY > height) newPivotY = height.toFloat() }
                        else -> {
                            if (newPivotX > width) newPivotX = width.toFloat()
                            if (newPivotY > height) newPivotY = height.toFloat()
                        }
                    }
                    pivotX = newPivotX
                    pivotY = newPivotY
                }

                distAfterMove = if (event.pointerCount == 2) {
                    val dx = event.getX(0) - event.getX(1)
                    val dy = event.getY(0) - event.getY(1)
                    sqrt((dx * dx + dy * dy).toDouble())
                } else 0.0

                // Scale grows by the change in finger distance divided by the view width.
                // Distances 500 then 600, width 1000 and scaleX 1 give 1.1. distBeforeMove is
                // updated after each move, so each move adds only its own change.
                val scale = ((distAfterMove - distBeforeMove) / v.width + scaleX).toFloat()
                // The result is clamped to 1..5, and both axes always get the same factor.
                when {
                    scale < 1 -> { scaleX = 1f; scaleY = 1f }
                    scale > 5 -> { scaleX = 5f; scaleY = 5f }
                    else -> { scaleX = scale; scaleY = scale }
                }
                pressedPoint1X = x1
                pressedPoint2X = x2
                pressedPoint1Y = y1
                pressedPoint2Y = y2
                distBeforeMove = distAfterMove
            }
        }
    }
    return true
}

/**
 * What RoomParticipantView asks of its helper: set up the view, tell whether it may render, start
 * and stop its stream, apply a fill mode and handle touches.
 */
internal object RoomViewHelper {
    fun initialize(view: RoomParticipantView) = view.initView()

    fun canRender(view: RoomParticipantView) = isViewActive(view)

    fun startRendering(view: RoomParticipantView, type: VideoStreamType, participant: RoomParticipant) =
        playParticipantStream(view, type, participant)

    fun stopRendering(view: RoomParticipantView) = view.refreshVideoStream()

    fun applyFillMode(type: VideoStreamType, participant: RoomParticipant, mode: FillMode) =
        applyRenderParams(type, participant, mode)

    fun handleTouch(view: RoomParticipantView, v: View, event: MotionEvent) = view.handleScreenShareTouch(v, event)
}
