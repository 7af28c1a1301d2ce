package com.selsaren.client.base.widget

import android.view.View
import android.widget.EditText

/**
 * A click listener whose kind picks the role; the one named, 0, is DecodeTextInputLayout's end
 * icon, which clears the field.
 */
class EditTextClickListener(val editText: EditText, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        editText.setText("")
    }
}
