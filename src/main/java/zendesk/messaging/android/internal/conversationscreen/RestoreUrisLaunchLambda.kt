/*
 * Runs the URI restore on the IO dispatcher and suspends the caller until it finishes.
 */
package zendesk.messaging.android.internal.conversationscreen

import android.net.Uri
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun CoroutineScope.restoreUrisLaunchLambda(fragment: ConversationFragment, uriList: List<Uri>) {
    withContext(Dispatchers.IO) { restoreUrisLambda(fragment, uriList) }
}
