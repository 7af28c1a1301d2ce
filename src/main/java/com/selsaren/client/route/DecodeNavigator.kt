package com.selsaren.client.route

import com.blankj.utilcode.util.LogUtils
import com.selsaren.lib.eventbus.EventBus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import navigation.NativeLoader

/**
 * desc   : 跳转控制器
 */
object DecodeNavigator {

    /**
     * Shared IO scope, so collectors launched here run off the main thread.
     */
    val scope = CoroutineScope(Dispatchers.IO)

    /**
     * 根据pageName 和 arguments 跳转对应页面
     */
    fun toNamed(page: String, arguments: Map<*, *>? = mutableMapOf<String, Any>()) {
        LogUtils.e("DecodeNavigator->toNamed->$page")
        // Any exception from posting or opening a page is logged and never reaches the caller.
        kotlin.runCatching {
            when (page) {
                "/native/live/room" -> {
                    // Live room pages go out as an "actionRoute" event instead of being opened
                    // directly. Null arguments become an empty map.
                    EventBus.post(
                        LiveRoomArguments(
                            arguments = arguments ?: mutableMapOf<String, Any>()
                        ), "actionRoute"
                    )
                }
                else -> {
                    NativeLoader.openPage(page)
                }
            }
        }.onFailure { e -> LogUtils.e("发生错误:$e") }
    }

    /**
     * Callers name the page with a launch type; the type has no native meaning, so this routes as
     * toNamed does.
     */
    fun navigate(page: String, type: Int = 0, arguments: Map<*, *>? = mutableMapOf<String, Any>()) {
        toNamed(page, arguments)
    }

}
