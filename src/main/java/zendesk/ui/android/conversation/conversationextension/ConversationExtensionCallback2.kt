/*
 * Implements the view's callbacks as one function object, where the index picks the branch that
 * runs. Rendering branches cast the current rendering, rebuild it through its builder and return
 * the result. Event branches forward to the view's handlers and return Unit. Some branches create
 * further instances with other indices: 1 hands 4 to the loading builder, and 2 uses 5 and 6.
 */
package zendesk.ui.android.conversation.conversationextension

import androidx.navigation.c_2
import app.state.ClientConfig
import app.state.ConversationExtensionHeaderState
import app.state.NavigationAction
import headerbuilder.ClientConfigBuilder
import loading.LoadingRendering
import loading.LoadingState
import retryerror.RetryErrorRendering
import zendesk.ui.android.R

/**
 * Callbacks of a [ConversationExtensionView]; [index] selects which one runs.
 */
internal class ConversationExtensionCallback2(
    private val view: ConversationExtensionView,
    private val index: Int,
) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        when (index) {
            0 -> {
                val title = value as String?
                val state = view.handlers
                // Handlers are read from the view on each call, so the title, which may be null,
                // reaches whichever handler set is current.
                state.onTitleChange.invoke(title)
                return Unit
            }
            1 -> {
                val loadingRendering = value as LoadingRendering
                val builder = loadingRendering.toBuilder()
                builder.X(ConversationExtensionCallback2(view, 4))
                return LoadingRendering(builder)
            }
            2 -> {
                val headerRendering = value as ClientConfig
                val builder = ClientConfigBuilder(28)
                builder.onMenuItemClicked = headerRendering.onMenuItemClicked
                builder.state = headerRendering.state
                val stateUpdate = ConversationExtensionCallback2(view, 5)
                // The header state is replaced by branch 5's result, and menu clicks are routed to
                // branch 6, which handles navigation actions.
                builder.state = stateUpdate.invoke(builder.state) as ConversationExtensionHeaderState
                val onMenuItemClicked = ConversationExtensionCallback2(view, 6)
                builder.onMenuItemClicked = onMenuItemClicked
                return ClientConfig(builder)
            }
            3 -> {
                val retryErrorRendering = value as RetryErrorRendering
                val message = view.context
                    .getString(R.string.zuia_guide_article_view_article_failed_to_load_label)
                val builder = retryErrorRendering.toBuilder()
                builder.state(c_2(24, view, message))
                val onButtonClicked = ConversationExtensionAction(view, 1)
                builder.onButtonClicked = onButtonClicked
                return RetryErrorRendering(builder)
            }
            4 -> {
                // The incoming loading state is only cast and never read. The result always shows
                // the indicator, in the color from the view's current state.
                value as LoadingState
                val indicatorColor = view.handlers.state.indicatorColor
                return LoadingState(true, indicatorColor)
            }
            5 -> {
                val currentState = value as ConversationExtensionHeaderState
                val state = view.handlers.state
                // Every field comes from the view's current state except retainedColor, which
                // keeps the header's existing value.
                return ConversationExtensionHeaderState(
                    state.backgroundColor,
                    state.buttonBackgroundColor,
                    state.iconColor,
                    currentState.retainedColor,
                    state.showBackButton,
                    state.title,
                    state.textColor,
                )
            }
            else -> {
                // Any index outside 0 to 5 lands here. A value that is not a NavigationAction
                // throws ClassCastException.
                when (value as NavigationAction) {
                    NavigationAction.CLOSE -> view.handlers.onClose.invoke()
                    NavigationAction.BACK -> view.handlers.onBack.invoke()
                }
                return Unit
            }
        }
    }
}
