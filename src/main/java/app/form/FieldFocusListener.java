/*
 * Forwards focus changes on a form field to the field model's focus callback, then calls
 * FieldView.g on the view. One listener class serves two field kinds, picked by the kind number
 * given at construction, so the holder passed in must match that kind.
 */
package app.form;

import android.view.View;

import zendesk.ui.android.conversation.form.FieldView;

public final class FieldFocusListener implements View.OnFocusChangeListener {
    /**
     * 0 for a text field; any other value means a select field.
     */
    public final int kind;

    public final FieldHolder holder;

    public final FieldView fieldView;

    public FieldFocusListener(FieldHolder fieldHolder, FieldView fieldView, int kind) {
        this.kind = kind;
        this.holder = fieldHolder;
        this.fieldView = fieldView;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        int kind = this.kind;
        FieldView fieldView = this.fieldView;
        FieldHolder holder = this.holder;
        // Kind 0 expects a TextField, any other kind a SelectFieldRendering. A mismatched
        // holder throws ClassCastException on the first focus change.
        switch (kind) {
            case 0: {
                TextField textField = (TextField) holder;
                textField.getOnFieldFocusChanged().invoke(Boolean.valueOf(hasFocus));
                // Runs on both gaining and losing focus, always after the model callback has seen
                // the new state.
                FieldView.g(fieldView);
                return;
            }
            default: {
                SelectFieldRendering inputField = (SelectFieldRendering) holder;
                inputField.getOnFieldFocusChanged().invoke(Boolean.valueOf(hasFocus));
                FieldView.g(fieldView);
                return;
            }
        }
    }
}
