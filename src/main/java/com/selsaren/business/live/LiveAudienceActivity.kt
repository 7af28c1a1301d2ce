/*
 * Runs the audience side of one live room as a full-screen page. It reads its route data from the
 * launching intent and logs in, using intent credentials when they are present. It then joins the
 * live through LiveListStore and binds the away-state machine, the room observer, the barrage
 * session and the audience count. The content view is rebuilt on configuration changes and when
 * the page leaves picture-in-picture while still started, so views and their listeners are
 * reattached there, while zoom, lock, input and live-status state stays in fields. On leaving the
 * page, the stored "flutter.live_background_play" preference chooses between picture-in-picture,
 * audio-only tracking and muting the remote streams. The core view can be handed to
 * LiveMiniWindow, in which case onDestroy keeps the live resources.
 */
package com.selsaren.business.live

import app.lifecycle.ActivityLifecycleDispatcher
import android.app.Dialog
import android.app.PictureInPictureParams
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.RenderEffect
import android.graphics.Shader
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.Rational
import android.util.TypedValue
import android.view.Gravity
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.widget.ImageViewCompat
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.app.Activity
import android.app.Application
import app.lifecycle.mini.MiniWindowLifecycleCallbacks
import app.room.AwayStateMachine
import app.room.FloatWindowMode
import app.room.LiveAnchorAwayState
import app.room.PanelMode
import app.room.StateResetTask
import callbacks.ActivityCallbacksAdapter
import callbacks.NoOpCallback
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.request.RequestOptions
import livebridge.LiveBridge
import pip.dialog.ConfirmCopy
import pip.dialog.OptionClickListener
import pip.dialog.PipDialogs
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.selsaren.business.live.audience.AudienceController
import com.selsaren.business.live.barrage.BarrageAdapter
import com.selsaren.business.live.barrage.BarrageItem
import com.selsaren.business.live.barrage.BarrageSession
import com.selsaren.business.live.barrage.DanmakuManager
import com.selsaren.business.live.mini.MiniContainerView
import com.selsaren.business.live.mini.LiveMiniWindow
import com.selsaren.client.route.DecodeNavigator
import com.selsaren.lib.eventbus.EventBus
import com.tencent.cloud.tuikit.engine.room.TUIRoomEngine
import com.tencent.trtc.TRTCCloud
import comment.RoomStatus
import foreground.AppForegroundMonitor
import io.trtc.tuikit.atomicxcore.api.barrage.Barrage
import frames.FrameSampleBuffer
import identity.LiveIdentity
import app.guestsession.GuestSessionManager
import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.api.device.DeviceStore
import io.trtc.tuikit.atomicxcore.api.live.LiveInfo
import io.trtc.tuikit.atomicxcore.api.live.LiveInfoCompletionHandler
import io.trtc.tuikit.atomicxcore.api.live.LiveListStore
import io.trtc.tuikit.atomicxcore.api.login.LoginStore
import io.trtc.tuikit.atomicxcore.api.view.CoreViewType
import io.trtc.tuikit.atomicxcore.api.view.LiveCoreView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import pip.PipSupport
import playback.PlaybackSessionStore
import java.lang.ref.WeakReference
import java.util.Locale

/**
 * 观众端直播页面（沉浸式）。
 */
class LiveAudienceActivity : AppCompatActivity() {
    /**
     * True when the page is reopened from the mini window. onCreate then tries to take over
     * LiveMiniWindow.hostView instead of building a new core view, and skips taking a fresh
     * snapshot from the cache.
     */
    private val restoringLazy = lazy { intent.getBooleanExtra("resumed", false) }
    /**
     * Only checked when the intent has no userId/userSig pair. In that case onCreate shows the
     * credential error toast and finishes one second later instead of logging in.
     */
    private val loginFailedLazy = lazy { intent.getBooleanExtra("_loginFailed", false) }
    /**
     * Theme choice from the intent. It is applied as the delegate's local night mode only in
     * portrait, because landscape always forces MODE_NIGHT_YES (onCreate, onConfigurationChanged).
     */
    private val nightModeLazy = lazy { ThemeMode.fromIntent(intent) }
    /**
     * Opens the page only to show the ended panel. onCreate marks the live ended and skips login,
     * and both onStop and onDestroy then leave muting and live resources untouched.
     */
    private val endedOnlyLazy = lazy { intent.getBooleanExtra("endedOnEntry", false) }
    /**
     * Empty rather than null when absent, so comparisons with the away-state machine's uid and
     * with LiveInfo.liveID need no null handling.
     */
    private val liveIdLazy = lazy { intent.getStringExtra("liveId").orEmpty() }
    private val anchorIdLazy = lazy { intent.getStringExtra("anchorId").orEmpty() }
    private val sourceLazy = lazy { intent.getStringExtra("source") ?: "banner" }
    /**
     * Nullable on purpose: null disables comment fetching and the bridge viewer-count request.
     * Where a non-null value is required (mini window, guest session, onLiveEnded event) it
     * becomes an empty string.
     */
    private val sessionIdLazy = lazy { intent.getStringExtra("sessionId") }
    private val identityLazy = lazy { LiveIdentity.fromRouteValue(intent.getStringExtra("identity")) }
    private val anchorNameLazy = lazy { intent.getStringExtra("anchorName").orEmpty() }
    private val anchorAvatarLazy = lazy { intent.getStringExtra("anchorAvatar").orEmpty() }
    private val anchorDescLazy = lazy { intent.getStringExtra("anchorDesc").orEmpty() }
    private val shareUrlLazy = lazy { intent.getStringExtra("shareUrl").orEmpty() }
    /**
     * Initial count from the route. onCreate formats it once, and bindLiveServices later replaces
     * it with the bridge result or the live audience flow.
     */
    private val viewerCountLazy = lazy { intent.getIntExtra("viewerCount", 0) }

    // 服务端预热的凭证（由 Flutter 端传入）
    private val appIdLazy = lazy { intent.getStringExtra("appId")?.toIntOrNull()?.takeIf { it != 0 } }
    private val userIdLazy = lazy { intent.getStringExtra("userId") }
    private val userSigLazy = lazy { intent.getStringExtra("userSig") }
    /**
     * Zero when absent. Only a positive value, together with a non-empty user id, arms guest
     * session renewal in enterLiveWithSession.
     */
    private val expiryTimeLazy = lazy { intent.getLongExtra("expiresAt", 0L) }
    private val extraLazy = lazy { intent.getBooleanExtra("isExternalLive", false) }

    val liveListStore = LiveListStore.shared()
    val barrageAdapter = BarrageAdapter()
    private val connectivityManagerLazy = lazy {
        getSystemService(ConnectivityManager::class.java) as ConnectivityManager
    }
    /**
     * Every flow collection of this page (logout events, live state, barrage lists, audience
     * count) and the delayed finish run here on the main thread. Cancelling it in onDestroy stops
     * them all at once.
     */
    val coroutineScope = CoroutineScope(Dispatchers.Main)

    /**
     * Guards the first comment page, so bindLiveServices requests it only once even though
     * bindLiveServices itself can run more than once.
     */
    var commentsRequested = false
    /**
     * True while a fetchLiveComments request is outstanding. fetchComments refuses to start
     * another one until the flag is cleared, which the error lambda does.
     */
    var commentsLoading = false
    var wasPaused = false
    /**
     * Read only when loading older comments: without it, a scroll to the top does nothing.
     * oldestSeq is sent as beforeSeq with that request.
     */
    var hasMoreComments = false
    /**
     * Set by onStop only when it muted the streams, so onStart unmutes and shows the
     * background-play prompt only after that case.
     */
    var wasStopped = false
    var oldestSeq = 0L
    var liveInfo: LiveInfo? = null
    var roomObserving = false
    var blurredBackground: Bitmap? = null
    var snapshotBytes: ByteArray? = null
    var snapshotBitmap: Bitmap? = null
    /**
     * onLiveEnded tears down only on the false-to-true transition. Once true, fetchComments stops,
     * the away panel hides and updateLiveEnded shows the ended panel.
     */
    var liveEnded = false
    var snapshotView: ImageView? = null
    var roomObserver: AudienceRoomObserver? = null
    var snapshotTime = 0L
    var viewerCount: String? = null
    var endTracked = false
    /**
     * locked is the user's lock toggle on ivLock. inputLocked is the tap- or timeout-driven hiding
     * of overlays. Both only matter in landscape, and updateLockState clears both in portrait.
     */
    var locked = false
    var inputLocked = false
    var zoomPill: LinearLayout? = null
    var zoomText: TextView? = null
    var liveSubscribed = false
    var networkCallback: ConnectivityManager.NetworkCallback? = null
    var networkLost = false
    var layoutListener: AudienceLayoutListener? = null
    /**
     * Incremented on each onConfigurationChanged call, so an outer call can tell that a nested
     * change, raised by its own night-mode switch, has already rebuilt the page.
     */
    var configGeneration = 0
    /**
     * Whether adjustBottomInsets judged the keyboard visible. It drives the swap between the send
     * and more buttons, the counter, and the landscape send button visibility.
     */
    var inputFocused = false
    var viewerCountRequested = false
    var joinedLive = false
    var sendingComment = false
    var barrageCollecting = false
    /**
     * elapsedRealtime of the last successful send, or null before any send. updateSendButton and
     * sendComment both derive a 2000 ms cooldown from it.
     */
    var lastSendTime: Long? = null

    // ---- UI ----
    var coreView: LiveCoreView? = null
    var containerView: ViewGroup? = null
    var inputField: EditText? = null
    var barrageList: RecyclerView? = null

    var barrageService: BarrageSession? = null
    var audienceService: AudienceController? = null

    var stateModel = LiveAnchorAwayState()

    // 主播状态监听：同步到本地状态并刷新“主播离开”浮层
    val roomStateListener: (LiveAnchorAwayState) -> Unit = { state ->
        stateModel = state
        updateAnchorAway()
    }

    /**
     * Starts as CHECKING and changes only through setRoomStatus, which ignores repeated values and
     * calls made after the page started finishing.
     */
    var roomStatus = RoomStatus.CHECKING
        private set

    // ---- 弹幕控制器 ----
    val danmakuController = DanmakuManager()
    /**
     * Only "origin" can be chosen in showQualitySheet, so this value never changes away from it.
     */
    var quality = "origin"
    /**
     * Every delayed runnable (auto-hide, zoom hint, frame sampling, snapshot polling, reconnect)
     * is posted here, so onDestroy can remove each of them by identity.
     */
    val mainHandler = Handler(Looper.getMainLooper())

    // 横屏下一段时间无操作后自动隐藏控件
    val hideControlsRunnable = Runnable {
        // The condition is checked again when the runnable fires, because focus, an open sheet or
        // a switch to portrait may have happened after it was posted.
        if (shouldAutoHideControls()) {
            inputLocked = true
            updateLockState()
        }
    }

    val zoomState = ZoomState().apply { scale = 1.0f }

    /**
     * Posted 1.5 s after a pinch ends. showZoomHint removes it first, so a new pinch keeps the
     * pill on screen.
     */
    val hideHintRunnable = Runnable {
        zoomPill?.visibility = View.GONE
    }

    val zoomHintDuration = 1500L

    /**
     * Added to LiveListStore when the live is joined or restored. onDestroy removes it only when
     * the mini window is not showing.
     */
    val liveListListener = LiveStatusListener(this)

    /**
     * Only the return to foreground acts, by unmuting. It is registered with AppForegroundMonitor
     * after the ended-only check in onCreate, and onDestroy clears it only if it is still this
     * instance's listener.
     */
    val backgroundListener: (Boolean) -> Unit = { foreground ->
        if (foreground) {
            muteRemoteStreams(false)
        }
    }

    /**
     * Read when the login button is tapped, not when the dialog is built, so the event carries the
     * source of the most recent showLoginGuide call.
     */
    var loginSource = "other"

    /**
     * Removed in onDestroy together with the other runnables, so a posted refresh cannot touch the
     * cloud after the page is gone.
     */
    val reconnectRunnable = Runnable {
        refreshStream()
    }

    /**
     * Another activity of the app starting in front of this page in picture-in-picture brings the
     * page back to the front, unless it comes right after a DeepLinkActivity
     * (ActivityLifecycleDispatcher kind 2, which keeps the flags below).
     */
    val lifecycleCallbacks = ActivityLifecycleDispatcher(this, 2)
    var deepLinkOpened = false
    var coveredByOtherActivity = false
    val uiHandler: Handler get() = mainHandler
    /**
     * True only between a successful start of startLiveSession (or a restore) and the live ending.
     */
    fun hasActiveLive() = joinedLive && !liveEnded
    /**
     * Holds one open background-play session at a time. It is started as "audio" in onStop or
     * "pip" in onUserLeaveHint, and ended in reportBackgroundPlay.
     */
    val backgroundPlayTracker = PlaybackSessionStore()
    val frameSamples = FrameSampleBuffer()

    // 采样当前画面亮度
    val frameCheckRunnable: Runnable = object : Runnable {
        // Keeps the two most recent luminance grids by moving latest into previous before
        // sampling. resetFrameCheck posts it once and it does not repost itself.
        override fun run() {
            val view = coreView ?: return
            val textureView = findTextureView(view) ?: return
            frameSamples.previous = frameSamples.latest
            frameSamples.latest = sampleLuminance(textureView)
        }
    }

    // 画面可取到帧后移除快照覆盖层
    val snapshotRunnable: Runnable = object : Runnable {
        // Polls every 100 ms until the texture view returns a bitmap. It then drops
        // snapshotBitmap, and attachSnapshotOverlay with no bitmap removes the overlay view.
        override fun run() {
            val textureView = coreView?.let { findTextureView(it) }
            if (textureView == null || sampleLuminance(textureView) == null) {
                mainHandler.postDelayed(this, 100L)
                return
            }
            snapshotBitmap = null
            attachSnapshotOverlay()
        }
    }

    val anchorId: String get() = anchorIdLazy.value
    val anchorName: String get() = anchorNameLazy.value
    val identity: LiveIdentity get() = identityLazy.value
    val liveId: String get() = liveIdLazy.value
    val sessionId: String? get() = sessionIdLazy.value

    val inPiP: Boolean get() = isInPictureInPictureMode

    val isLandscape: Boolean get() = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

    /**
     * uiMode masked with 0x30 (UI_MODE_NIGHT_MASK) is compared with 32 (UI_MODE_NIGHT_YES). With a
     * non-system theme, the effectiveBrightness extra decides when it is "light" or "dark", and
     * any other value falls back to the system setting.
     */
    val isDarkTheme: Boolean
        get() {
            val systemDark = (applicationContext.resources.configuration.uiMode and 0x30) == 32
            if (nightModeLazy.value != ThemeMode.SYSTEM) {
                val brightness = intent.getStringExtra("effectiveBrightness")
                if (brightness == "light") {
                    return false
                }
                if (brightness == "dark") {
                    return true
                }
            }
            return systemDark
        }

    // ── 应用虚拟缩放变换 ───────────────────────────────────────────

    fun applyZoomTransform() {
        val view = coreView ?: return
        view.animate().cancel()
        view.pivotX = view.width / 2.0f
        view.pivotY = view.height / 2.0f
        view.scaleX = zoomState.scale
        view.scaleY = zoomState.scale
        view.translationX = zoomState.offsetX
        view.translationY = zoomState.offsetY
    }

    /**
     * Works in two separate steps: the end event goes out once (endTracked), and teardown runs
     * once (liveEnded). Repeated end notices therefore do nothing more, and none of this runs when
     * the page is already finishing or destroyed.
     */
    fun onLiveEnded() {
        if (isFinishing || isDestroyed) return
        if (!endTracked) {
            endTracked = true
            LiveBridge.eventSender?.e("onLiveEnded", mapOf("sessionId" to (sessionId ?: "")), { }, { _, _ -> })
        }
        if (!liveEnded) {
            liveEnded = true
            hideKeyboard()
            // The away-state listener and frame sampling are only removed if bindLiveServices
            // added them, as roomObserving shows.
            if (roomObserving) {
                roomObserving = false
                AwayStateMachine.getInstance().listeners.remove(roomStateListener)
                resetFrameCheck(false)
            }
            removeRoomObserver()
            stateModel = LiveAnchorAwayState()
            blurredBackground = null
            sharedFrameSamples.previous = null
            sharedFrameSamples.latest = null
            danmakuController.reset(true)
            danmakuController.setActive(false)
            releaseLiveResources()
            // A landscape page turns back to portrait so the ended panel shows in full. In
            // picture-in-picture the orientation is left as it is.
            if (isLandscape && !inPiP) {
                hideKeyboard()
                locked = false
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
            // Both panels are refreshed after liveEnded is set. The away panel therefore hides,
            // since it is never shown once the live has ended.
            updateAnchorAway()
            updateLiveEnded()
        }
    }

    /**
     * Builds the hint inside containerView on first use and caches zoomPill and zoomText.
     * rebuildContent drops both because the container they lived in is replaced. Each call cancels
     * a pending hide, so the pill stays visible for the whole pinch.
     */
    fun showZoomHint() {
        mainHandler.removeCallbacks(hideHintRunnable)
        var pill: LinearLayout? = zoomPill
        if (pill == null) {
            val container = containerView
            if (container == null) {
                pill = null
            } else {
                // Converts dp to pixels with the current display metrics. At density 3, 12 dp
                // gives 36 px.
                val dp: (Float) -> Number = { value ->
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics)
                }
                val label = TextView(this)
                label.textSize = 14.0f
                label.setTextColor(getColor(R.color.live_white))
                label.gravity = Gravity.CENTER
                label.setPadding(dp(20.0f).toInt(), dp(12.0f).toInt(), dp(20.0f).toInt(), dp(12.0f).toInt())
                val background = GradientDrawable()
                background.cornerRadius = dp(12.0f).toInt().toFloat()
                background.setColor(getColor(R.color.live_video_zoom_pill_bg))
                background.setStroke(dp(1.0f).toInt(), getColor(R.color.live_video_zoom_pill_border))
                label.background = background
                val hint = TextView(this)
                hint.textSize = 14.0f
                hint.setTextColor(getColor(R.color.live_video_zoom_hint))
                hint.text = getString(R.string.live_zoom_hint)
                val layout = LinearLayout(this)
                layout.orientation = LinearLayout.VERTICAL
                layout.gravity = Gravity.CENTER_HORIZONTAL
                layout.visibility = View.GONE
                layout.isClickable = false
                layout.isFocusable = false
                layout.addView(label, LinearLayout.LayoutParams(-2, -2))
                val params = LinearLayout.LayoutParams(-2, -2)
                params.topMargin = dp(12.0f).toInt()
                layout.addView(hint, params)
                container.addView(layout, FrameLayout.LayoutParams(-2, -2, Gravity.CENTER))
                zoomPill = layout
                zoomText = label
                pill = layout
            }
            // Without a container there is nothing to attach the pill to, so the hint is silently
            // skipped.
            if (pill == null) return
        }
        // Locale.US keeps a dot as the decimal mark whatever the device locale. A scale of 2.349
        // shows as "2.3x".
        zoomText?.text = String.format(Locale.US, "%.1fx", zoomState.scale)
        pill.animate().cancel()
        pill.alpha = 1.0f
        pill.visibility = View.VISIBLE
        pill.bringToFront()
    }

    /**
     * Waits one second, then finishes the page, so the error toast shown just before gets time on
     * screen. Cancelling coroutineScope in onDestroy drops the pending finish.
     */
    fun startRefreshLoop() {
        coroutineScope.launch {
            delay(1000L)
            finish()
        }
    }

    /**
     * Removes any pending sample and clears both grids, so a restart never compares against a
     * frame from before the reset.
     */
    fun resetFrameCheck(start: Boolean) {
        mainHandler.removeCallbacks(frameCheckRunnable)
        frameSamples.previous = null
        frameSamples.latest = null
        if (start) {
            mainHandler.post(frameCheckRunnable)
        }
    }

    fun showErrorToast(message: String) {
        showToast(R.drawable.ic_toast_error, message)
    }

    /**
     * Inflates a new custom view for every toast and shows it 48 dp below the top. At density 3
     * that is 144 px.
     */
    fun showToast(iconRes: Int, message: String) {
        val view = View.inflate(this, R.layout.toast_live_error, null)
        view.findViewById<ImageView>(R.id.ivToastIcon)!!.setImageResource(iconRes)
        view.findViewById<TextView>(R.id.tvLiveErrorMsg)!!.text = message
        val offsetY = (48 * resources.displayMetrics.density).toInt()
        ToastUtils.make().setGravity(Gravity.TOP or Gravity.CENTER_HORIZONTAL, 0, offsetY).show(view)
    }

    /** Shown at the top, just below the status bar, when the network is lost. */
    fun showNetworkToast() {
        val toastView = View.inflate(this, R.layout.toast_network_status, null)
        toastView.findViewById<TextView>(R.id.tvNetToastMsg)!!.text = getString(R.string.current_network_unstable)
        // 12 dp plus the status bar height, so the toast sits just under the status bar whatever
        // its size on the device.
        val yOffset = SizeUtils.dp2px(12f) + BarUtils.getStatusBarHeight()
        ToastUtils.make().setGravity(Gravity.TOP, 0, yOffset).show(toastView)
    }

    fun showLoginGuide(source: String) {
        hideKeyboard()
        loginSource = source
        val onLogin: () -> Unit = {
            LiveBridge.eventSender?.e("openLogin", mapOf("source" to loginSource), { }, { _, _ -> })
        }
        // Built through PipDialogs with the popup surface colour. It can be cancelled by back or
        // by a touch outside, and login is only requested from the button.
        val (dialog, view) = PipDialogs.createDialog(
            this,
            R.layout.sheet_login_guide,
            R.color.live_surface_popup_primary,
            false,
        )
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        view.findViewById<View>(R.id.btnLoginGuideLogin)!!.setOnClickListener {
            dialog.dismiss()
            onLogin()
        }
        dialog.show()
    }

    /**
     * Only the original quality exists: its check mark is always shown, and choosing it sets
     * quality and closes the sheet. Portrait uses PipDialogs' bottom sheet. Landscape builds its
     * own dialog and passes it to PipDialogs.setCurrentDialog.
     */
    fun showQualitySheet() {
        val landscape = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        val onSelect: (String) -> Unit = { selected -> quality = selected }
        val pair: Pair<Dialog, View>
        if (landscape) {
            // 横屏：右侧滑出的侧边面板
            val width = (240 * resources.displayMetrics.density).toInt()
            val sideDialog = Dialog(this)
            PipDialogs.setCurrentDialog(sideDialog)
            sideDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            val content = View.inflate(this, R.layout.sheet_quality, null)
            sideDialog.setContentView(content)
            sideDialog.window?.let { window ->
                window.setBackgroundDrawable(ColorDrawable(0))
                window.setLayout(width, -1)
                window.setGravity(Gravity.END)
                // No dimming behind the panel; PipDialogs.applyBlurBehind is applied to its window
                // instead.
                window.setDimAmount(0.0f)
                window.setWindowAnimations(R.style.LiveRightSlideAnimation)
            }
            PipDialogs.applyBlurBehind(PipDialogs, sideDialog.window)
            pair = Pair(sideDialog, content)
            pair.second.findViewById<View>(R.id.vGrabber)?.visibility = View.GONE
            pair.second.setBackgroundResource(R.drawable.bg_sheet_side)
        } else {
            pair = PipDialogs.createSheetDialog(this, R.layout.sheet_quality)
        }
        val (dialog, view) = pair
        view.findViewById<ImageView>(R.id.ivCheckOriginal)!!.visibility = View.VISIBLE
        view.findViewById<View>(R.id.rowOriginal)!!.setOnClickListener {
            onSelect("origin")
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * joinedLive makes this run once per page. The view built here is new, so the live is joined
     * even on a restore whose mini window kept no core view.
     */
    fun startLiveSession() {
        if (!joinedLive && !isFinishing && !isDestroyed) {
            joinedLive = true
            // Records whether a core view existed before this call. Together with the restore flag
            // it decides whether joinLive runs, or only tracking and service binding run.
            val reusingView = coreView != null
            val view = LiveCoreView(this, null, 0, CoreViewType.PLAY_VIEW)
            view.setLiveID(liveId)
            coreView = view
            attachCoreView()
            // The status listener is added before joining, so any status change reported while
            // joining already reaches this page.
            liveListStore.addLiveListListener(liveListListener)
            if (!restoringLazy.value || !reusingView) {
                // On success the live info updates the header, the session-start event goes out
                // and the services bind. On failure only the description is toasted, and
                // joinedLive stays true, so a later call does not join again.
                liveListStore.joinLive(liveId, object : LiveInfoCompletionHandler {
                    override fun onSuccess(liveInfo: LiveInfo) {
                        this@LiveAudienceActivity.liveInfo = liveInfo
                        updateHostInfo()
                        trackSessionStarted()
                        bindLiveServices()
                    }

                    override fun onFailure(code: Int, desc: String) {
                        showErrorToast(desc)
                    }
                })
            } else {
                trackSessionStarted()
                bindLiveServices()
            }
            // Registered once per page. The call is wrapped so an exception from
            // ConnectivityManager does not stop the join. The field is set either way, and
            // onDestroy tries to unregister it.
            if (networkCallback == null) {
                val callback = object : ConnectivityManager.NetworkCallback() {
                    override fun onAvailable(network: Network) {
                        // Availability only clears the flag. The toast is shown on loss alone.
                        networkLost = false
                    }

                    // Network callbacks arrive on a ConnectivityManager thread, so the toast is
                    // moved to the UI thread while the flag is set directly.
                    override fun onLost(network: Network) {
                        networkLost = true
                        runOnUiThread { showNetworkToast() }
                    }
                }
                networkCallback = callback
                val request = NetworkRequest.Builder()
                    .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                    .build()
                runCatching {
                    connectivityManagerLazy.value.registerNetworkCallback(request, callback)
                }
            }
        }
    }

    /**
     * Entering a live room: guest session state is reset first, so nothing from an earlier
     * session survives. A missing app id falls back to 0 and a missing session id falls back to
     * an empty string.
     */
    fun enterLiveWithSession(userId: String) {
        val appIdentity = appIdLazy.value
        val appId = appIdentity ?: 0
        val expiresIn = expiryTimeLazy.value
        val sessionId = this.sessionId ?: ""
        // Renewal after expiry is only enabled for guest identities.
        val retryEnabled = identity.isGuest()
        GuestSessionManager.reset()
        // Renewal is armed only when there is a positive expiry and a non-empty user id.
        // startLiveSession below runs in either case.
        val shouldStartTimer = expiresIn > 0 && userId.length > 0
        if (shouldStartTimer) {
            GuestSessionManager.sid = sessionId
            GuestSessionManager.renewEnabled = retryEnabled
            GuestSessionManager.retryCount = 0
            // The manager's login listener is added and this page is stored as its liveSession
            // before the renewal timer is scheduled with the expiry.
            LoginStore.shared.addLoginListener(GuestSessionManager.loginListener)
            GuestSessionManager.appContext = applicationContext
            GuestSessionManager.sessionCount = appId
            GuestSessionManager.sessionId = userId
            GuestSessionManager.expiryTime = expiresIn
            GuestSessionManager.liveSession = this
            GuestSessionManager.scheduleRenew(expiresIn)
        }
        startLiveSession()
    }

    /**
     * The guest session [sid] was interrupted. Only a session id matching this page finishes it
     * and asks the Dart side to recover the live session. The returned flag tells the caller
     * whether it was handled.
     */
    fun closeForSession(sid: String): Boolean {
        var handled = false
        if (!isFinishing && !isDestroyed && sid == sessionId) {
            finish()
            GuestSessionManager.recoverLiveSession(sid)
            handled = true
        }
        return handled
    }

    /**
     * A failure to remove the observer from the room engine is ignored. The field is cleared
     * anyway, so bindLiveServices can add a fresh observer later.
     */
    fun removeRoomObserver() {
        val observer = roomObserver
        if (observer != null) {
            runCatching {
                TUIRoomEngine.sharedInstance().removeObserver(observer)
            }
        }
        roomObserver = null
    }

    /**
     * Flips the enabled flag and reapplies visibility. If the controller is then no longer
     * showing, it is reset with true. The button and the toast both use the new state.
     */
    fun toggleDanmaku() {
        danmakuController.enabled = !danmakuController.enabled
        danmakuController.updateVisibility()
        if (!danmakuController.isShowing()) {
            danmakuController.reset(true)
        }
        val enabled = danmakuController.enabled
        updateDanmakuButton()
        val message = getString(if (enabled) R.string.live_danmaku_on else R.string.live_danmaku_off)
        showToast(R.drawable.ic_live_toast_success, message)
    }

    /**
     * The type follows the orientation at send time. A success wins over the rate limit: success
     * false with rateLimited true gives "rate_limited", and both false give "failed".
     */
    fun trackCommentSend(success: Boolean, rateLimited: Boolean) {
        val sid = sessionId
        val type = if (isLandscape) "danmaku" else "comment"
        val result = if (success) "success" else if (rateLimited) "rate_limited" else "failed"
        LiveBridge.trackLiveEvent(
            "comment_send",
            mapOf("sid" to sid, "type" to type, "result" to result),
        )
    }

    /**
     * The enabled state uses the "on" background tinted with the primary text colour and an
     * inverted icon. The disabled state removes the background tint and uses the icon colour meant
     * for media.
     */
    fun updateDanmakuButton() {
        val button = findViewById<ImageView>(R.id.btnDanmaku) ?: return
        val enabled = danmakuController.enabled
        button.setImageResource(if (enabled) R.drawable.ic_live_barrage_on else R.drawable.ic_live_barrage)
        button.setBackgroundResource(if (enabled) R.drawable.bg_live_ctrl_btn_on else R.drawable.bg_live_ctrl_btn)
        button.backgroundTintList = if (enabled) {
            ColorStateList.valueOf(ContextCompat.getColor(this, R.color.live_text_primary))
        } else {
            null
        }
        ImageViewCompat.setImageTintList(
            button,
            ColorStateList.valueOf(
                ContextCompat.getColor(this, if (enabled) R.color.live_text_invert else R.color.live_icon_on_media)
            ),
        )
    }

    /**
     * Counts code points rather than chars, so a character outside the basic plane counts once.
     * For example, "hi" followed by one emoji shows "3/50". The counter is visible only while
     * inputFocused is set and the field really holds focus.
     */
    fun updateInputCounter() {
        val input = inputField ?: return
        val counter = findViewById<TextView>(R.id.tvInputCount) ?: return
        val showCounter = inputFocused && input.hasFocus()
        counter.visibility = if (showCounter) View.VISIBLE else View.GONE
        val text: CharSequence = input.text ?: ""
        val count = "${Character.codePointCount(text, 0, text.length)}/50"
        // Set only when changed, as the padding below: a new text lays the page out again, and this
        // also runs on every layout pass (adjustBottomInsets), which would then never end.
        if (counter.text.toString() != count) counter.text = count
        // 计数器显示时为其预留右侧内边距
        var paddingEnd = SizeUtils.dp2px(16.0f)
        // Reserves room for the widest text "50/50" plus 8 dp, so the padding stays the same as
        // the digits grow.
        if (showCounter) {
            paddingEnd = paddingEnd + counter.paint.measureText("50/50").toInt() + SizeUtils.dp2px(8.0f)
        }
        if (input.paddingEnd != paddingEnd) {
            input.setPaddingRelative(input.paddingStart, input.paddingTop, paddingEnd, input.paddingBottom)
        }
    }

    /**
     * Ignored once the page is finishing or destroyed, and for unchanged values, so
     * updateInputState only runs on a real change.
     */
    fun setRoomStatus(status: RoomStatus) {
        if (!isFinishing && !isDestroyed) {
            if (status != roomStatus) {
                roomStatus = status
                updateInputState()
            }
        }
    }

    /**
     * The cooldown is what remains of 2000 ms since the last send, clamped to 0..2000. A send at
     * 10000 and now 11200 gives 800, so the button stays disabled. No timer is posted for the
     * expiry; the state is only recomputed on the next call.
     */
    fun updateSendButton() {
        val sendButton = findViewById<TextView>(R.id.btnSend) ?: return
        val text = inputField?.text
        val empty = text == null || text.isBlank()
        val sendTime = lastSendTime
        val now = SystemClock.elapsedRealtime()
        val cooldown = if (sendTime == null) 0L else (sendTime + 2000L - now).coerceIn(0L, 2000L)
        val enabled = !empty && !sendingComment && cooldown == 0L
        sendButton.isEnabled = enabled
        sendButton.setBackgroundResource(if (enabled) R.drawable.bg_live_send_btn else R.drawable.bg_live_send_btn_disabled)
        sendButton.setTextColor(
            ContextCompat.getColor(this, if (enabled) R.color.live_text_invert else R.color.live_text_secondary)
        )
    }

    /**
     * In portrait it clears both flags and returns without touching any view. The views below are
     * only changed in landscape.
     */
    fun updateLockState() {
        if (!isLandscape) {
            locked = false
            inputLocked = false
            return
        }
        findViewById<View>(R.id.ivLock)?.visibility = if (inputLocked) View.GONE else View.VISIBLE
        findViewById<ImageView>(R.id.ivLock)?.setImageResource(
            if (locked) R.drawable.ic_live_lock_closed else R.drawable.ic_live_lock
        )
        findViewById<View>(R.id.ivLock)?.isSelected = locked
        // Overlays show only when neither the lock nor tap-hide is active. The lock icon itself
        // stays visible while locked, so it can still be tapped to unlock, but hides under
        // tap-hide.
        val overlayVisibility = if (!locked && !inputLocked) View.VISIBLE else View.GONE
        findViewById<View>(R.id.hostCluster)?.visibility = overlayVisibility
        findViewById<View>(R.id.rightCluster)?.visibility = overlayVisibility
        findViewById<View>(R.id.bottomLeftControls)?.visibility = overlayVisibility
        findViewById<View>(R.id.etInput)?.visibility = overlayVisibility
        findViewById<View>(R.id.btnSend)?.let { sendButton ->
            val overlaysShown = overlayVisibility == View.VISIBLE
            // The send button also needs the keyboard state, so it stays gone while overlays show
            // without focus.
            sendButton.visibility = if (!overlaysShown || !inputFocused) View.GONE else View.VISIBLE
        }
        findViewById<View>(R.id.scrimTop)?.visibility = overlayVisibility
        findViewById<View>(R.id.scrimBottom)?.visibility = overlayVisibility
    }

    /**
     * Called with the keyboard state from adjustBottomInsets on every insets pass, and once from
     * rebuildContent. Where btnMore exists, more and send swap places. Where it is absent, an
     * actual change refreshes the lock state instead.
     */
    fun updateInputFocus(visible: Boolean) {
        val wasVisible = inputFocused
        inputFocused = visible
        updateInputCounter()
        val moreButton = findViewById<View>(R.id.btnMore)
        val sendButton = findViewById<View>(R.id.btnSend) ?: return
        if (moreButton != null) {
            moreButton.visibility = if (visible) View.GONE else View.VISIBLE
            sendButton.visibility = if (visible) View.VISIBLE else View.GONE
        }
        if (moreButton == null && wasVisible != visible) {
            updateLockState()
        }
        // With the keyboard up, the auto-hide timer stops and tap-hidden overlays come back.
        // Re-arming only happens if shouldAutoHideControls agrees, which it does not while the
        // input has focus.
        if (visible) {
            mainHandler.removeCallbacks(hideControlsRunnable)
            if (inputLocked) {
                inputLocked = false
                updateLockState()
                mainHandler.removeCallbacks(hideControlsRunnable)
                if (shouldAutoHideControls()) {
                    mainHandler.postDelayed(hideControlsRunnable, HIDE_DELAY)
                    return
                }
            }
        } else if (wasVisible && !visible) {
            mainHandler.removeCallbacks(hideControlsRunnable)
            if (shouldAutoHideControls()) {
                mainHandler.postDelayed(hideControlsRunnable, HIDE_DELAY)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Night mode is set on the delegate before super.onCreate, so the first inflation already
        // uses it. Landscape is always dark.
        delegate.localNightMode = if (isLandscape) {
            AppCompatDelegate.MODE_NIGHT_YES
        } else {
            nightModeLazy.value.localNightMode
        }
        super.onCreate(savedInstanceState)
        activityRef = WeakReference(this)
        application.registerActivityLifecycleCallbacks(lifecycleCallbacks)

        // 防止直播期间锁屏
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // Formatted once from the route value and shown by rebuildContent until bindLiveServices
        // supplies a live figure.
        viewerCount = LiveAnalyticsUtils.formatCount(viewerCountLazy.value)

        val mode = when {
            endedOnlyLazy.value -> LiveEntryMode.ENDED_ONLY
            restoringLazy.value -> LiveEntryMode.RESUME
            else -> LiveEntryMode.FRESH
        }

        // Ended-only pages start with the ended panel and keep danmaku inactive. Login and joining
        // never happen for them.
        if (mode == LiveEntryMode.ENDED_ONLY) {
            liveEnded = true
            danmakuController.setActive(false)
        }

        // 读取并消费快照缓存；仅展示结束页或恢复时直接清空
        if (mode != LiveEntryMode.ENDED_ONLY && !restoringLazy.value) {
            val currentSessionId = sessionId
            snapshotBitmap = snapshotCache.takeSnapshot(SystemClock.elapsedRealtime(), currentSessionId) as Bitmap?
        } else {
            snapshotCache.takeSnapshot(0L, null)
        }

        // The snapshot is taken before rebuildContent, so the attachSnapshotOverlay step inside it
        // already places the overlay over the empty video area.
        rebuildContent()

        // 有快照时，在首帧出现前用快照覆盖
        if (snapshotBitmap != null) {
            snapshotTime = SystemClock.elapsedRealtime()
            // A pending poll is removed before posting, so only one snapshot poll loop runs at a
            // time.
            mainHandler.removeCallbacks(snapshotRunnable)
            mainHandler.post(snapshotRunnable)
        }

        val rootLayout = window.decorView
        val listener = AudienceLayoutListener(this)
        layoutListener = listener
        // Kept in layoutListener so onDestroy can remove exactly this instance from the decor
        // view's tree observer.
        rootLayout.viewTreeObserver.addOnGlobalLayoutListener(listener)
        val contentView = findViewById<View>(android.R.id.content)!!
        // adjustBottomInsets runs on each insets dispatch, and on every frame of the keyboard
        // animation through onProgress. The send button therefore moves with the keyboard as it
        // slides.
        ViewCompat.setOnApplyWindowInsetsListener(contentView) { _, windowInsets ->
            adjustBottomInsets(windowInsets)
            windowInsets
        }
        ViewCompat.setWindowInsetsAnimationCallback(
            contentView,
            object : WindowInsetsAnimationCompat.Callback(DISPATCH_MODE_CONTINUE_ON_SUBTREE) {
                override fun onProgress(
                    insets: WindowInsetsCompat,
                    runningAnimations: MutableList<WindowInsetsAnimationCompat>,
                ): WindowInsetsCompat {
                    adjustBottomInsets(insets)
                    return insets
                }
            },
        )
        // Back in landscape only turns the page to portrait. A second back in portrait finishes
        // it.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (isLandscape) {
                    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                } else {
                    finish()
                }
            }
        })

        // Ended-only pages just listen for logout and return before the foreground listener,
        // restore, login or join.
        if (mode == LiveEntryMode.ENDED_ONLY) {
            coroutineScope.launch {
                EventBus.events.collect { event ->
                    if (event.action == "event_logout") finish()
                }
            }
            return
        }

        AppForegroundMonitor.listener = backgroundListener

        // On restore, the mini window gives up its view and application reference right away, so
        // it no longer holds the core view.
        if (restoringLazy.value) {
            // 优先复用小窗中保留的 LiveCoreView
            val existingView = LiveMiniWindow.hostView
            LiveMiniWindow.hostView = null
            LiveMiniWindow.application = null
            // If the mini window kept no LiveCoreView, control falls through to the normal login
            // and join below.
            val restoredView = existingView as? LiveCoreView
            if (restoredView != null) {
                coreView = restoredView
                attachCoreView()
                liveListStore.addLiveListListener(liveListListener)
                joinedLive = true
                if (!restoringLazy.value) {
                    liveListStore.joinLive(liveId, object : LiveInfoCompletionHandler {
                        override fun onSuccess(liveInfo: LiveInfo) {
                            this@LiveAudienceActivity.liveInfo = liveInfo
                            updateHostInfo()
                            trackSessionStarted()
                            bindLiveServices()
                        }

                        override fun onFailure(code: Int, desc: String) {
                            showErrorToast(desc)
                        }
                    })
                    return
                }
                // Restored from the mini window, the live is still joined, so only the start event
                // and service binding run.
                trackSessionStarted()
                bindLiveServices()
                return
            }
        }

        coroutineScope.launch {
            EventBus.events.collect { event ->
                if (event.action == "event_logout") finish()
            }
        }

        // 优先使用服务端预热的凭证
        val loginUserId = userIdLazy.value
        val loginUserSig = userSigLazy.value
        // Intent credentials are used only when both userId and userSig are present; one without
        // the other falls through.
        if (loginUserId != null && loginUserSig != null) {
            // 0 为 SDKAppID 占位值
            val loginAppId = appIdLazy.value ?: 0
            // After a credential login, enterLiveWithSession sets up guest renewal before joining.
            // A failed login toasts and finishes after one second.
            val onReady: () -> Unit = { enterLiveWithSession(loginUserId) }
            val onError: (Int, String) -> Unit = { _, _ ->
                showErrorToast(getString(R.string.live_credential_fetch_failed))
                startRefreshLoop()
            }
            LoginStore.shared.login(this, loginAppId, loginUserId, loginUserSig, object : CompletionHandler {
                override fun onSuccess() {
                    onReady()
                }

                override fun onFailure(code: Int, desc: String) {
                    onError(code, desc)
                }
            })
            return
        }
        // An earlier credential failure reported by the caller ends the page the same way, without
        // trying to log in.
        if (loginFailedLazy.value) {
            showErrorToast(getString(R.string.live_credential_fetch_failed))
            startRefreshLoop()
            return
        }
        // Without intent credentials, it logs in with app id 0 and fixed ids and then joins
        // directly, without the guest session setup.
        val onReady: () -> Unit = { startLiveSession() }
        val onError: (Int, String) -> Unit = { _, _ ->
            showErrorToast(getString(R.string.live_credential_fetch_failed))
            startRefreshLoop()
        }
        LoginStore.shared.login(this, 0, "audience_001", "YOUR_USER_SIG", object : CompletionHandler {
            override fun onSuccess() {
                onReady()
            }

            override fun onFailure(code: Int, desc: String) {
                onError(code, desc)
            }
        })
    }

    /**
     * Called from onCreate, onConfigurationChanged and onPictureInPictureModeChanged. The core
     * view is detached first so it survives setContentView, and zoom returns to 1x without
     * animation.
     */
    fun rebuildContent() {
        // 从容器中移除 CoreView（如果已被 attach 到某个 container）
        (coreView?.parent as? ViewGroup)?.removeView(coreView)
        resetZoom(false)

        mainHandler.removeCallbacks(hideHintRunnable)

        // 清除缓存视图引用（zoomPill 是 containerView 的子节点）
        zoomPill = null
        zoomText = null

        setContentView(R.layout.activity_live_audience)

        containerView = findViewById(R.id.container)
        inputField = findViewById(R.id.etInput)
        barrageList = findViewById(R.id.rvBarrage)

        // 手势检测器——双指缩放 + 点击
        containerView?.let { container ->
            var lastFocusX = 0f
            var lastFocusY = 0f
            val scaleDetector = ScaleGestureDetector(this, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
                override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
                    lastFocusX = detector.focusX
                    lastFocusY = detector.focusY
                    // Returning false while locked makes the detector drop the gesture, so a
                    // locked screen does not zoom.
                    return !locked
                }

                override fun onScale(detector: ScaleGestureDetector): Boolean {
                    // Scale has a floor of 1x and no upper bound. For example, scale 1.2 with
                    // factor 0.5 gives max(1.0, 0.6) = 1.0.
                    zoomState.scale = maxOf(1.0f, zoomState.scale * detector.scaleFactor)
                    zoomState.offsetX += detector.focusX - lastFocusX
                    zoomState.offsetY += detector.focusY - lastFocusY
                    lastFocusX = detector.focusX
                    lastFocusY = detector.focusY
                    applyZoomTransform()
                    showZoomHint()
                    return true
                }

                override fun onScaleEnd(detector: ScaleGestureDetector) {
                    mainHandler.postDelayed(hideHintRunnable, zoomHintDuration)
                }
            })
            val tapDetector = GestureDetector(this, object : GestureDetector.SimpleOnGestureListener() {
                override fun onDoubleTap(e: MotionEvent): Boolean {
                    // A double tap resets zoom with a 200 ms animation and is not blocked by the
                    // lock.
                    resetZoom(true)
                    return true
                }

                override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                    // A single tap toggles tap-hide only in landscape, outside a pinch and while
                    // not locked.
                    if (scaleDetector.isInProgress || !isLandscape || locked) return false
                    inputLocked = !inputLocked
                    updateLockState()
                    return true
                }
            })
            // Returns true for every event, so the container keeps receiving the rest of each
            // gesture and both detectors see complete sequences.
            container.setOnTouchListener { _, event ->
                scaleDetector.onTouchEvent(event)
                tapDetector.onTouchEvent(event)
                true
            }
        }
        // In picture-in-picture, every pending handler message is dropped, the live is left and
        // the task's activities finish together. Otherwise the page simply finishes.
        findViewById<ImageView>(R.id.ivClose)?.setOnClickListener {
            if (inPiP) {
                mainHandler.removeCallbacksAndMessages(null)
                releaseLiveResources()
                finishAffinity()
            } else {
                finish()
            }
        }
        // 分享按钮（仅在分享 URL 可用时显示）
        findViewById<ImageView>(R.id.ivShare)?.let { shareBtn ->
            val hasShare = shareUrlLazy.value.isNotEmpty()
            shareBtn.visibility = if (hasShare) View.VISIBLE else View.GONE
            shareBtn.setOnClickListener {
                val shareIntent = Intent(Intent.ACTION_SEND)
                    .setType("text/plain")
                    .putExtra(Intent.EXTRA_TEXT, shareUrlLazy.value)
                startActivity(Intent.createChooser(shareIntent, null))
            }

            // 有分享按钮时增大关闭按钮的起始边距
            findViewById<View>(R.id.ivClose)?.let { closeBtn ->
                (closeBtn.layoutParams as? ViewGroup.MarginLayoutParams)?.let { closeLp ->
                    closeLp.marginStart = SizeUtils.dp2px(if (hasShare) 20.0f else 12.0f)
                    closeBtn.layoutParams = closeLp
                }
            }
        }
        findViewById<View>(R.id.ivHostAvatar)?.setOnClickListener { openHostAbout() }
        // Fullscreen switches to sensor landscape, so either landscape direction follows the
        // device.
        findViewById<ImageView>(R.id.btnFullscreen)?.setOnClickListener {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        }

        findViewById<View>(R.id.btnMore)?.setOnClickListener { showMoreSheet() }
        findViewById<ImageView>(R.id.btnQuality)?.setOnClickListener {
            showQualitySheet()
        }
        findViewById<ImageView>(R.id.btnRefresh)?.setOnClickListener {
            refreshStream()
        }

        findViewById<ImageView>(R.id.btnDanmaku)?.setOnClickListener {
            toggleDanmaku()
        }

        // Text is trimmed before sending, and whitespace-only text does nothing. The keyboard is
        // hidden even when sendComment drops the text because of the cooldown.
        findViewById<View>(R.id.btnSend)?.setOnClickListener {
            val text = inputField?.text?.trim() ?: return@setOnClickListener
            if (text.isEmpty()) return@setOnClickListener
            sendComment(text.toString())
            hideKeyboard()
        }

        // 锁屏按钮（横屏模式——切换覆盖层显示/隐藏）
        findViewById<ImageView>(R.id.ivLock)?.setOnClickListener {
            if (locked) {
                locked = false
            } else {
                // The keyboard goes away before locking, since overlays, including the input, hide
                // while locked.
                hideKeyboard()
                locked = true
            }
            updateLockState()
        }

        findViewById<ImageView>(R.id.btnPause)?.visibility = View.GONE

        inputField?.setOnEditorActionListener(EditorActionHandler(this, 0))
        inputField?.filters = arrayOf(MaxCodePointFilter())
        inputField?.setHorizontallyScrolling(false)
        inputField?.maxLines = 4
        inputField?.doAfterTextChanged {
            updateSendButton()
            updateInputCounter()
        }
        inputField?.setOnFocusChangeListener { _, _ ->
            updateInputCounter()
            updateSendButton()
        }

        // 游客输入框：只展示占位，点击引导登录
        inputField?.let { input ->
            if (identity.isGuest()) {
                input.setText(null)
                input.keyListener = null
                input.isFocusable = false
                input.isFocusableInTouchMode = false
                input.isCursorVisible = false
                input.showSoftInputOnFocus = false
                input.hint = getString(R.string.live_audience_say_something)
                input.setHintTextColor(ContextCompat.getColor(this, R.color.live_text_tertiary))
                input.textSize = 14f
                input.typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
                input.setOnClickListener {
                    showLoginGuide("comment")
                }
                input.isLongClickable = false
            }
        }

        // Initial input state: enablement and hint from roomStatus, focus treated as absent, then
        // the button and counter that depend on both.
        updateInputState()
        updateInputFocus(false)
        updateSendButton()
        updateInputCounter()

        // The core view goes in at index 0 first, so attachSnapshotOverlay finds it in the
        // container and inserts the snapshot above it.
        attachCoreView()
        attachSnapshotOverlay()

        barrageList?.let { list ->
            list.layoutManager = LinearLayoutManager(this)
            list.adapter = barrageAdapter
            list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // Only an upward scroll that has reached the top asks for older comments.
                    // fetchComments itself filters out repeats while a request is loading.
                    if (dy < 0 && !recyclerView.canScrollVertically(-1)) {
                        fetchComments(true)
                    }
                }
            })
        }

        updateHostInfo()
        viewerCount?.let { findViewById<TextView>(R.id.tvViewerCount)?.text = it }

        barrageList?.visibility = View.VISIBLE

        // 弹幕浮层——绑定到控制器
        val danmakuFrame = findViewById<FrameLayout>(R.id.danmakuOverlay)
        // drainQueue waits until the overlay is larger than 1 px in both directions. Until then, a
        // one-time layout listener waits and removes itself on the first real size.
        if (danmakuFrame != null) {
            danmakuController.reset(false)
            danmakuController.container = danmakuFrame
            danmakuController.updateVisibility()
            if (danmakuFrame.width > 1 && danmakuFrame.height > 1) {
                danmakuController.drainQueue()
            } else {
                danmakuFrame.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int,
                    ) {
                        if (v.width > 1 && v.height > 1) {
                            v.removeOnLayoutChangeListener(this)
                            danmakuController.drainQueue()
                        }
                    }
                })
            }
        }

        // 根据是否处于横屏调整系统栏
        val isLand = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        val windowInsetsControllerInstance = WindowCompat.getInsetsController(
            window, window.decorView
        )
        // 深色图标仅用于竖屏浅色主题
        val needDarkBars = !(isLand || isDarkTheme)
        windowInsetsControllerInstance.isAppearanceLightStatusBars = needDarkBars
        windowInsetsControllerInstance.isAppearanceLightNavigationBars = needDarkBars
        // Landscape is immersive: the system bars are hidden and reappear only briefly after a
        // swipe.
        if (isLand) {
            windowInsetsControllerInstance.systemBarsBehavior =
                WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            windowInsetsControllerInstance.hide(WindowInsetsCompat.Type.systemBars())
        } else {
            windowInsetsControllerInstance.show(WindowInsetsCompat.Type.systemBars())
        }
        // 默认 ADJUST_RESIZE；横屏且 API 30+ 使用 ADJUST_NOTHING，键盘避让由 insets 回调处理
        val softInputMode = window.attributes.softInputMode
        val sdkInt = Build.VERSION.SDK_INT
        var softInputFlag = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        if (isLand && isLand && sdkInt >= 30) {
            softInputFlag = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING
        }
        // Only the bits under SOFT_INPUT_MASK_ADJUST are replaced and the state bits are kept. The
        // window is updated only when the adjust part actually differs.
        if ((softInputMode and WindowManager.LayoutParams.SOFT_INPUT_MASK_ADJUST) != softInputFlag) {
            window.setSoftInputMode(
                (softInputMode and WindowManager.LayoutParams.SOFT_INPUT_MASK_ADJUST.inv()) or softInputFlag
            )
        }

        // 横屏时让控件簇避开刘海区域
        if (isLand) {
            val scaffoldControlIds = intArrayOf(R.id.hostCluster, R.id.rightCluster)
            for (id in scaffoldControlIds) {
                findViewById<View>(id)?.let { view ->
                    ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
                        val cutout = insets.getInsets(WindowInsetsCompat.Type.displayCutout())
                        // Only left and right padding follow the cutout; top and bottom keep the
                        // layout values.
                        v.setPadding(cutout.left, v.paddingTop, cutout.right, v.paddingBottom)
                        insets
                    }
                    ViewCompat.requestApplyInsets(view)
                }
            }
            findViewById<View>(R.id.scrimTop)?.let { view ->
                ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
                    val cutout = insets.getInsets(WindowInsetsCompat.Type.displayCutout())
                    v.setPadding(v.paddingLeft, cutout.top, v.paddingRight, v.paddingBottom)
                    insets
                }
                ViewCompat.requestApplyInsets(view)
            }
        }

        // Danmaku runs only in landscape. In portrait the comment list shows the same messages.
        danmakuController.setActive(isLand)
        updateDanmakuButton()

        // Landscape starts with overlays shown and arms auto-hide for HIDE_DELAY (5 s) if nothing
        // blocks it.
        if (isLand) {
            inputLocked = false
            updateLockState()
            mainHandler.removeCallbacks(hideControlsRunnable)
            if (shouldAutoHideControls()) {
                mainHandler.postDelayed(hideControlsRunnable, HIDE_DELAY)
            }
        } else {
            updateLockState()
        }
        // Both panels are reapplied because their views were just inflated fresh and carry the
        // layout defaults.
        updateAnchorAway()
        updateLiveEnded()

        // PiP 小窗口中不显示任何覆盖层
        if (inPiP) {
            hideAllOverlays()
        }
    }

    /**
     * Before live info arrives, the intent's name and avatar are shown when non-empty, and nothing
     * is cleared otherwise. With live info, the live name wins over the anchor name, which wins
     * over the generic label.
     */
    fun updateHostInfo() {
        val info = liveInfo
        if (info == null) {
            if (anchorName.isNotEmpty()) {
                findViewById<TextView>(R.id.tvHostName)?.text = anchorName
            }
            if (anchorAvatarLazy.value.isNotEmpty()) {
                val avatarView = findViewById<ImageView>(R.id.ivHostAvatar)
                if (avatarView != null) {
                    Glide.with(this).load(anchorAvatarLazy.value).apply(RequestOptions().circleCrop()).into(avatarView)
                    return
                }
            }
        } else {
            findViewById<TextView>(R.id.tvHostName)?.let { nameView ->
                val liveName = info.liveName
                nameView.text = if (!liveName.isNullOrEmpty()) {
                    info.liveName
                } else if (anchorName.isNotEmpty()) {
                    anchorName
                } else {
                    getString(R.string.live_anchor)
                }
            }
            // The owner's avatar is used first, then the intent avatar; blank values count as
            // missing. With neither, the image view is cleared.
            val avatarUrl = info.liveOwner?.avatarURL?.takeIf { !it.isBlank() }
                ?: anchorAvatarLazy.value.takeIf { !it.isBlank() }
            val avatarView = findViewById<ImageView>(R.id.ivHostAvatar) ?: return
            if (avatarUrl != null && !avatarUrl.isBlank()) {
                Glide.with(this).load(avatarUrl).apply(RequestOptions().circleCrop()).into(avatarView)
                return
            }
            Glide.with(this).clear(avatarView)
        }
    }

    // ── 房间状态 ────────────────────────────────────────────────

    /**
     * 根据发言状态切换输入框：ALLOWED → 可发言；MUTED → 禁言占位。
     */
    fun updateInputState() {
        // Guests are skipped, because rebuildContent already turned their field into a login
        // prompt.
        if (!identity.isGuest()) {
            val input = inputField ?: return
            // Enabled only for ALLOWED. CHECKING disables the field but keeps the normal hint at
            // full opacity.
            input.isEnabled = roomStatus == RoomStatus.ALLOWED
            if (roomStatus == RoomStatus.MUTED) {
                if (input.hasFocus()) {
                    hideKeyboard()
                }
                // Being muted discards any draft and hides the keyboard if the field had focus.
                input.setText(null)
                input.hint = getString(R.string.live_muted_hint)
                input.alpha = 0.5f
            } else {
                input.setHint(R.string.live_audience_say_something)
                input.alpha = 1.0f
            }
            updateSendButton()
        }
    }

    /**
     * Used when entering picture-in-picture and after a rebuild in it. It stops auto-hide and
     * danmaku, then refreshes both panels so they switch to their compact form.
     */
    fun hideAllOverlays() {
        mainHandler.removeCallbacks(hideControlsRunnable)
        danmakuController.setActive(false)
        val overlayIds = listOf(
            R.id.danmakuOverlay, R.id.scrimTop, R.id.scrimBottom, R.id.hostCluster, R.id.rightCluster,
            R.id.ivLock, R.id.bottomLeftControls, R.id.etInput, R.id.btnSend,
        )
        for (id in overlayIds) {
            findViewById<View>(id)?.visibility = View.GONE
        }
        updateAnchorAway()
        updateLiveEnded()
    }

    /**
     * A view can have only one parent, so it is removed from wherever it sits (the mini window
     * container or an old layout) before joining the current container beneath everything else.
     */
    fun attachCoreView() {
        val view = coreView ?: return
        val container = containerView ?: return
        (view.parent as? ViewGroup)?.removeView(view)
        container.addView(view, 0, FrameLayout.LayoutParams(-1, -1))
    }

    /**
     * Auto-hide is allowed only in landscape, with overlays shown, the input unfocused and no
     * sheet registered as current and showing.
     */
    fun shouldAutoHideControls(): Boolean {
        val landscape = isLandscape
        val hidden = inputLocked
        val inputHasFocus = inputField?.hasFocus() == true
        val sheet = PipDialogs.currentDialog
        val sheetShowing = sheet != null && sheet.isShowing
        return landscape && !hidden && !inputHasFocus && !sheetShowing
    }

    /**
     * Can run more than once, after a join or on restore. Each part is guarded by its own flag or
     * null check, so a repeated call only adds what is still missing.
     */
    fun bindLiveServices() {
        val monitor = AwayStateMachine.getInstance()
        val currentLiveId = liveId
        val ownerId = liveInfo?.liveOwner?.userID?.takeIf { it.isNotEmpty() }
            ?: anchorId.takeIf { it.isNotEmpty() }
        // The away-state machine is shared across pages. If it already tracks this live and has a
        // cleanup action, it is kept and only the anchor id is refreshed. Otherwise it is reset,
        // hosted for this live, and given a StateResetTask scheduled after 5000 ms.
        if (monitor.currentUid == currentLiveId && monitor.cleanupAction != null) {
            if (!ownerId.isNullOrEmpty()) {
                monitor.anchorId = ownerId
            }
        } else {
            monitor.reset()
            monitor.currentUid = currentLiveId
            monitor.anchorId = if (ownerId.isNullOrEmpty()) null else ownerId
            monitor.cleanupAction = monitor.host(monitor.actions)
            monitor.resumeCancel = monitor.scheduler(5000L) { StateResetTask(monitor, 1).invoke() }
        }
        // The listener is invoked once with the current state, so the away panel is right without
        // waiting for the next change.
        if (!roomObserving) {
            roomObserving = true
            val stateMonitor = AwayStateMachine.getInstance()
            stateMonitor.listeners.add(roomStateListener)
            roomStateListener(stateMonitor.state)
        }
        // Guests get no room observer, so their roomStatus stays CHECKING.
        if (!identity.isGuest() && roomObserver == null) {
            val observer = AudienceRoomObserver(this)
            roomObserver = observer
            runCatching {
                TUIRoomEngine.sharedInstance().addObserver(observer)
            }
            // With no known user id, speaking is allowed at once. Otherwise the user info callback
            // decides the status.
            val userId = currentUserId()
            if (userId == null) {
                setRoomStatus(RoomStatus.ALLOWED)
            } else {
                TUIRoomEngine.sharedInstance().getUserInfo(userId, AudienceUserInfoCallback(this))
            }
        }
        if (!liveSubscribed) {
            liveSubscribed = true
            coroutineScope.launch {
                liveListStore.liveState.currentLive.collect { info ->
                    if (info.liveID == liveId) {
                        liveInfo = info
                        updateHostInfo()
                    }
                }
            }
        }
        // listFlow replaces the whole comment list, while channelFlow only feeds newly added
        // barrage into the danmaku queue. Items that are not Barrage are dropped in both.
        if (barrageService == null) {
            val service = BarrageSession(liveId)
            barrageService = service
            if (!barrageCollecting) {
                barrageCollecting = true
                coroutineScope.launch {
                    service.listFlow.collect { messages -> barrageAdapter.submitList(messages.filterIsInstance<Barrage>()) }
                }
                coroutineScope.launch {
                    service.channelFlow.collect { added ->
                        (added as List<*>).filterIsInstance<Barrage>().forEach {
                            danmakuController.enqueue(BarrageItem(it.sender.userName, it.textContent))
                        }
                    }
                }
            }
        }
        if (!commentsRequested) {
            commentsRequested = true
            fetchComments(false)
        }
        // With a session id, the count is fetched once through the bridge. Without one, it follows
        // the AudienceController flow for as long as the page lives.
        if (audienceService == null) {
            val service = AudienceController(liveId)
            audienceService = service
            val currentSessionId = sessionId
            if (!currentSessionId.isNullOrEmpty()) {
                if (!viewerCountRequested) {
                    val id = sessionId
                    if (id != null) {
                        viewerCountRequested = true
                        coroutineScope.launch {
                            LiveBridge.eventSender?.e(
                                "fetchLiveViewerCount",
                                mapOf("sessionId" to id),
                                { result ->
                                    (result as? Number)?.let { count ->
                                        viewerCount = LiveAnalyticsUtils.formatCount(count.toInt())
                                        findViewById<TextView>(R.id.tvViewerCount)?.text = viewerCount
                                    }
                                },
                                { _, _ -> },
                            )
                        }
                    }
                }
            } else {
                coroutineScope.launch {
                    service.audienceCount.collect { count ->
                        viewerCount = LiveAnalyticsUtils.formatCount(count)
                        findViewById<TextView>(R.id.tvViewerCount)?.text = viewerCount
                    }
                }
            }
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // In landscape with overlays shown, a touch down cancels auto-hide and the matching up or
        // cancel re-arms it. Controls therefore stay up while touched and hide 5 s after release.
        if (isLandscape && !inputLocked) {
            val actionMasked = ev.actionMasked
            if (actionMasked != MotionEvent.ACTION_DOWN) {
                if (actionMasked == MotionEvent.ACTION_UP || actionMasked == MotionEvent.ACTION_CANCEL) {
                    mainHandler.removeCallbacks(hideControlsRunnable)
                    if (shouldAutoHideControls()) {
                        mainHandler.postDelayed(hideControlsRunnable, HIDE_DELAY)
                    }
                }
            } else {
                mainHandler.removeCallbacks(hideControlsRunnable)
            }
        }
        // 点击输入框和发送按钮以外的区域时收起键盘
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val currentFocus = currentFocus
            if (currentFocus is EditText) {
                val sendButton = findViewById<View>(R.id.btnSend)?.takeIf { it.visibility == View.VISIBLE }
                // The down point is compared with the global visible rectangles of the focused
                // input and, when visible, the send button. A touch outside both hides the
                // keyboard, and the event is still dispatched normally.
                val down = TouchDown(ev.rawX, ev.rawY, ev.x, ev.y)
                val rect = Rect()
                currentFocus.getGlobalVisibleRect(rect)
                val inputRect = IntBox(rect.left, rect.top, rect.right, rect.bottom)
                var sendRect: IntBox? = null
                if (sendButton != null) {
                    val sendBounds = Rect()
                    sendButton.getGlobalVisibleRect(sendBounds)
                    sendRect = IntBox(sendBounds.left, sendBounds.top, sendBounds.right, sendBounds.bottom)
                }
                val x = down.x.toInt()
                val y = down.y.toInt()
                if (!inputRect.contains(x, y) && (sendRect == null || !sendRect.contains(x, y))) {
                    hideKeyboard()
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Clearing focus fires the field's focus listener, which refreshes the counter and the send
     * button.
     */
    fun hideKeyboard() {
        val manager = getSystemService(INPUT_METHOD_SERVICE) as? InputMethodManager
        manager?.hideSoftInputFromWindow(window.decorView.windowToken, 0)
        inputField?.clearFocus()
    }

    /**
     * Clears shared state (the foreground monitor, frame samples, the away machine) and then
     * leaves the live with a no-op callback. It can run twice for one page, from onLiveEnded and
     * again from onDestroy.
     */
    fun releaseLiveResources() {
        AppForegroundMonitor.clear()
        sharedFrameSamples.previous = null
        sharedFrameSamples.latest = null
        AwayStateMachine.getInstance().reset()
        liveListStore.leaveLive(NoOpCallback())
    }

    fun fetchComments(loadMore: Boolean) {
        val id = sessionId
        // A request needs a session id, no request in flight and a live that has not ended.
        // Loading more also needs hasMoreComments. Pages hold 30 items, and loading more adds
        // beforeSeq = oldestSeq.
        if (id != null && !commentsLoading && !liveEnded && (!loadMore || hasMoreComments)) {
            commentsLoading = true
            val params = mutableMapOf<String, Any>("sessionId" to id, "limit" to 30)
            if (loadMore) {
                params["beforeSeq"] = oldestSeq
            }
            val channel = LiveBridge.eventSender
            if (channel != null) {
                channel.e("fetchLiveComments", params, OlderBarrageCallback(this, loadMore), { _, _ ->
                    commentsLoading = false
                })
                return
            }
            // Without a bridge no request can be made, so the loading flag is released at once.
            commentsLoading = false
        }
    }

    /**
     * Hands the core view and all route data to LiveMiniWindow so it can reopen this page on
     * expand. onDestroy then keeps the live running because the mini window is showing.
     */
    fun enterMiniWindow() {
        val view = coreView ?: return
        // Frame sampling stops and zoom returns to 1x, so the view enters the mini window
        // unscaled.
        resetFrameCheck(false)
        resetZoom(false)
        val currentLiveId = liveId
        val currentSessionId = sessionId ?: ""
        val routeValue = identity.routeValue
        val currentAnchorId = anchorId
        val currentAnchorName = anchorName
        val anchorAvatar = anchorAvatarLazy.value
        val anchorDesc = anchorDescLazy.value
        val shareUrl = shareUrlLazy.value
        // Null credentials become empty strings, so every mini window field is non-null.
        val serverAppId = appIdLazy.value?.toString() ?: ""
        val serverUserId = userIdLazy.value ?: ""
        val serverUserSig = userSigLazy.value ?: ""
        val source = sourceLazy.value
        // Any previous mini window is closed before its fields are overwritten; this page stays in
        // the live.
        LiveMiniWindow.resetState()
        val app = application
        LiveMiniWindow.application = app
        LiveMiniWindow.hostView = view
        LiveMiniWindow.liveId = currentLiveId
        LiveMiniWindow.sessionId = currentSessionId
        LiveMiniWindow.source = source
        LiveMiniWindow.identity = routeValue
        LiveMiniWindow.anchorId = currentAnchorId
        LiveMiniWindow.anchorName = currentAnchorName
        LiveMiniWindow.anchorAvatar = anchorAvatar
        LiveMiniWindow.anchorDesc = anchorDesc
        LiveMiniWindow.shareUrl = shareUrl
        LiveMiniWindow.appId = serverAppId
        LiveMiniWindow.userId = serverUserId
        LiveMiniWindow.userSig = serverUserSig
        (view.parent as? ViewGroup)?.removeView(view)
        val container = MiniContainerView(app)
        // Closing from the mini window leaves the live; fullscreen reopens the room page.
        container.onClose = { LiveMiniWindow.leaveAndReset() }
        container.onFullscreen = { LiveMiniWindow.returnToLiveRoom() }
        container.dragCallback = NoOpCallback()
        (view.parent as? ViewGroup)?.removeView(view)
        view.layoutParams = FrameLayout.LayoutParams(-1, -1)
        container.backdrop.addView(view)
        LiveMiniWindow.containerView = container
        // Stored statically on LiveMiniWindow, so the lifecycle callbacks are registered once, not
        // once per page.
        if (LiveMiniWindow.lifecycleCallbacks == null) {
            val callbacks = MiniWindowLifecycleCallbacks(1)
            app.registerActivityLifecycleCallbacks(callbacks)
            LiveMiniWindow.lifecycleCallbacks = callbacks
        }
        // The flag is set only if adding the listener did not throw, so a failed attempt is tried
        // again next time.
        if (!LiveMiniWindow.listenerRegistered) {
            runCatching {
                LiveListStore.shared().addLiveListListener(LiveMiniWindow.liveListListener)
            }.onSuccess {
                LiveMiniWindow.listenerRegistered = true
            }
        }
        // The mini window's listener gets the current away state immediately, so it starts in
        // sync.
        val monitor = AwayStateMachine.getInstance()
        val listener = LiveMiniWindow.sessionListener
        monitor.listeners.add(listener)
        listener(monitor.state)
    }

    /**
     * Volume and stream muting are wrapped separately, so a failure in one still lets the other
     * apply. Output volume is 0 when muted and 100 otherwise.
     */
    fun muteRemoteStreams(muted: Boolean) {
        runCatching {
            DeviceStore.shared().setOutputVolume(if (muted) 0 else 100)
        }
        runCatching {
            val cloud = TRTCCloud.sharedInstance(applicationContext)
            cloud.muteAllRemoteVideoStreams(muted)
            cloud.muteAllRemoteAudio(muted)
        }
    }

    fun trackSessionStarted() {
        LiveBridge.eventSender?.e("onLiveSessionStarted", mapOf("liveId" to liveId), { }, { _, _ -> })
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Setting localNightMode can raise a nested configuration change. If the counter moved,
        // that nested call already rebuilt the page. For example, call 3 switches the theme, call
        // 4 rebuilds, and call 3 sees 3 != 4 and returns.
        val generation = ++configGeneration
        val localNightMode = delegate.localNightMode
        val targetNightMode = if (isLandscape) AppCompatDelegate.MODE_NIGHT_YES else nightModeLazy.value.localNightMode
        if (localNightMode != targetNightMode) {
            delegate.localNightMode = if (!isLandscape) {
                nightModeLazy.value.localNightMode
            } else {
                AppCompatDelegate.MODE_NIGHT_YES
            }
            // 切换夜间模式若触发了新的配置变更，由那一次负责重建
            if (generation != configGeneration) {
                return
            }
        }
        // An open sheet belongs to the old layout and orientation, so it is dismissed before the
        // rebuild.
        PipDialogs.currentDialog?.dismiss()
        PipDialogs.currentDialog = null
        rebuildContent()
    }

    override fun onDestroy() {
        // Any open background-play session is reported before teardown.
        reportBackgroundPlay()
        // Static references are cleared only if they still point to this instance, because a newer
        // page may already own them.
        if (activityRef?.get() === this) {
            activityRef = null
        }
        if (AppForegroundMonitor.listener === backgroundListener) {
            AppForegroundMonitor.listener = null
        }
        mainHandler.removeCallbacks(hideHintRunnable)
        mainHandler.removeCallbacks(frameCheckRunnable)
        mainHandler.removeCallbacks(snapshotRunnable)
        super.onDestroy()
        application.unregisterActivityLifecycleCallbacks(lifecycleCallbacks)
        layoutListener?.let {
            window.decorView.viewTreeObserver.removeOnGlobalLayoutListener(it)
        }
        layoutListener = null
        mainHandler.removeCallbacks(hideControlsRunnable)
        mainHandler.removeCallbacks(reconnectRunnable)
        danmakuController.reset(true)
        networkCallback?.let { callback ->
            runCatching {
                connectivityManagerLazy.value.unregisterNetworkCallback(callback)
            }
        }
        networkCallback = null
        if (roomObserving) {
            roomObserving = false
            AwayStateMachine.getInstance().listeners.remove(roomStateListener)
            resetFrameCheck(false)
        }
        removeRoomObserver()
        // Cancelling the scope stops every collector at once, before services are released below.
        coroutineScope.cancel()
        // 小窗仍在播放时保留直播资源
        if (!endedOnlyLazy.value) {
            // The mini window plays the same core view, so the live is left only when it is not
            // showing.
            if (!LiveMiniWindow.isShowing()) {
                barrageService?.let { it.scope.cancel() }
                audienceService?.let { service ->
                    service.store.removeLiveAudienceListener(service.listener)
                    service.scope.cancel()
                }
                liveListStore.removeLiveListListener(liveListListener)
                releaseLiveResources()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        wasPaused = false
    }

    // ── PiP 模式处理 ─────────────────────────────────────────────────

    override fun onPictureInPictureModeChanged(
        isInPictureInPictureMode: Boolean,
        newConfig: Configuration,
    ) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
        // In picture-in-picture only the video and compact panels remain.
        if (isInPictureInPictureMode) {
            // 进入 PiP 模式——隐藏所有覆盖层
            hideAllOverlays()
            return
        }
        // Leaving picture-in-picture ends its background session before deciding whether the page
        // survives.
        reportBackgroundPlay()
        // 退出 PiP 时页面不在前台：说明小窗被关闭，直接结束页面
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            finish()
            return
        }
        // Back in full screen, the layout is rebuilt so all overlays come back in the current
        // orientation.
        rebuildContent()
        if (liveEnded && isLandscape) {
            // 直播已结束时回到竖屏
            hideKeyboard()
            locked = false
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    // ── 回到前台：恢复后台静音 ──────────

    override fun onStart() {
        super.onStart()
        // In picture-in-picture the session is still running, so it is not reported yet.
        if (!inPiP) reportBackgroundPlay()
        if (wasStopped) {
            wasStopped = false
            muteRemoteStreams(false)
            val monitor = AwayStateMachine.getInstance()
            // The suspended flag is only cleared while the machine hosts a room (has a cleanup
            // action).
            if (monitor.cleanupAction != null) {
                monitor.updateState(monitor.state.copy(suspended = false))
            }
            // 用户尚未设置后台播放偏好时弹出提示
            val prefs = getSharedPreferences("FlutterSharedPreferences", MODE_PRIVATE)
            // Three states: absent gives null, which shows the prompt; true or false is the stored
            // answer.
            val bgPlay = if (prefs.contains("flutter.live_background_play")) {
                prefs.getBoolean("flutter.live_background_play", false)
            } else {
                null
            }
            if (bgPlay == null) {
                // The answer is stored where the Dart side's shared_preferences reads it, so the
                // prompt is asked once.
                val setBgPlay: (Boolean) -> Unit = { enabled ->
                    prefs.edit().putBoolean("flutter.live_background_play", enabled).apply()
                }
                PipDialogs.showPipConfirm(
                    this,
                    { setBgPlay(false) },
                    { setBgPlay(true) },
                    ConfirmCopy(
                        getString(R.string.live_bg_play_prompt_title),
                        getString(R.string.live_bg_play_prompt_desc),
                        getString(R.string.live_bg_play_prompt_no),
                        getString(R.string.live_pip_enable),
                    ),
                )
            }
        }
    }

    /**
     * 进入后台时按“后台播放”偏好处理：开启则记录后台播放会话，否则静音远端音视频。
     */
    override fun onStop() {
        super.onStop()
        // Rotation, finishing and ended-only pages are skipped, so only real backgrounding acts.
        if (!isChangingConfigurations && !isFinishing && !wasPaused && !endedOnlyLazy.value) {
            val prefs = getSharedPreferences("FlutterSharedPreferences", MODE_PRIVATE)
            val bgPlay = if (prefs.contains("flutter.live_background_play")) {
                prefs.getBoolean("flutter.live_background_play", false)
            } else {
                null
            }
            if (bgPlay == true) {
                // Audio-only tracking starts only with an active live outside picture-in-picture,
                // since picture-in-picture tracks its own session.
                if (joinedLive && !liveEnded && !inPiP) {
                    backgroundPlayTracker.begin("audio")
                }
            } else {
                // Without the preference the streams are muted, and wasStopped lets onStart undo
                // it. The away machine is marked suspended while it hosts a room.
                muteRemoteStreams(true)
                wasStopped = true
                val monitor = AwayStateMachine.getInstance()
                if (monitor.cleanupAction != null) {
                    monitor.updateState(monitor.state.copy(suspended = true))
                }
            }
        }
    }

    /**
     * 用户主动离开页面时，若开启了“后台播放”且设备支持，则进入画中画。
     */
    override fun onUserLeaveHint() {
        super.onUserLeaveHint()
        val prefs = getSharedPreferences("FlutterSharedPreferences", MODE_PRIVATE)
        val bgPlay = if (prefs.contains("flutter.live_background_play")) {
            prefs.getBoolean("flutter.live_background_play", false)
        } else {
            null
        }
        val hasSession = joinedLive && !liveEnded
        val pip = inPiP
        val finishing = isFinishing
        val canEnterPip = PipSupport.canEnterPip(this)
        // Picture-in-picture needs the preference on, an active live, not being in it or
        // finishing, device support from PipSupport, and API 26 or later.
        if (bgPlay == true && hasSession && !pip && !finishing && canEnterPip &&
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
        ) {
            // 隐藏键盘并关闭弹框，避免遮挡 PiP 窗口
            hideKeyboard()
            PipDialogs.currentDialog?.dismiss()
            PipDialogs.currentDialog = null
            // enterPictureInPictureMode can throw when the activity does not support it. Only a
            // true result starts the "pip" session.
            val enterResult = runCatching {
                val params = PictureInPictureParams.Builder()
                    .setAspectRatio(Rational(16, 9))
                    .build()
                enterPictureInPictureMode(params)
            }
            if (enterResult.getOrNull() == true) {
                backgroundPlayTracker.begin("pip")
            }
        }
    }

    // ── 软键盘适配 ─────────────────────────────────────────

    fun adjustBottomInsets(insets: WindowInsetsCompat?) {
        // Nothing is done before layout, when the decor view still has no height.
        if (isFinishing || isDestroyed) return
        val decorView = window.decorView
        val rootHeight = decorView.height
        if (rootHeight <= 0) return

        val landscape = isLandscape
        var shift = 0
        // 横屏且 API 30+ 用 IME insets 计算可见底部，其余情况用可见窗口区域
        val visibleMaxY: Int
        // In landscape on API 30+, the window uses ADJUST_NOTHING (see rebuildContent), so the
        // visible bottom is root height minus the IME inset. Otherwise the visible display frame
        // already reflects the resize.
        if (landscape && Build.VERSION.SDK_INT >= 30) {
            val insetsTarget = insets ?: ViewCompat.getRootWindowInsets(decorView) ?: return
            val imeBottom = insetsTarget.getInsets(WindowInsetsCompat.Type.ime()).bottom
            visibleMaxY = rootHeight - (if (imeBottom < 0) 0 else imeBottom)
        } else {
            val visibleFrame = Rect()
            decorView.getWindowVisibleDisplayFrame(visibleFrame)
            visibleMaxY = visibleFrame.bottom
        }
        // The keyboard counts as shown when more than 15% of the root height is covered. With a
        // 2400 px root and a visible bottom at 1500, 900 > 360 means shown; a 120 px bottom area
        // does not.
        val imeVisible = rootHeight - visibleMaxY > rootHeight * 0.15

        updateInputFocus(imeVisible)

        // 仅横屏时抬高发送按钮与输入框
        if (isLandscape) {
            val sendButton = findViewById<View>(R.id.btnSend) ?: return
            val parent = sendButton.parent as? View ?: return
            // The parent's top is summed with the tops of all its ancestors to get its bottom in
            // window coordinates. A parent at top 600 with height 80 ends at 680; with visibleMaxY
            // 500, the shift is 180.
            val ancestorTops = generateSequence(parent) { it.parent as? View }.map { it.top }.toList()
            val parentBottom = ancestorTops.sum() + parent.height
            if (imeVisible) {
                val overlap = parentBottom - visibleMaxY
                if (overlap >= 0) {
                    shift = overlap
                }
            }

            // The default margin is 20 dp. With a shift, it becomes 10 dp plus the overlap, e.g.
            // 30 + 180 = 210 px at density 3.
            var bottomMargin = SizeUtils.dp2px(20.0f)
            val breathingPad = SizeUtils.dp2px(10.0f)
            if (shift > 0) {
                bottomMargin = breathingPad + shift
            }

            val sendLp = sendButton.layoutParams as? ConstraintLayout.LayoutParams
            if (sendLp != null && sendLp.bottomMargin != bottomMargin) {
                sendLp.bottomMargin = bottomMargin
                sendButton.layoutParams = sendLp
            }

            findViewById<View>(R.id.etInput)?.let { inputView ->
                val inputLp = inputView.layoutParams as? ConstraintLayout.LayoutParams
                // goneBottomMargin applies while the view the input is constrained to is GONE,
                // which covers the input staying clear of the keyboard while the send button is
                // hidden.
                if (inputLp != null && inputLp.goneBottomMargin != bottomMargin) {
                    inputLp.goneBottomMargin = bottomMargin
                    inputView.layoutParams = inputLp
                }
            }
        }
    }

    /**
     * After the host page opens, the video moves to the mini window and this page finishes. DecodeNavigator
     * is the fallback when the bridge is missing or fails.
     */
    fun openHostAbout() {
        // Without an anchor id there is no host page to open, so the page stays.
        if (anchorId.isEmpty()) return
        val afterOpen: () -> Unit = {
            enterMiniWindow()
            finish()
        }
        val channel = LiveBridge.eventSender
        if (channel != null) {
            channel.e(
                "openAboutHost",
                mapOf("anchorId" to anchorId, "noAnim" to true),
                { afterOpen() },
                { _, _ ->
                    DecodeNavigator.navigate("/live/host_about", 4, mapOf("anchorId" to anchorId))
                    afterOpen()
                },
            )
            return
        }
        DecodeNavigator.navigate("/live/host_about", 4, mapOf("anchorId" to anchorId))
        afterOpen()
    }

    fun refreshStream() {
        // Mutes all remote audio and video, then unmutes them 500 ms later on the main scope.
        // Everything is wrapped, so a failing TRTCCloud skips the refresh silently.
        runCatching {
            val cloud = TRTCCloud.sharedInstance(applicationContext)
            cloud.muteAllRemoteVideoStreams(true)
            cloud.muteAllRemoteAudio(true)
            coroutineScope.launch {
                delay(500L)
                cloud.muteAllRemoteVideoStreams(false)
                cloud.muteAllRemoteAudio(false)
            }
        }
    }

    fun updateAnchorAway() {
        val awayView = findViewById<View>(R.id.anchorAway) ?: return
        val away = stateModel.isAway
        val ended = liveEnded
        val pip = inPiP
        // The panel shows only while the anchor is away and the live has not ended. In
        // picture-in-picture it is COMPACT: no icon or subtitle, 8 dp padding and a 12 sp title of
        // at most 2 lines.
        val mode = if (away && !ended) {
            if (pip) PanelMode.COMPACT else PanelMode.FULL
        } else {
            PanelMode.HIDDEN
        }
        awayView.visibility = if (mode == PanelMode.HIDDEN) View.GONE else View.VISIBLE
        if (mode != PanelMode.HIDDEN) {
            val compact = mode == PanelMode.COMPACT
            val density = resources.displayMetrics.density
            findViewById<View>(R.id.ivAnchorAwayIcon)?.visibility = if (compact) View.GONE else View.VISIBLE
            findViewById<View>(R.id.tvAnchorAwaySubtitle)?.visibility = if (!compact) View.VISIBLE else View.GONE
            findViewById<View>(R.id.anchorAwayContent)?.let { content ->
                val padding = ((if (compact) 8.0f else 24.0f) * density).toInt()
                content.setPadding(padding, padding, padding, padding)
            }
            findViewById<TextView>(R.id.tvAnchorAwayTitle)?.let { title ->
                title.setTextSize(TypedValue.COMPLEX_UNIT_SP, if (compact) 12.0f else 16.0f)
                title.maxLines = if (!compact) Int.MAX_VALUE else 2
                title.gravity = Gravity.CENTER
                (title.layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
                    params.topMargin = if (compact) 0 else (density * 12.0f).toInt()
                    title.layoutParams = params
                }
            }
            // The panel takes touches only in its full portrait form.
            awayView.isClickable = mode == PanelMode.FULL && !isLandscape
            findViewById<ImageView>(R.id.ivAnchorAwayBg)?.let { background ->
                background.setImageBitmap(blurredBackground)
                // The blur needs RenderEffect (API 31). Older devices show the bitmap unblurred.
                if (Build.VERSION.SDK_INT >= 31) {
                    val radius = resources.displayMetrics.density * 20.0f
                    background.setRenderEffect(RenderEffect.createBlurEffect(radius, radius, Shader.TileMode.CLAMP))
                }
            }
            findViewById<TextView>(R.id.tvAnchorAwayTitle)?.text = getString(R.string.live_anchor_away_title)
            findViewById<TextView>(R.id.tvAnchorAwaySubtitle)?.text = getString(R.string.live_anchor_away_desc)
        }
    }

    fun updateLiveEnded() {
        val endedView = findViewById<View>(R.id.liveEnded)
        val ended = liveEnded
        val pip = inPiP
        // Not ended gives HIDDEN, ended in picture-in-picture gives COMPACT, and ended otherwise
        // gives FULL. The title text and tap-to-close hint follow the mode's own flags.
        val mode = if (!ended) {
            FloatWindowMode.HIDDEN
        } else if (pip) {
            FloatWindowMode.COMPACT
        } else {
            FloatWindowMode.FULL
        }
        if (mode == FloatWindowMode.HIDDEN) {
            endedView?.visibility = View.GONE
            return
        }
        endedView?.visibility = View.VISIBLE
        val compact = mode == FloatWindowMode.COMPACT
        val density = resources.displayMetrics.density
        findViewById<View>(R.id.ivLiveEndedIcon)?.visibility = if (compact) View.GONE else View.VISIBLE
        findViewById<View>(R.id.btnLiveEndedHost)?.visibility = if (compact) View.GONE else View.VISIBLE
        findViewById<View>(R.id.liveEndedContent)?.let { content ->
            val padding = ((if (compact) 8.0f else 24.0f) * density).toInt()
            content.setPadding(padding, padding, padding, padding)
        }
        // 按页面自身的深浅色解析小窗配色
        val configuration = Configuration(resources.configuration)
        // The night bits of uiMode are replaced with 32 (dark) or 16 (light) from isDarkTheme. The
        // compact colours therefore follow the page's own theme, not the night mode forced in
        // landscape.
        configuration.uiMode = (configuration.uiMode and 0x30.inv()) or (if (isDarkTheme) 32 else 16)
        val themedContext = createConfigurationContext(configuration)
        findViewById<View>(R.id.liveEnded)?.setBackgroundColor(
            if (compact) themedContext.getColor(R.color.live_surface_popup_secondary) else getColor(R.color.live_video_ended_bg)
        )
        findViewById<TextView>(R.id.tvLiveEndedTitle)?.let { title ->
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, if (compact) 14.0f else 16.0f)
            title.setTextColor(
                if (compact) themedContext.getColor(R.color.live_text_primary) else getColor(R.color.live_white)
            )
            (title.layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
                params.topMargin = if (compact) 0 else (density * 4.0f).toInt()
                title.layoutParams = params
            }
        }
        findViewById<TextView>(R.id.tvLiveEndedTapClose)?.let { hint ->
            hint.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0f)
            hint.setTextColor(themedContext.getColor(R.color.live_text_secondary))
        }
        findViewById<TextView>(R.id.tvLiveEndedTitle)?.text =
            getString(if (mode.shortTitle) R.string.live_ended else R.string.live_ended_title)
        findViewById<TextView>(R.id.tvLiveEndedTapClose)?.let { hint ->
            hint.visibility = if (mode.showTapCloseHint) View.VISIBLE else View.GONE
            hint.text = getString(R.string.live_mini_tap_close)
        }
        findViewById<TextView>(R.id.tvLiveEndedHost)?.text = getString(R.string.live_ended_go_host)
        findViewById<View>(R.id.btnLiveEndedHost)?.setOnClickListener { openHostAbout() }
        // The ended state overrides roomStatus: the input is disabled and cleared, and its hint
        // says the live ended.
        inputField?.let { input ->
            input.isEnabled = false
            input.setText(null)
            input.hint = getString(R.string.live_ended)
            input.alpha = 1.0f
        }
        findViewById<View>(R.id.btnMore)?.isEnabled = false
        findViewById<View>(R.id.inputRow)?.alpha = 0.5f
        updateSendButton()
    }

    /**
     * Any existing overlay is always detached first and added back only while a bitmap is held.
     * The same ImageView is reused across rebuilds.
     */
    fun attachSnapshotOverlay() {
        val bitmap = snapshotBitmap
        var overlay = snapshotView
        (overlay?.parent as? ViewGroup)?.removeView(overlay)
        if (bitmap == null) {
            snapshotView = null
            return
        }
        val container = containerView ?: return
        if (overlay == null) {
            overlay = ImageView(this)
            overlay.scaleType = ImageView.ScaleType.FIT_CENTER
            overlay.isClickable = false
            overlay.isFocusable = false
        }
        overlay.setImageBitmap(bitmap)
        // 快照位于 CoreView 之上、其他覆盖层之下
        val index = if (coreView?.parent === container) 1 else 0
        container.addView(overlay, index, FrameLayout.LayoutParams(-1, -1))
        snapshotView = overlay
    }

    fun reportBackgroundPlay() {
        // end() returns null when there is no open session, and then nothing is reported.
        val session = backgroundPlayTracker.end() ?: return
        val type = session.first
        val duration = session.second.toLong()
        LiveBridge.trackLiveEvent(
            "bg_play_session",
            mapOf("type" to type, "content_type" to "live", "duration" to duration),
        )
    }

    /**
     * zoomState is reset even when no core view exists, so a view attached later starts at 1x.
     */
    fun resetZoom(animate: Boolean) {
        zoomState.scale = 1.0f
        zoomState.offsetX = 0.0f
        zoomState.offsetY = 0.0f
        val view = coreView ?: return
        view.animate().cancel()
        if (animate) {
            view.animate().scaleX(1.0f).scaleY(1.0f).translationX(0.0f).translationY(0.0f).setDuration(200L).start()
            return
        }
        view.scaleX = 1.0f
        view.scaleY = 1.0f
        view.translationX = 0.0f
        view.translationY = 0.0f
    }

    /**
     * The intent's user id wins. Otherwise the room engine's own user id is used, and an empty id
     * or a lookup failure returns null.
     */
    fun currentUserId(): String? {
        val serverUserId = userIdLazy.value
        if (serverUserId != null) {
            return serverUserId
        }
        val selfId = runCatching { TUIRoomEngine.getSelfInfo()?.userId }.getOrNull()
        return if (selfId != null && selfId.isNotEmpty()) selfId else null
    }

    fun sendComment(text: String) {
        // Guests never send; they get the login guide instead.
        if (identity.isGuest()) {
            showLoginGuide("comment")
            return
        }
        if (sendingComment) return
        val sendTime = lastSendTime
        val now = SystemClock.elapsedRealtime()
        // During the cooldown, non-blank text is recorded as rate limited and dropped, and blank
        // text does nothing. Outside it, only the ALLOWED status sends.
        val cooldown = if (sendTime == null) 0L else (sendTime + 2000L - now).coerceIn(0L, 2000L)
        if (cooldown > 0L) {
            if (!text.isBlank()) {
                trackCommentSend(false, true)
                return
            }
        } else {
            if (roomStatus == RoomStatus.ALLOWED) {
                // 最多 50 个 Unicode 码点
                var content = text.trim()
                if (Character.codePointCount(content, 0, content.length) > 50) {
                    // offsetByCodePoints turns 50 code points into a char index. For example, text
                    // whose first 50 code points include five surrogate pairs is cut at
                    // substring(0, 55).
                    content = content.substring(0, content.offsetByCodePoints(0, 50))
                }
                if (content.isNotEmpty()) {
                    // sendingComment disables the button until the store answers. A success
                    // records the send time and clears the field.
                    sendingComment = true
                    updateSendButton()
                    val service = barrageService
                    if (service != null) {
                        val onResult: (Boolean, Int, String) -> Unit = { success, _, _ ->
                            sendingComment = false
                            if (success) {
                                lastSendTime = SystemClock.elapsedRealtime()
                                inputField?.setText(null)
                            }
                            trackCommentSend(success, false)
                            updateSendButton()
                        }
                        if (content.isBlank()) {
                            onResult(false, -1, "empty")
                            return
                        }
                        service.barrageStore.sendTextMessage(content, emptyMap(), object : CompletionHandler {
                            override fun onSuccess() {
                                onResult(true, 0, "")
                            }

                            override fun onFailure(code: Int, desc: String) {
                                onResult(false, code, desc)
                            }
                        })
                        return
                    }
                    // Without a barrage session the flag is released at once, and the text stays
                    // in the field.
                    sendingComment = false
                    updateSendButton()
                }
            }
        }
    }

    companion object {
        /**
         * Delay before landscape controls hide themselves after the last interaction.
         */
        private const val HIDE_DELAY = 5000L

        /**
         * Points to the live page; onDestroy clears it only if it still refers to that instance.
         */
        @JvmStatic
        var activityRef: WeakReference<LiveAudienceActivity>? = null

        private val sharedFrameSamples = FrameSampleBuffer()
        /**
         * Static, so a snapshot stored by one page can be taken by the next. onCreate always takes
         * from it, emptying it in the ended-only and restore cases.
         */
        private val snapshotCache = PlaybackSessionStore()

        /**
         * Depth-first search that returns the first TextureView found, the view itself included,
         * or null.
         */
        fun findTextureView(view: View): TextureView? {
            if (view is TextureView) {
                return view
            }
            if (view is ViewGroup) {
                for (index in 0 until view.childCount) {
                    val found = findTextureView(view.getChildAt(index))
                    if (found != null) {
                        return found
                    }
                }
            }
            return null
        }

        // 以 24x14 采样画面并转换为亮度值
        fun sampleLuminance(view: TextureView): IntArray? {
            // The frame is scaled down to 24x14 = 336 pixels. A missing or throwing bitmap gives
            // null, which callers read as "no frame yet".
            val bitmap = runCatching { view.getBitmap(24, 14) }.getOrNull() ?: return null
            val pixels = IntArray(336)
            bitmap.getPixels(pixels, 0, 24, 0, 0, 24, 14)
            // The bitmap is recycled right after its pixels are copied, since only the array is
            // used.
            bitmap.recycle()
            val luminance = IntArray(336)
            for (index in 0 until 336) {
                val color = pixels[index]
                // Integer luma with weights 299/587/114 for red, green and blue over 1000. Pure
                // red (255, 0, 0) gives 255 * 299 / 1000 = 76.
                luminance[index] =
                    ((color and 0xff) * 114 + ((color shr 8 and 0xff) * 587 + (color shr 16 and 0xff) * 299)) / 1000
            }
            return luminance
        }
    }

    /**
     * The more sheet of btnMore (un-merged from AudienceActionListener kind 4): each cell dismisses
     * the sheet, then runs its action.
     */
    fun showMoreSheet() {
        // The barrage state is read once when the sheet opens. The cell flips the icon from that
        // captured value just before toggling.
        val barrageOn = danmakuController.enabled
        val (dialog, contentView) = PipDialogs.createSheetDialog(this, R.layout.sheet_more)
        val barrageIcon = contentView.findViewById<ImageView>(R.id.ivBarrageCellIcon)!!
        PipDialogs.setBarrageButtonState(barrageIcon, barrageOn)
        contentView.findViewById<View>(R.id.cellQuality)!!.setOnClickListener { dialog.dismiss(); showQualitySheet() }
        contentView.findViewById<View>(R.id.cellRefresh)!!.setOnClickListener { dialog.dismiss(); refreshStream() }
        contentView.findViewById<View>(R.id.cellBarrage)!!.setOnClickListener {
            PipDialogs.setBarrageButtonState(barrageIcon, !barrageOn)
            dialog.dismiss()
            toggleDanmaku()
        }
        // Each cell dismisses this sheet before opening the next one, so only one sheet is current
        // at a time.
        contentView.findViewById<View>(R.id.cellBackgroundPlay)!!.setOnClickListener { dialog.dismiss(); showBackgroundPlaySheet() }
        dialog.show()
    }

    /**
     * The background-play sheet with its toggle (un-merged from LiveActivityAction kind 0). The
     * toggle is read on every opening, so it reflects the stored preference.
     */
    fun showBackgroundPlaySheet() {
        val sp = getSharedPreferences("FlutterSharedPreferences", MODE_PRIVATE)
        val toggleOn = sp.contains("flutter.live_background_play") && sp.getBoolean("flutter.live_background_play", false)
        // Uses the file and "flutter." key prefix of Flutter's shared_preferences plugin, so the
        // Flutter side reads the same flag (LiveAudienceHandler kind 3).
        val handler: (Boolean) -> Unit = { enabled -> sp.edit().putBoolean("flutter.live_background_play", enabled).apply() }
        val (dlg, root) = PipDialogs.createSheetDialog(this, R.layout.sheet_background_play)
        val toggleSwitch = root.findViewById<View>(R.id.switchBackgroundPlay)!!
        val toggleKnob = root.findViewById<View>(R.id.switchBackgroundPlayKnob)!!
        // A mutable holder shared with OptionClickListener, so the toggle and the saved preference
        // see the same value across taps.
        val toggleState = kotlin.jvm.internal.Ref.BooleanRef()
        toggleState.element = toggleOn
        PipDialogs.updateToggleAppearance(toggleSwitch, toggleKnob, toggleState.element)
        toggleSwitch.setOnClickListener(OptionClickListener(toggleState, toggleSwitch, toggleKnob, handler, 1))
        dlg.show()
    }
}
