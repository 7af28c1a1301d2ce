package zendesk.messaging.android.internal.conversationscreen

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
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

private val LINK = Regex("https?://\\S+")

/** Makes the web links in the text of [view] open through [onLinkClicked]. */
internal fun linkify(view: TextView, onLinkClicked: (String) -> Unit) {
    val text = SpannableString(view.text)
    val links = LINK.findAll(text).toList()
    if (links.isEmpty()) return
    links.forEach { link ->
        text.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) = onLinkClicked(link.value)
        }, link.range.first, link.range.last + 1, 0)
    }
    view.text = text
    view.movementMethod = LinkMovementMethod.getInstance()
}
