/*
 * Base for bottom sheet dialogs: a subclass supplies a layout id and initView, which runs right
 * after that layout is inflated and set as the content. On each start, the sheet container is made
 * transparent and padded above the navigation bar. It is sized to its content at full width and
 * opened expanded, with the collapsed state skipped.
 */
package com.selsaren.client.base.widget.dialog

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import androidx.core.view.WindowInsetsCompat

abstract class DecodeBottomDialog protected constructor(context: Context) : BottomSheetDialog(context) {
    internal var contentView: View? = null
    abstract fun getLayoutId(): Int
    abstract fun initView()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated with no parent, so layout attributes on the layout's root are not applied;
        // contentView is non-null from here on.
        contentView = LayoutInflater.from(getContext()).inflate(getLayoutId(), null);
        setContentView(contentView!!)

        // initView can use contentView, because it is set before this call.
        initView()

        // The window fills the screen in both directions, while the sheet inside it is sized in
        // onStart.
        getWindow()?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    override fun onStart() {
        super.onStart()
        val bottomSheet = delegate.findViewById<View>(R.id.design_bottom_sheet)
        bottomSheet?.setBackgroundColor(Color.TRANSPARENT)
        // The !! throws if the container is missing. The listener rewrites the bottom padding each
        // time the insets change.
        ViewCompat.setOnApplyWindowInsetsListener(bottomSheet!!) { v, insets ->
            // Keeps the sheet's content above the navigation bar.
            v.setPadding(v.paddingLeft, v.paddingTop, v.paddingRight, insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom)
            insets
        }
        bottomSheet.layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        bottomSheet.layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
        bottomSheet.requestLayout()
        val behavior = BottomSheetBehavior.from(bottomSheet)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED;
        // The sheet skips the collapsed state when dragged down, and fit-to-contents keeps its
        // expanded height equal to its content.
        behavior.skipCollapsed = true;
        behavior.isFitToContents = true;
    }

    companion object {
        const val defaultValue = 0
    }
}
