package zendesk.messaging.android.internal.conversationscreen.guidearticleviewer

/** A file attached to a help center article, downloaded from [url]. */
data class ZendeskAttachment(val id: Long, val fileName: String, val url: String, val contentType: String, val size: Long)
