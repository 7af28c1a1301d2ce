/*
 * Keeps handlers in a SparseArray keyed by type; registering an existing type replaces its entry.
 */
package handlers

import android.util.SparseArray
import messagehandlers.Handler

/**
 * 处理器注册表，管理所有Handler的注册
 */
object HandlerRegistry {
    val handlers = SparseArray<Handler>()

    fun register(handler: Handler) {
        handlers.append(handler.type, handler)
    }

}
