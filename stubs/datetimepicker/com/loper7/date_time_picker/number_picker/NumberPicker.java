// Stands in for the NumberPicker view of loper7's DateTimePicker library, which is served only
// outside the registries this build reaches.
package com.loper7.date_time_picker.number_picker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A plain view in its place; the project only sets its focusability.
 */
public class NumberPicker extends LinearLayout {
    public NumberPicker(Context context) {
        this(context, null);
    }

    public NumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
