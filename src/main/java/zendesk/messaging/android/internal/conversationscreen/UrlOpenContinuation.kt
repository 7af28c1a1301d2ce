package zendesk.messaging.android.internal.conversationscreen

import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import conversation.ConversationRole
import guidekit.GuideKit
import kotlinx.coroutines.launch
import zendesk.messaging.R

/**
 * Opens a link of a message: a help center article in the article viewer (openGuideArticle, with
 * the analytics of the [role] that sent it), any other link in the browser.
 */
internal fun ConversationFragment.openUrl(url: String, role: ConversationRole) {
    if (!GuideKit().isValidUrl(url)) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        if (intent.resolveActivity(requireContext().packageManager) != null) startActivity(intent)
        return
    }
    lifecycleScope.launch { openGuideArticle(url, role) }
}

/** The article of [uri] can't be shown. */
internal fun ConversationFragment.showGuideArticleError(uri: String) {
    Toast.makeText(requireContext(), R.string.zuia_guide_article_view_article_failed_to_load_label, Toast.LENGTH_SHORT).show()
}
