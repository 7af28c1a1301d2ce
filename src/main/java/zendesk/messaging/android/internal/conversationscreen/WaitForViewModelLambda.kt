/*
 * Suspends, polling every 10 milliseconds, until the fragment's conversationScreen is set; never
 * returns while it stays null.
 */
package zendesk.messaging.android.internal.conversationscreen

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

suspend fun CoroutineScope.`waitForViewModelLambda`(fragment: ConversationFragment) {
    while (fragment.conversationScreen == null) {
        delay(10L)
    }
}
