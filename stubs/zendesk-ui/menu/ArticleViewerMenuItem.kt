// Stand-in for the Zendesk UI library's (zendesk.ui.android, not served) article viewer menu item.
package menu

/** The buttons of the article viewer's header, in the order whose ordinals its click listener reads. */
enum class ArticleViewerMenuItem { SHARE, BACK, CLOSE }
