/*
 * Turns an item click in a select field's list into a FieldView.h call with the option at that
 * row, the select state and the selection listener.
 */
package app.form;

import android.view.View;
import android.widget.AdapterView;

import zendesk.ui.android.conversation.form.FieldView;

public final class FieldItemClickListener implements AdapterView.OnItemClickListener {

    /**
     * The select state supplies the filtered options that click positions index into.
     */
    public final SelectState adapter;

    public final FieldView fieldView;

    /**
     * Handed unchanged to FieldView.h with each clicked option.
     */
    public final SelectionListener callback;

    public FieldItemClickListener(FieldView fieldView, SelectState selectState, SelectionListener selectionListener) {
        this.adapter = selectState;
        this.fieldView = fieldView;
        this.callback = selectionListener;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        SelectState adapter = this.adapter;
        // The position indexes the adapter's filtered options, the rows it shows.
        SelectOption option = adapter.getFilteredOptions().get(position);
        // An out-of-range position would throw from the list lookup before this call.
        this.fieldView.h(option, adapter, this.callback);
    }
}
