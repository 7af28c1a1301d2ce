package app.form;

import android.view.View;
import android.widget.AdapterView;

import zendesk.ui.android.conversation.form.FieldView;

/**
 * Turns a tap on a dropdown row into a selection on the field view.
 */
public final class FieldItemClickListener implements AdapterView.OnItemClickListener {

    public final SelectField adapter;

    public final FieldView fieldView;

    public final SelectionListener callback;

    public FieldItemClickListener(FieldView fieldView, SelectField selectField, SelectionListener selectionListener) {
        this.adapter = selectField;
        this.fieldView = fieldView;
        this.callback = selectionListener;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        SelectField adapter = this.adapter;
        // The position indexes the adapter's options directly, so the row order must match the
        // option order.
        SelectOption option = (SelectOption) adapter.getOptions().get(position);
        this.fieldView.h(option, adapter, this.callback);
    }
}
