/*
 * Builds the rendering of one form field by copying its template from the form step by step: it
 * applies the form's colors, attaches state, focus and, for choice fields, option and choice
 * callbacks, and pre-fills a displayed value. Each step is a when over TextField,
 * SelectFieldRendering and ChoiceFieldRendering, so any other template ends in an
 * IllegalArgumentException. Each step starts from the previous step's copy, so later callbacks
 * capture the already recolored state. The one shared side effect is writing the normalized state
 * into fieldStates at fieldIndex when a value is pre-filled.
 */
package app.form

import actions.ActionCallback
import callbacks.FocusCallback
import zendesk.ui.android.conversation.form.DisplayedField
import zendesk.ui.android.conversation.form.FormView

/**
 * Styles the field at [fieldIndex] of the [formView], wires its listeners and,
 * when [displayedField] has a value, fills that value in.
 */
internal class FieldValueChangeHandler(
    private val formView: FormView,
    private val fieldIndex: Int,
    private val displayedField: DisplayedField?,
    private val focusIndex: Int,
    private val isLastField: Boolean,
    private val fieldCount: Int,
) : (FieldHolder) -> FieldHolder {

    /**
     * The incoming holder appears only in exception messages; the result is derived from the
     * template at fieldIndex, which must be a valid index into fieldRenderings or the lookup
     * throws.
     */
    override fun invoke(it: FieldHolder): FieldHolder {
        val fieldStates = formView.e
        val currentFieldTemplate = formView.a.fieldRenderings[fieldIndex]
        val formId = formView.a.formId
        val onFormDisplayedFieldsChanged = formView.a.onFormDisplayedFieldsChanged

        // This report happens before any recoloring and whether or not displayedField is set.
        if (currentFieldTemplate is TextField) {
            currentFieldTemplate.state.text?.apply {
                // Only non-null, non-empty text is reported: with text "abc" the callback gets
                // DisplayedField(fieldIndex, "abc") and formId; with "" nothing is called.
                if (isNotEmpty()) {
                    onFormDisplayedFieldsChanged.invoke(
                        DisplayedField(
                            fieldIndex,
                            this
                        ), formId
                    )
                }
            }
        }

        // These colors are read once and applied to all three field kinds.
        val formState = formView.a.state
        val errorColor = formState.onErrorColor
        val borderColor = formState.fieldBorderColor
        val focusedBorderColor = formState.focusedFieldBorderColor
        val backgroundColor = formState.fieldBackgroundColor
        val textColor = formState.inputTextColor
        val labelColor = formState.labelTextColor

        // Every FieldHolder kind has a branch, and another throws. A new kind needs a branch here
        // and in each later when.
        val updateErrorBorderColor = when (currentFieldTemplate) {
            is TextField -> currentFieldTemplate.copy(
                state = currentFieldTemplate.state.copy(
                    onErrorColor = errorColor,
                    borderColor = borderColor,
                    focusedBorderColor = focusedBorderColor,
                    inputTextColor = textColor,
                    labelTextColor = labelColor,
                    inputFieldBackgroundColor = backgroundColor,
                )
            )
            is SelectFieldRendering -> currentFieldTemplate.copy(
                state = currentFieldTemplate.state.copy(
                    onErrorColor = errorColor,
                    borderColor = borderColor,
                    focusedBorderColor = focusedBorderColor,
                    inputTextColor = textColor,
                    labelTextColor = labelColor,
                    inputFieldBackgroundColor = backgroundColor,
                )
            )
            is ChoiceFieldRendering -> currentFieldTemplate.copy(
                state = currentFieldTemplate.state.copy(
                    onErrorColor = errorColor,
                    borderColor = borderColor,
                    focusedBorderColor = focusedBorderColor,
                    inputTextColor = textColor,
                    labelTextColor = labelColor,
                    inputFieldBackgroundColor = backgroundColor,
                )
            )
            else -> throw IllegalArgumentException("not a form field: $it")
        }

        val displayedFieldsChanged = formView.a.onFormDisplayedFieldsChanged
        val currentFormId = formView.a.formId
        // This callback is shared by all three branches below, while each FieldStateCallback gets
        // its own last argument (0, 1 or 2).
        val onFieldChanged = FieldIndexCallback(formView, fieldIndex, 0)
        // Each FieldStateCallback receives the recolored copy, not the original template, along
        // with the display-change callback and formId.
        val updateStateListener = when (updateErrorBorderColor) {
            is TextField -> updateErrorBorderColor.copy(
                onStateChanged = FieldStateCallback(
                    onFieldChanged, updateErrorBorderColor, displayedFieldsChanged, fieldIndex, currentFormId, 0
                )
            )
            is SelectFieldRendering -> updateErrorBorderColor.copy(
                onStateChanged = FieldStateCallback(
                    onFieldChanged, updateErrorBorderColor, displayedFieldsChanged, fieldIndex, currentFormId, 1
                )
            )
            is ChoiceFieldRendering -> updateErrorBorderColor.copy(
                onStateChanged = FieldStateCallback(
                    onFieldChanged, updateErrorBorderColor, displayedFieldsChanged, fieldIndex, currentFormId, 2
                )
            )
            else -> throw IllegalArgumentException("not a form field: $it")
        }

        val onFocusedFieldChanged = FieldIndexCallback(formView, focusIndex, 1)
        // Only choice fields replace onTextChanged; text and select fields pass through unchanged.
        val updateFocusedIndexListener = if (updateStateListener is ChoiceFieldRendering) {
            updateStateListener.copy(onTextChanged = SelectOptionsChangedCallback(onFocusedFieldChanged, updateStateListener))
        } else {
            updateStateListener
        }

        val onFormFocusChanged = formView.a.onFormFocusChanged
        // All kinds wrap the same form-level focus callback and differ only by the constant passed
        // (5, 6 or 7).
        val updateFieldFocusChangedOnEdit = when (updateFocusedIndexListener) {
            is TextField -> updateFocusedIndexListener.copy(
                onFieldFocusChanged = FocusCallback(onFormFocusChanged, 5)
            )
            is SelectFieldRendering -> updateFocusedIndexListener.copy(
                onFieldFocusChanged = FocusCallback(onFormFocusChanged, 6)
            )
            is ChoiceFieldRendering -> updateFocusedIndexListener.copy(
                onFieldFocusChanged = FocusCallback(onFormFocusChanged, 7)
            )
            else -> throw IllegalArgumentException("not a form field: $it")
        }

        // a previously displayed value is filled in and its state stored for the field
        val updateFieldAutoCompleted = if (displayedField != null && displayedField.value != null) {
            // Pre-filling needs both displayedField and its value to be non-null; otherwise the
            // field is returned as is and fieldStates is not written.
            when (updateFieldFocusChangedOnEdit) {
                is TextField -> {
                    val autoCompleted = updateFieldFocusChangedOnEdit.copy(
                        state = updateFieldFocusChangedOnEdit.state.copy(
                            text = displayedField.value
                        )
                    )
                    // The normalize function is applied to the filled state, and the result
                    // replaces any earlier entry at fieldIndex.
                    fieldStates[fieldIndex] = updateFieldFocusChangedOnEdit.normalize.invoke(autoCompleted.state)
                    autoCompleted
                }
                is SelectFieldRendering -> {
                    // For a select field the value goes into email, not text.
                    val autoCompleted = updateFieldFocusChangedOnEdit.copy(
                        state = updateFieldFocusChangedOnEdit.state.copy(
                            email = displayedField.value
                        )
                    )
                    fieldStates[fieldIndex] = updateFieldFocusChangedOnEdit.normalize.invoke(autoCompleted.state)
                    autoCompleted
                }
                is ChoiceFieldRendering -> {
                    val choiceState = updateFieldFocusChangedOnEdit.state
                    // Options are kept only on an exact label match: with labels "Yes" and "No"
                    // and value "No", just "No" remains; a value matching no label leaves an empty
                    // list, and repeated labels are all kept.
                    val autoCompleted = updateFieldFocusChangedOnEdit.copy(
                        state = choiceState.copy(
                            options = choiceState.options.filter { option -> option.label == displayedField.value }
                        )
                    )
                    fieldStates[fieldIndex] = updateFieldFocusChangedOnEdit.normalize.invoke(autoCompleted.state)
                    autoCompleted
                }
                else -> throw IllegalArgumentException("not a form field: $it")
            }
        } else updateFieldFocusChangedOnEdit

        // This action is built for every field but is attached only to choice fields.
        val onChoiceSelected = FormFocusAction(isLastField, formView, fieldIndex, focusIndex, fieldCount)
        if (updateFieldAutoCompleted !is ChoiceFieldRendering) {
            return updateFieldAutoCompleted
        }
        // Only choice fields get onChoiceStateChanged, which runs the focus action above through
        // ActionCallback with constant 29.
        return updateFieldAutoCompleted.copy(onChoiceStateChanged = ActionCallback(onChoiceSelected, 29))
    }
}
