/*
 * Turns a list of form elements into a FormRendering. Each text, email or select element becomes
 * the matching form field with its own state and callbacks, and the styling values are gathered
 * into one FormState. The rendering passed to invoke is not read; the result depends only on the
 * constructor's values.
 */
package zendesk.messaging.android.internal.conversationscreen

import android.text.InputType
import app.form.DefaultFormCallback
import app.form.EmailField
import forms.EmailState
import app.form.FormRendering
import app.form.FormState
import app.form.SelectField
import app.form.SelectOption
import forms.SelectState
import app.form.TextField
import app.form.TextFieldState
import app.serialization.Element
import app.serialization.Email
import models.Select
import app.serialization.TextAction
import zendesk.conversationkit.android.internal.ConversationKitCallback
import zendesk.ui.android.conversation.bottomsheet.BottomSheetCallback

/**
 * The styling fields feed FormState, the three handlers and extras pass straight to the result,
 * and maxItems is given to every select option built from an element.
 */
class ConversationItemsMapper(
    val textColor: Int,
    val backgroundColor: Int,
    val linkColor: Int,
    val borderColor: Int,
    val padding: Int,
    val margin: Int,
    val cornerRadius: Int,
    val iconSize: Int,
    val maxWidth: Int,
    val showTimestamps: Boolean,
    val showAvatars: Boolean,
    val items: List<Element>,
    val onLinkClick: (Map<String, Any?>) -> Unit,
    val onRetry: (Map<String, Any?>) -> Unit,
    val onAction: (String, Map<String, Any?>) -> Unit,
    val extras: Map<String, Any>,
    val conversationId: String,
    val maxItems: Int
) : (FormRendering) -> FormRendering {
    /**
     * Everything is built anew on each call, so every invocation yields fresh field states and
     * callbacks.
     */
    override fun invoke(it: FormRendering): FormRendering {
        // The eleven styling values go into FormState in constructor order.
        val formState = FormState(
            textColor,
            backgroundColor,
            linkColor,
            borderColor,
            padding,
            margin,
            cornerRadius,
            iconSize,
            maxWidth,
            showTimestamps,
            showAvatars
        )
        // Fields follow items one for one, so the form keeps the order the elements were given in.
        val builtItems = items.map { item ->
            when (item) {
                is TextAction -> TextField(
                    TextFieldState(item.text, item.minSize, item.maxSize, item.placeholder, item.label, 2016),
                    FormFieldCallback(item, 0),
                    if (item.name == "dataCapture.systemField.requester.name") {
                        // The element named as the requester's name capitalises each word and
                        // turns off suggestions.
                        InputType.TYPE_CLASS_TEXT or
                            InputType.TYPE_TEXT_FLAG_CAP_WORDS or
                            InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
                    } else {
                        // Every other text element capitalises only the start of sentences.
                        InputType.TYPE_CLASS_TEXT or
                            InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
                    },
                    22
                )
                is Email -> EmailField(
                    EmailState(item.email, item.placeholder, item.label, 0, 0, 0, 0, 0, 0),
                    ConversationKitCallback(29),
                    DefaultFormCallback(0),
                    FormFieldCallback(item, 1),
                    DefaultFormCallback(1),
                    33
                )
                is Select -> SelectField(
                    SelectState(
                        item.options.map { option ->
                            SelectOption(option.name, option.label, maxItems)
                        },
                        item.selected.map { option ->
                            SelectOption(option.name, option.label, maxItems)
                        },
                        item.placeholder,
                        item.label,
                        0, 0, 0, 0, 0, 0
                    ),
                    DefaultFormCallback(2),
                    DefaultFormCallback(3),
                    FormFieldCallback(item, 2),
                    DefaultFormCallback(4),
                    BottomSheetCallback(8),
                    176
                )
            }
        }

        // The link, retry and action handlers, extras and conversation id are handed through
        // unchanged alongside the built fields.
        return FormRendering(
            formState,
            builtItems,
            onLinkClick,
            onRetry,
            onAction,
            extras,
            conversationId,
            8
        )
    }
}
