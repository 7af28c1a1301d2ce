package zendesk.messaging.android.internal.conversationscreen

import links.ShareUrlSource

/** Opens [uri] (from [urlSource]) by running [launchIntent]. */
internal class OpenUrlCoroutine(val uri: String, val launchIntent: () -> Unit, val urlSource: ShareUrlSource) {
    suspend operator fun invoke() = launchIntent()
}
