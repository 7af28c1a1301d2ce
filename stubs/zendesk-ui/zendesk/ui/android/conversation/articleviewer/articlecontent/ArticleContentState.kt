// Stand-in for the Zendesk UI library's (zendesk.ui.android, not served) article content load state.
package zendesk.ui.android.conversation.articleviewer.articlecontent

enum class ArticleContentState { IDLE, LOADING, SUCCESS, FAILED }
