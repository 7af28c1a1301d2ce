/*
 * Suspending function that takes a throwable and reads the logger's current level and the verbose
 * level into local values.
 */
package zendesk.messaging.android.internal.conversationscreen

import logging.LogLevel
import logging.Logger

internal suspend fun logErrorCoroutine(throwable: Throwable) {
    val level = Logger.level
    val verbose = LogLevel.VERBOSE
}
