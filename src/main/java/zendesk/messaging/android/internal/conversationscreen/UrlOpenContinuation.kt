package zendesk.messaging.android.internal.conversationscreen

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import guidekit.GuideKit
import zendesk.messaging.android.internal.conversationscreen.guidearticleviewer.GuideBraleZaBottomSheetFragment

/**
 * Opens a link of a message: a help center article in the article viewer (one bottom sheet at a
 * time), any other link in the browser.
 */
internal fun ConversationFragment.openUrl(url: String) {
    if (!GuideKit().isValidUrl(url)) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        if (intent.resolveActivity(requireContext().packageManager) != null) startActivity(intent)
        return
    }
    if (childFragmentManager.findFragmentByTag("ConversationExtensionBottomSheetFragment") != null ||
        childFragmentManager.findFragmentByTag("GuideBraleZaBottomSheetFragment") != null
    ) {
        return
    }
    val fragment = GuideBraleZaBottomSheetFragment()
    fragment.arguments = Bundle().apply {
        putString(GuideBraleZaBottomSheetFragment.ARG_GUIDE_ARTICLE_URL, url)
        putString(GuideBraleZaBottomSheetFragment.ARG_CREDENTIALS, requireActivity().intent.credentials)
    }
    // Back press and taps outside will not dismiss the sheet.
    fragment.isCancelable = false
    fragment.show(childFragmentManager, "GuideBraleZaBottomSheetFragment")
}
