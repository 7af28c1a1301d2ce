/*
 * A bottom sheet dialog that shows the date-time picker library's layout on a transparent sheet,
 * opens fully expanded, and closes when cancel or submit is tapped. The constructor is protected,
 * so only this class and its subclasses can create it. The divider and border views are cached in
 * fields, and sheetBehavior is exposed to subclasses.
 */
package com.selsaren.client.base.widget.dialog

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.loper7.date_time_picker.DateTimePicker
import com.loper7.date_time_picker.R

open class DatePickerDialog protected constructor(context: Context): BottomSheetDialog(context), View.OnClickListener {
    private var dividerTop: View? = null
    private var dividerBottom: View? = null
    private var selectBorder: View? = null
    protected var sheetBehavior: BottomSheetBehavior<*>? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        // BottomSheetDialog wraps the content in its design_bottom_sheet container. That container
        // is looked up below, and the !! throws if it is missing.
        setContentView(R.layout.dt_dialog_time_picker)
        super.onCreate(savedInstanceState)
        val bottomSheet = delegate.findViewById<FrameLayout>(R.id.design_bottom_sheet)
        bottomSheet!!.setBackgroundColor(Color.TRANSPARENT)
        val cancelView = findViewById<TextView>(R.id.dialog_cancel)
        val submitView = findViewById<TextView>(R.id.dialog_submit)
        val dateTimePicker = findViewById<DateTimePicker>(R.id.dateTimePicker)
        val titleView = findViewById<TextView>(R.id.tv_title)
        val todayView = findViewById<TextView>(R.id.btn_today)
        val chooseDateView = findViewById<TextView>(R.id.tv_choose_date)
        val goBackView = findViewById<TextView>(R.id.tv_go_back)
        val nowLayout = findViewById<LinearLayout>(R.id.linear_now)
        val bgLayout = findViewById<LinearLayout>(R.id.linear_bg)
        dividerTop = findViewById(R.id.divider_top)
        dividerBottom = findViewById(R.id.divider_bottom)
        selectBorder = findViewById(R.id.dialog_select_border)

        // Hideable lets the user drag the sheet down to hide it.
        sheetBehavior = BottomSheetBehavior.from(bottomSheet)
        sheetBehavior?.setHideable(true)
        cancelView?.setOnClickListener(this)
        submitView?.setOnClickListener(this)
    }

    override fun onStart() {
        super.onStart()
        // Forced to expanded on every start, so the sheet opens at full height rather than at its
        // peek height.
        sheetBehavior?.setState(BottomSheetBehavior.STATE_EXPANDED)
    }

    /**
     * Any click that reaches this listener dismisses the dialog, whichever view it came from.
     */
    override fun onClick(v: View) {
        dismiss()
        when (v.id) {
            else -> dismiss()
        }
    }
}
