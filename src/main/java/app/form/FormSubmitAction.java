/*
 * Applies a field move in a form: calls FormView.c with position and focusIndex and hands the
 * field at that position, if any, to FormView.e. When no DisplayedField was supplied, it also
 * reports a new one for that position through the form rendering's displayed-fields callback,
 * together with the form id.
 */
package app.form;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import zendesk.ui.android.conversation.form.DisplayedField;
import zendesk.ui.android.conversation.form.FieldView;
import zendesk.ui.android.conversation.form.FormView;

public final class FormSubmitAction implements Function0 {

    public final DisplayedField field;

    public final int position;

    public final FormView formView;

    public final int focusIndex;

    public FormSubmitAction(FormView formView, int position, DisplayedField displayedField, int focusIndex) {
        this.formView = formView;
        this.position = position;
        this.field = displayedField;
        this.focusIndex = focusIndex;
    }

    @Override
    public final Object invoke() {
        FormView formView = this.formView;
        int position = this.position;
        FormView.c(formView, position, this.focusIndex);
        // getOrNull returns null for an out-of-range position, which skips FormView.e.
        FieldView fieldView = CollectionsKt.getOrNull(formView.f, position);
        if (fieldView != null) {
            FormView.e(fieldView);
        }
        FormRendering config = formView.a;
        String str = config.getFormId();
        // A supplied field means nothing is reported; otherwise the new DisplayedField carries
        // this position and a null second value.
        if (this.field == null) {
            config.getOnFormDisplayedFieldsChanged().invoke(new DisplayedField(position, null), str);
        }
        return Unit.INSTANCE;
    }
}
