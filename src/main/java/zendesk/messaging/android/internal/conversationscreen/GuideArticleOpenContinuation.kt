/*
 * If GuideKit accepts the URI, this logs the sender type to analytics and opens the article in a
 * bottom sheet. The sheet gets the URI and the activity intent's credentials. If GuideKit rejects
 * the URI, an error is shown for it instead.
 */
package zendesk.messaging.android.internal.conversationscreen

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import conversation.ConversationRole
import guidekit.GuideKit
import kotlinx.coroutines.launch
import zendesk.messaging.android.internal.conversationscreen.guidearticleviewer.GuideBraleZaBottomSheetFragment

internal suspend fun ConversationFragment.openGuideArticle(
    uri: String,
    sourceType: ConversationRole
) {
    val isGuideArticleOpen = GuideKit().isValidUrl(uri)

    if (isGuideArticleOpen) {
        viewModel.let { viewModel ->
            viewModel.viewModelScope.launch {
                // The analytics are launched, not awaited, so they still run when the sheet is
                // skipped below and never hold up this function.
                SendSenderTypeAnalytics(viewModel, sourceType).run()
            }
        }

        // Only one bottom sheet is shown at a time
        if (childFragmentManager.findFragmentByTag("ConversationExtensionBottomSheetFragment") != null ||
            childFragmentManager.findFragmentByTag("GuideBraleZaBottomSheetFragment") != null
        ) {
            return
        }

        val credentials = requireActivity().intent.credentials
        val fragment = GuideBraleZaBottomSheetFragment()
        fragment.arguments = Bundle().apply {
            putString("GuideBraleZaBottomSheetFragment.ARG_GUIDE_ARTICLE_URL", uri)
            putString("GuideBraleZaBottomSheetFragment.ARG_CREDENTIALS", credentials)
        }
        guideBraleZaFragment = fragment
        // Back presses and outside taps cannot dismiss the sheet.
        fragment.isCancelable = false
        guideBraleZaFragment?.show(childFragmentManager, "GuideBraleZaBottomSheetFragment")
    } else {
        showGuideArticleError(uri)
    }
}
