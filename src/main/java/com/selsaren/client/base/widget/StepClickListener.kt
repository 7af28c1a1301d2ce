package com.selsaren.client.base.widget

import android.view.View
import java.math.BigDecimal

/**
 * The start icon (0) takes one minStep off the number, the end icon (any other) adds one.
 */
class StepClickListener(val layout: DecodeNumberInputLayout, val index: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        val number = BigDecimal(layout.getNumber())
        val stepped = if (index == 0) number - layout.getMinStep() else number + layout.getMinStep()
        layout.setText(stepped.toPlainString())
    }
}
