// Stands in for the DateTimePicker view of loper7's DateTimePicker library, which is served only
// outside the registries this build reaches. Its layout dt_dialog_time_picker is in src/main/res.
package com.loper7.date_time_picker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.DatePicker;
import android.widget.FrameLayout;

/**
 * A date picker view holding the platform's DatePicker.
 */
public class DateTimePicker extends FrameLayout {
    public DateTimePicker(Context context) {
        this(context, null);
    }

    public DateTimePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        addView(new DatePicker(context));
    }
}
