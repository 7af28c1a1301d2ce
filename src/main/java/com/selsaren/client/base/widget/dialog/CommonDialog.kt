/*
 * Shows a title and message read from the EXTRA_TITLE and EXTRA_CONTENT arguments, hiding the
 * title when it is empty. It binds the close, left and right views to CommonDialogClickListener
 * with indexes 0, 1 and 2.
 */
package com.selsaren.client.base.widget.dialog

import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.ClickUtils
import com.selsaren.client.base.R
import com.selsaren.client.base.databinding.DialogCommonViewBinding
import listener.CommonDialogClickListener
import util.nullToEmpty

class CommonDialog : BaseDialog<DialogCommonViewBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.dialog_common_view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // nullToEmpty is applied to possibly missing arguments, and the title check below still
        // treats null and empty alike.
        val title: String? = nullToEmpty(arguments?.getString("EXTRA_TITLE"))
        val content: String? = nullToEmpty(arguments?.getString("EXTRA_CONTENT"))

        mDatabind.tvTitle.apply {
            if (title.isNullOrEmpty()) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
            }
            text = title
        }


        mDatabind.tvContent.setText(content)
        // Single debouncing ignores repeat taps on the same view within the library's default
        // interval, so a quick double tap does not fire twice.
        ClickUtils.applySingleDebouncing(
            mDatabind.ivClose,
            CommonDialogClickListener(
                this,
                0
            )
        )
        ClickUtils.applySingleDebouncing(
            mDatabind.tvLeft,
            CommonDialogClickListener(
                this,
                1
            )
        )
        ClickUtils.applySingleDebouncing(
            mDatabind.tvRight,
            CommonDialogClickListener(
                this,
                2
            )
        )
    }
}
