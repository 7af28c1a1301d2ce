/*
 * Builds Logger instances for this package, passing only the category and module arguments to
 * Logger.
 */
package io.trtc.tuikit.atomicxcore.api.view

import io.trtc.tuikit.atomicxcore.impl.common.Logger

internal object LoggerFactory {
    fun createLogger(className: String, paramName: String, category: String, module: String): Logger {
        return Logger(category, module)
    }
}
