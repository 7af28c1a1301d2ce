/*
 * Runs the form submit action when the keyboard's Next action fires and FormView.d returns true.
 */
package app.form;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import zendesk.ui.android.conversation.form.FormView;

public final class FormEditorActionListener implements TextView.OnEditorActionListener {
    public final FormSubmitAction submitAction;

    public final FormView formView;

    public FormEditorActionListener(FormView formView, FormSubmitAction formSubmitAction) {
        this.formView = formView;
        this.submitAction = formSubmitAction;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // Short-circuit evaluation means FormView.d is only consulted for IME_ACTION_NEXT; other
        // actions do nothing.
        if (i == EditorInfo.IME_ACTION_NEXT && this.formView.d()) {
            this.submitAction.invoke();
        }
        // Returning false leaves the event unconsumed, so the default editor handling still runs.
        return false;
    }
}
