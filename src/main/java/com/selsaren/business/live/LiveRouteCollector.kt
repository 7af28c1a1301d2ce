/*
 * Opens LiveAudienceActivity whenever a matching route event arrives on EventBus. The suspend
 * extension collects EventBus.eventFlow until its coroutine is cancelled. It handles only events
 * whose action equals the given action and whose value is LiveRoomArguments. For each such event
 * it first closes LiveMiniWindow if that window shows a different room. It then copies the route
 * arguments into Intent extras, mostly skipping empty or non-positive values, and starts the
 * activity.
 */
package com.selsaren.business.live

import android.content.Intent
import app.context.AppContextProvider
import com.selsaren.business.live.mini.LiveMiniWindow
import com.selsaren.client.route.LiveRoomArguments
import com.selsaren.lib.eventbus.EventBus
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

/**
 * LiveRouteCollector — 路由协程入口。订阅 [EventBus] 的路由事件，
 * 收到 [action] 时打开 [LiveAudienceActivity]。
 */
internal suspend fun LiveInitializer.collectLiveRoutes(action: String) {
    // onEach followed by a bare collect() handles events one at a time inside the collecting
    // coroutine, so this call does not return while the flow stays active.
    EventBus.eventFlow.onEach { event ->
        if (event.action != action) return@onEach
        val routeArgs = event.value
        if (routeArgs !is LiveRoomArguments) return@onEach
        // Both key spellings are accepted, and "liveId" wins when both are present. A non-String
        // value gives null, which then skips the mini-window check and the liveId extra.
        val liveId = (routeArgs.arguments["liveId"] ?: routeArgs.arguments["liveID"]) as? String
        val oldId = LiveMiniWindow.liveId
        // True only when the mini window is showing, the new id is non-empty, and the old id is
        // empty or different. For example, old "a" and new "b" tears the window down, while old
        // "a" and new "a" keeps it.
        val anotherLiveRoom = LiveMiniWindow.isShowing()
            && !liveId.isNullOrEmpty()
            && (if (oldId.isNullOrEmpty()) true else oldId != liveId)
        if (anotherLiveRoom) LiveMiniWindow.leaveAndReset()
        // The application context is not an Activity, which is why FLAG_ACTIVITY_NEW_TASK is added
        // below.
        val context = AppContextProvider.getAppContext()
        val intent = Intent(context, LiveAudienceActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // Only the exact Boolean true disables the animation; a string such as "true" does
            // not.
            if (routeArgs.arguments["noAnim"] == true) addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            val endedOnEntry = routeArgs.arguments["endedOnEntry"] as? Boolean ?: false
            // A missing or non-Boolean endedOnEntry counts as false, so requireServerCredential
            // defaults to true.
            putExtra("requireServerCredential", !endedOnEntry)
            if (endedOnEntry) putExtra("endedOnEntry", true)
            if (!liveId.isNullOrEmpty()) putExtra("liveId", liveId)
            (routeArgs.arguments["sessionId"] as? String)?.takeIf { it.isNotEmpty() }?.let { putExtra("sessionId", it) }
            (routeArgs.arguments["source"] as? String)?.takeIf { it.isNotEmpty() }?.let { putExtra("source", it) }
            (routeArgs.arguments["identity"] as? String)?.takeIf { it.isNotEmpty() }?.let { putExtra("identity", it) }
            (routeArgs.arguments["appId"] as? String)?.takeIf { it.isNotEmpty() }?.let { putExtra("appId", it) }
            (routeArgs.arguments["userId"] as? String)?.takeIf { it.isNotEmpty() }?.let { putExtra("userId", it) }
            (routeArgs.arguments["userSig"] as? String)?.takeIf { it.isNotEmpty() }?.let { putExtra("userSig", it) }
            (routeArgs.arguments["expiresAt"] as? Number)?.toLong()?.takeIf { it > 0 }?.let { putExtra("expiresAt", it) }
            // 透传主播个人信息
            (routeArgs.arguments["anchorId"] as? String)?.let { if (it.isNotEmpty()) putExtra("anchorId", it) }
            (routeArgs.arguments["anchorName"] as? String)?.let { if (it.isNotEmpty()) putExtra("anchorName", it) }
            (routeArgs.arguments["anchorAvatar"] as? String)?.let { if (it.isNotEmpty()) putExtra("anchorAvatar", it) }
            (routeArgs.arguments["anchorDesc"] as? String)?.let { if (it.isNotEmpty()) putExtra("anchorDesc", it) }
            (routeArgs.arguments["shareUrl"] as? String)?.let { if (it.isNotEmpty()) putExtra("shareUrl", it) }
            // 透传 viewerCount（仅 > 0 时携带）
            (routeArgs.arguments["viewerCount"] as? Number)?.toInt()?.takeIf { it > 0 }?.let { putExtra("viewerCount", it) }
            // Unlike the extras above, these two are always put, even as null when the argument is
            // missing or is not a String.
            putExtra("themeMode", routeArgs.arguments["themeMode"] as? String)
            putExtra("effectiveBrightness", routeArgs.arguments["effectiveBrightness"] as? String)
        }
        context.startActivity(intent)
    }.collect()
}
