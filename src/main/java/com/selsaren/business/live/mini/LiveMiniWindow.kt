/*
 * Keeps process-wide state for a floating mini window that shows a live stream over the current
 * activity, and moves the viewer between that window and the full-screen LiveAudienceActivity.
 * returnToLiveRoom copies the stored stream parameters into the intent and then clears them, while
 * resetState clears them together with the view, listeners and lifecycle callbacks. The container
 * is added to and removed from an activity's WindowManager, and windowAttached tracks whether
 * removal is still needed. When the live ends, showLiveEndedPanel turns the container into an
 * ended panel, and a later returnToLiveRoom call leaves and resets instead of reopening.
 */
package com.selsaren.business.live.mini

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.view.View
import android.view.WindowInsets
import android.view.WindowManager
import com.selsaren.business.live.LiveAudienceActivity
import com.selsaren.business.live.LiveCallbackAdapter
import com.selsaren.business.live.R
import com.selsaren.business.live.ThemeModeReader
import foreground.AppForegroundMonitor
import livebridge.LiveBridge
import identity.LiveIdentity
import io.trtc.tuikit.atomicxcore.api.live.LiveListStore
import app.lifecycle.mini.MiniWindowLifecycleCallbacks
import app.room.RoomLocator
import state.MiniWindowState
import java.lang.ref.WeakReference

/**
 * 直播间悬浮小窗（单例管理器 + 模块级状态）
 */
object LiveMiniWindow {

    /**
     * A non-null container is what isShowing reports; whether it is actually in the window manager
     * is tracked separately by windowAttached.
     */
    var containerView: MiniContainerView? = null
    /**
     * Held weakly so this singleton does not keep the activity alive; if it has been collected,
     * removeMiniView skips the WindowManager call.
     */
    var activityRef: WeakReference<Activity>? = null
    var application: Application? = null
    var lifecycleCallbacks: MiniWindowLifecycleCallbacks? = null
    var liveId: String? = null
    var sessionId: String = ""
    /** 进入直播间的渠道标识（透传给全屏直播页面） */
    var source: String = ""
    /** 用户身份，默认 USER */
    var identity: String = LiveIdentity.USER.routeValue
    /** 主播 ID */
    var anchorId: String = ""
    /** 主播昵称 */
    var anchorName: String = ""
    /** 主播头像 URL */
    var anchorAvatar: String = ""
    /** 主播介绍 */
    var anchorDesc: String = ""
    /** 直播间分享链接 */
    var shareUrl: String = ""
    /** 进入直播间时的 appId（全屏恢复时复用） */
    var appId: String = ""
    /** 进入直播间时的 userId（全屏恢复时复用） */
    var userId: String = ""
    /** 进入直播间时的 userSig（全屏恢复时复用） */
    var userSig: String = ""
    /**
     * Cleared by removeMiniView even when the WindowManager call throws, so a removal is attempted
     * at most once per attach.
     */
    var windowAttached: Boolean = false
    /**
     * Window position used only for the small layout; returnToLiveRoom and resetState put it back
     * to 0.
     */
    var windowX: Int = 0
    /** 直播下播监听器 */
    val liveListListener = LiveEndListener()
    /**
     * Guards removeLiveListListener2 so the store is only asked to drop the listener while it is
     * marked as registered.
     */
    var listenerRegistered: Boolean = false
    var windowY: Int = 0
    /** 小窗中承载的直播视图 */
    var hostView: View? = null

    /** 直播间监听器 */
    val sessionListener = LiveCallbackAdapter(4)

    /**
     * Set once by showLiveEndedPanel so the ended panel is built a single time; resetState clears
     * it.
     */
    var liveEnding: Boolean = false
    var restoreScheduled: Boolean = false

    val stateHolder = MiniWindowState()

    fun isShowing(): Boolean = containerView != null

    fun getWidthPx(): Int {
        // Falls back to density 1 when no application is set; e.g. density 2.75 gives 178 * 2.75 +
        // 0.5 = 490, so adding 0.5 before truncating rounds to the nearest pixel.
        val density = application?.resources?.displayMetrics?.density ?: 1f
        return (density * 178f + 0.5f).toInt()
    }

    fun getHeightPx(): Int {
        val density = application?.resources?.displayMetrics?.density ?: 1f
        // Same rounding as the width: density 3 gives 300.5, truncated to 300.
        return (density * 100f + 0.5f).toInt()
    }

    fun applyLayout(activity: Activity, view: MiniContainerView, isFullscreen: Boolean) {
        // Returns without change when the view has no WindowManager.LayoutParams, for example
        // before it has been added to a window.
        val lp = view.layoutParams as? WindowManager.LayoutParams ?: return

        if (isFullscreen) {
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            lp.height = WindowManager.LayoutParams.MATCH_PARENT
            lp.x = 0
            lp.y = 0
        } else {
            lp.width = getWidthPx()
            lp.height = getHeightPx()
            lp.x = windowX
            lp.y = windowY
        }

        // Any failure to update the layout is swallowed; the message is read and discarded.
        runCatching { activity.windowManager.updateViewLayout(view, lp) }.exceptionOrNull()?.message
    }

    /** 移除窗口视图 */
    fun removeMiniView() {
        val view = containerView
        // Nothing to do when no container exists or it was never attached.
        if (view == null || !windowAttached) return
        val activity = activityRef?.get()
        if (activity != null) {
            runCatching { activity.windowManager.removeView(view) }.exceptionOrNull()?.message
        }
        windowAttached = false
    }

    // ─── 返回直播间（重建 Activity） ─────────────────────────────────

    /**
     * 从小窗返回全屏：移除小窗，并携带当前直播参数启动 LiveAudienceActivity。
     */
    fun returnToLiveRoom() {
        // Once the live has ended there is nothing to resume, so the room is left and all state
        // reset.
        if (liveEnding) {
            leaveAndReset()
            return
        }

        // Without an application context, a hosted view or a live id the full-screen page cannot
        // be rebuilt, so the window state is cleared instead.
        val ctx = application ?: run { resetState(); return }
        if (hostView == null) {
            resetState()
            return
        }
        val currentLiveId = liveId ?: run { resetState(); return }

        // 1. 移除浮窗视图
        removeMiniView()
        containerView?.backdrop?.let {
            // Detaches the first child of the backdrop, leaving the container empty.
            if (it.childCount > 0) it.removeView(it.getChildAt(0))
        }
        containerView = null

        val themeMode =
            ThemeModeReader.readThemeMode(ctx)
        // True when the system configuration is in night mode; themeMode then decides the
        // brightness route passed on.
        val effectiveBrightness = (ctx.resources.configuration.uiMode and
            Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES

        // 2. 启动全屏直播页
        val pipIntent = Intent(ctx, LiveAudienceActivity::class.java).apply {
            putExtra("resumed", true)
            putExtra("liveId", currentLiveId)
            putExtra("sessionId", sessionId)
            putExtra("source", source)
            putExtra("identity", identity)
            putExtra("anchorId", anchorId)
            putExtra("anchorName", anchorName)
            putExtra("anchorAvatar", anchorAvatar)
            putExtra("anchorDesc", anchorDesc)
            putExtra("shareUrl", shareUrl)
            putExtra("appId", appId)
            putExtra("userId", userId)
            putExtra("userSig", userSig)
            putExtra("themeMode", themeMode.routeValue)
            putExtra(
                "effectiveBrightness",
                themeMode.effectiveRoute(effectiveBrightness)
            )
            // Needed because the activity is started from the application context rather than from
            // an activity.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        ctx.startActivity(pipIntent)

        // 3. 移除下播监听
        removeLiveListListener2()

        // 4. 移除直播间监听
        RoomLocator.getRoom().listeners.remove(sessionListener)

        // 5. 清理生命周期回调与直播参数
        lifecycleCallbacks?.let {
            application?.unregisterActivityLifecycleCallbacks(it)
            lifecycleCallbacks = null
        }
        activityRef = null
        sessionId = ""
        source = ""
        identity = LiveIdentity.USER.routeValue
        anchorId = ""
        anchorName = ""
        anchorAvatar = ""
        anchorDesc = ""
        shareUrl = ""
        appId = ""
        userId = ""
        userSig = ""
        liveId = null
        windowX = 0
        windowY = 0
    }

    /** Shows the mini window's texts again in the current language. */
    fun refresh() {
        containerView?.refreshTexts()
    }

    /** 直播结束时在小窗内显示结束面板 */
    fun showLiveEndedPanel() {
        val container = containerView ?: return
        if (liveEnding) return
        liveEnding = true

        val player = LiveBridge.eventSender
        // Runs only when LiveBridge has a sender, and reads sessionId while it is still set; the
        // result callback ignores its arguments.
        player?.e("onLiveEnded", mapOf("sessionId" to sessionId), LiveCallbackAdapter(5), { _, _ -> })
        AppForegroundMonitor.clear()
        RoomLocator.getRoom().reset()
        // A failure while leaving the live is swallowed so the panel is still shown.
        runCatching { LiveListStore.shared().leaveLive(null) }.exceptionOrNull()?.message

        val popup = container.textContainer
        container.tapEnabled = true
        container.closeButton.visibility = View.GONE
        container.snapshotView.visibility = View.GONE

        container.refreshTexts()

        val themeMode = ThemeModeReader.readThemeMode(container.context)
        val systemBrightness = (container.context.resources.configuration.uiMode and
            Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
        val effectiveDark = themeMode.isDark(systemBrightness)
        val localeConfig = Configuration(container.context.resources.configuration)
        // Copies the configuration and overwrites only the night bits with the theme mode's
        // choice, so colors resolved from liveContext follow the app theme; e.g. a light system
        // with a dark theme mode gets UI_MODE_NIGHT_YES.
        localeConfig.uiMode = (localeConfig.uiMode and Configuration.UI_MODE_NIGHT_MASK.inv()) or
            if (effectiveDark) Configuration.UI_MODE_NIGHT_YES else Configuration.UI_MODE_NIGHT_NO
        val liveContext = container.context.createConfigurationContext(localeConfig)

        popup.setBackgroundColor(
            liveContext.getColor(R.color.live_surface_popup_secondary)
        )
        container.titleText.setTextColor(liveContext.getColor(R.color.live_text_primary))
        container.hintText.setTextColor(
            liveContext.getColor(R.color.live_text_secondary)
        )
        popup.visibility = View.VISIBLE

        container.fullscreenButton.visibility = View.GONE
    }

    /**
     * 退出直播间：重置播放器与房间并离开直播，随后重置小窗状态。
     */
    fun leaveAndReset() {
        // Same teardown as when the live ends, followed by a full reset.
        AppForegroundMonitor.clear()
        RoomLocator.getRoom().reset()
        runCatching { LiveListStore.shared().leaveLive(null) }.exceptionOrNull()?.message
        resetState()
    }

    /** 重置所有状态并移除小窗 */
    fun resetState() {
        // Cleared first so a later mini window can show the ended panel again.
        liveEnding = false
        removeLiveListListener2()
        RoomLocator.getRoom().listeners.remove(sessionListener)
        removeMiniView()
        containerView?.let {
            val holder = it.backdrop
            if (holder.childCount > 0) holder.removeView(holder.getChildAt(0))
        }
        containerView = null
        hostView = null
        liveId = null
        sessionId = ""
        source = ""
        identity = LiveIdentity.USER.routeValue
        anchorId = ""
        anchorName = ""
        anchorAvatar = ""
        anchorDesc = ""
        shareUrl = ""
        appId = ""
        userId = ""
        userSig = ""
        lifecycleCallbacks?.let {
            application?.unregisterActivityLifecycleCallbacks(it)
            lifecycleCallbacks = null
        }
        activityRef = null
        windowX = 0
        windowY = 0
        // With no application, getWidthPx and getHeightPx fall back to density 1 until it is set
        // again.
        application = null
    }

    fun removeLiveListListener2() {
        if (!listenerRegistered) return
        runCatching { LiveListStore.shared().removeLiveListListener(liveListListener) }
            .onFailure { it.message }
        // Marked unregistered even if removal threw, so it is not retried.
        listenerRegistered = false
    }

    fun getTopInset(activity: Activity): Int {
        return runCatching {
            // API 30 and above reads the system-bar insets; older versions use the deprecated top
            // inset; 0 when the decor view has no insets yet or anything throws.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                activity.window.decorView.rootWindowInsets
                    ?.getInsets(WindowInsets.Type.systemBars())?.top ?: 0
            } else {
                @Suppress("DEPRECATION")
                activity.window.decorView.rootWindowInsets?.systemWindowInsetTop ?: 0
            }
        }.getOrDefault(0)
    }

    /**
     * Mirrors getTopInset for the bottom edge, with the same fallback to 0.
     */
    fun getBottomInset(activity: Activity): Int {
        return runCatching {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                activity.window.decorView.rootWindowInsets
                    ?.getInsets(WindowInsets.Type.systemBars())?.bottom ?: 0
            } else {
                @Suppress("DEPRECATION")
                activity.window.decorView.rootWindowInsets?.systemWindowInsetBottom ?: 0
            }
        }.getOrDefault(0)
    }
}
