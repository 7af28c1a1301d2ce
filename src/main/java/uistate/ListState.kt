package uistate

/**
 * The state of the article viewer's header (articleheader.ArticleHeaderState): three colours, the
 * retained focus colour and whether the share and back buttons show. DispatchHandler kind 8 starts
 * it at zeros and false.
 */
data class ListState(
    val backgroundColor: Int,
    val buttonBackgroundColor: Int,
    val iconColor: Int,
    val retainedValue: Int,
    val showShareButton: Boolean,
    val showBackButton: Boolean,
)
