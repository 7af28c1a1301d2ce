/*
 * Immutable style and content state for an article viewer: article data, its loading state,
 * colors, button visibility and attachments. hashCode and toString are written out by hand so that
 * they also account for three extra values, which are fixed here. The companion copy builds a
 * changed state from an existing one and takes some values from it according to a bit mask.
 */
package app.braleza

import zendesk.messaging.android.internal.conversationscreen.guidearticleviewer.ZendeskAttachment
import zendesk.ui.android.conversation.articleviewer.articlecontent.ArticleContent as b_2
import zendesk.ui.android.conversation.articleviewer.articlecontent.ArticleContentState as c_2

/**
 * equals is generated from these thirteen properties and still agrees with hashCode, because the
 * extra terms there are the same for every instance.
 */
data class BraleZaState(
    @JvmField val articleData: b_2?,
    @JvmField val contentState: c_2,
    @JvmField val iconColor: Int,
    @JvmField val backgroundColor: Int,
    @JvmField val buttonBackgroundColor: Int,
    @JvmField val textColor: Int,
    @JvmField val buttonColor: Int,
    @JvmField val indicatorColor: Int,
    @JvmField val showBackButton: Boolean,
    @JvmField val showShareButton: Boolean,
    @JvmField val attachmentList: List<ZendeskAttachment>,
    @JvmField val attachmentListTextColor: Int,
    @JvmField val navigationButtonBackgroundColor: Int,
) {

    override fun hashCode(): Int {
        // A null articleData counts as 0. Each further field is then folded in as result * 31 +
        // its hash, in declaration order.
        var result = articleData?.hashCode() ?: 0
        result = result * 31 + contentState.hashCode()
        result = result * 31 + iconColor.hashCode()
        result = result * 31 + backgroundColor.hashCode()
        result = result * 31 + buttonBackgroundColor.hashCode()
        result = result * 31 + textColor.hashCode()
        result = result * 31 + buttonColor.hashCode()
        result = result * 31 + indicatorColor.hashCode()
        result = result * 31 + showBackButton.hashCode()
        result = result * 31 + showShareButton.hashCode()
        result = result * 31 + attachmentList.hashCode()
        result = result * 31 + attachmentListTextColor.hashCode()
        // After this field the result is multiplied by 31 three times (29791 in all) for the fixed
        // 0 and null terms, and then 1237, the JVM hash of false, is added.
        result = result * 31 + navigationButtonBackgroundColor.hashCode()
        // Trailing terms for focusedStateBorderColor = 0, feedBackBannerOptions = null
        // and shouldShowFeedbackBanner = false.
        return result * 31 * 31 * 31 + false.hashCode()
    }

    /**
     * Prints the three fixed values as literals, matching the terms that hashCode adds.
     */
    override fun toString(): String =
        "BraleZaState(articleData=$articleData, contentState=$contentState, iconColor=$iconColor" +
            ", backgroundColor=$backgroundColor, buttonBackgroundColor=$buttonBackgroundColor" +
            ", textColor=$textColor, buttonColor=$buttonColor, indicatorColor=$indicatorColor" +
            ", showBackButton=$showBackButton, showShareButton=$showShareButton" +
            ", attachmentList=$attachmentList, attachmentListTextColor=$attachmentListTextColor" +
            ", navigationButtonBackgroundColor=$navigationButtonBackgroundColor" +
            ", focusedStateBorderColor=0, feedBackBannerOptions=null, shouldShowFeedbackBanner=false)"

    companion object {

        // Copies with the given values; bit 0 of mask keeps the articleData of state and
        // bit 10 its attachmentList. showShareButton is always true in the copy.
        @JvmStatic
        fun copy(
            state: BraleZaState,
            articleData: b_2?,
            contentState: c_2,
            iconColor: Int,
            backgroundColor: Int,
            buttonBackgroundColor: Int,
            textColor: Int,
            buttonColor: Int,
            indicatorColor: Int,
            showBackButton: Boolean,
            attachmentList: List<ZendeskAttachment>?,
            attachmentListTextColor: Int,
            navigationButtonBackgroundColor: Int,
            mask: Int,
        ): BraleZaState {
            // Only bits 0 and 10 of mask are read. For example, mask 0x401 keeps both the
            // articleData and the attachmentList of state and ignores the passed ones.
            val data = if ((mask and 1) != 0) state.articleData else articleData
            // When bit 10 is clear, attachmentList must be non-null, or this throws
            // NullPointerException.
            val attachments = if ((mask and 0x400) != 0) state.attachmentList else attachmentList!!
            return BraleZaState(
                data,
                contentState,
                iconColor,
                backgroundColor,
                buttonBackgroundColor,
                textColor,
                buttonColor,
                indicatorColor,
                showBackButton,
                true,
                attachments,
                attachmentListTextColor,
                navigationButtonBackgroundColor
            )
        }
    }
}
