/*
 * Builds an updated rendering model from the current one for the conversation screen, with id
 * choosing one of four conversions: 0 for bottom sheet state, 1 for bottom sheet rendering, 2 for
 * retry-error rendering, and any other value for the postback error banner. Each branch casts its
 * argument to the type it expects, so an argument that does not match the id throws
 * ClassCastException. Branch 1 creates a second instance with id 0 to fill in the sheet's state.
 * Every branch takes text and colors from the context, and values or callbacks from the screen
 * view's current rendering.
 */
package zendesk.messaging.android.internal.conversationscreen

import android.content.Context
import android.text.Spanned
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import renderingbuilder.RenderingBuilder
import retryerror.RetryErrorRendering
import zendesk.messaging.R
import zendesk.ui.android.R as UiAndroidR
import zendesk.ui.android.common.buttonbanner.ButtonBannerRendering
import zendesk.ui.android.conversation.bottomsheet.BottomSheetRendering
import zendesk.ui.android.conversation.bottomsheet.BottomSheetState

/**
 * A function which can be invoked to return a new rendering model based on the current one.
 * [id] selects which rendering is updated.
 */
class ConversationScreenRenderingFunction(
    val context: Context,
    val screenView: ConversationScreenView,
    val id: Int,
) : (Any) -> Any {

    /**
     * Same as the primary constructor with context and screenView swapped.
     */
    constructor(screenView: ConversationScreenView, context: Context, id: Int) : this(context, screenView, id)

    override fun invoke(p1: Any): Any =
        when (id) {
            0 -> {
                val state = p1 as BottomSheetState
                state.copy(
                    context.getString(R.string.zuia_attachment_permissions_rationale),
                    context.getString(R.string.zuia_settings),
                    screenView.rendering.state.bottomSheetVisible,
                    ContextCompat.getColor(context, R.color.zma_color_bottom_sheet_background),
                    ContextCompat.getColor(context, R.color.zma_color_bottom_sheet_error_text),
                    ContextCompat.getColor(context, R.color.zma_color_bottom_sheet_action_text),
                )
            }
            1 -> {
                val bottomSheetRendering = p1 as BottomSheetRendering
                // Start from the current rendering, then apply the screen's callbacks and state
                val builder = RenderingBuilder(5)
                builder.onActionClicked = bottomSheetRendering.onActionClicked
                builder.onDismissed = bottomSheetRendering.onDismissed
                builder.state = bottomSheetRendering.state
                // These replace the callbacks copied just above; of the input, only its state is
                // carried on, as the base for the id-0 mapping.
                builder.onActionClicked = screenView.rendering.onBottomSheetActionClicked
                builder.onDismissed = screenView.rendering.onBottomSheetDismissed
                builder.state = ConversationScreenRenderingFunction(context, screenView, 0)
                    .invoke(builder.state as BottomSheetState) as BottomSheetState
                BottomSheetRendering(builder)
            }
            2 -> {
                val retryErrorRendering = p1 as RetryErrorRendering
                val errorMessage = context.getString(UiAndroidR.string.zuia_load_more_messages_failed_to_load)
                val builder = retryErrorRendering.toBuilder()
                // Only failedRetryText changes; the rest of the retry state is kept.
                builder.updateState { state -> state.copy(failedRetryText = errorMessage) }
                // The lambda reads screenView.rendering when clicked, so it uses the rendering
                // current at that moment rather than at build time.
                builder.onButtonClicked = { screenView.rendering.onRetryLoadMoreClicked() }
                RetryErrorRendering(builder)
            }
            else -> {
                val buttonBannerRendering = p1 as ButtonBannerRendering
                // The postback error text is wrapped in bold tags inside the localized message,
                // then parsed as compact HTML so it shows in bold.
                val errorBannerMessage: Spanned = HtmlCompat.fromHtml(
                    context.getString(
                        R.string.zuia_postback_error_banner_message,
                        "<b>${screenView.rendering.state.postbackErrorText}</b>",
                    ),
                    HtmlCompat.FROM_HTML_MODE_COMPACT,
                )
                val builder = buttonBannerRendering.toBuilder()
                builder.updateState { state -> state.copy(message = errorBannerMessage) }
                builder.onDismissed = { screenView.rendering.onPostbackBannerDismissed() }
                ButtonBannerRendering(builder)
            }
        }
}
