package zendesk.messaging.android.internal.conversationscreen.guidearticleviewer

/**
 * Load url action
 *
 * @property url url for the article to load
 */
data class LoadArticleAction(val url: String) : GuideArticleActionType {
    /**
     * Short log form; data-class equality still compares url.
     */
    override fun toString(): String = "Load(url=$url)"
}
