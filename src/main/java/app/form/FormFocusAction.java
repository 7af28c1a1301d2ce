/*
 * Moves focus within a form. When hasFocus is set, it first clears focus from the field at
 * nextIndex, then calls FormView.c with index and focusIndex and passes the field at index to
 * FormView.e. Fields are looked up in FormView.f with getOrNull, so an index past either end skips
 * that step instead of throwing.
 */
package app.form;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import zendesk.ui.android.conversation.form.FieldView;
import zendesk.ui.android.conversation.form.FormView;

public final class FormFocusAction implements Function0 {

    public final boolean hasFocus;

    public final int index;

    public final int nextIndex;

    public final int focusIndex;

    public final FormView formView;

    public FormFocusAction(boolean hasFocus, FormView formView, int nextIndex, int index, int focusIndex) {
        this.hasFocus = hasFocus;
        this.formView = formView;
        this.nextIndex = nextIndex;
        this.index = index;
        this.focusIndex = focusIndex;
    }

    @Override
    public final Object invoke() {
        FormView formView = this.formView;
        ArrayList fields = formView.f;
        // Clearing first lets the old field give up focus before the new index is applied.
        if (this.hasFocus) {
            FieldView fieldView = (FieldView) CollectionsKt.getOrNull(fields, this.nextIndex);
            if (fieldView != null) {
                fieldView.clearFocus();
            }
        }
        int index = this.index;
        FormView.c(formView, index, this.focusIndex);
        Unit unit = Unit.INSTANCE;
        // Looked up after FormView.c has run; a negative or too-large index gives null and skips
        // FormView.e.
        FieldView fieldView2 = (FieldView) CollectionsKt.getOrNull(fields, index);
        if (fieldView2 != null) {
            FormView.e(fieldView2);
        }
        return Unit.INSTANCE;
    }
}
