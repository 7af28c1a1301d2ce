package zendesk.messaging.android.internal.conversationscreen.guidearticleviewer

/**
 * Open attachment action
 *
 * @property attachment attachment model to load
 */
data class OpenAttachmentAction(val attachment: ZendeskAttachment) : GuideArticleActionType {
    /**
     * Log form includes the attachment's own toString.
     */
    override fun toString(): String = "OpenAttachment(attachment=$attachment)"
}
