/*
 * Base for data-bound dialog fragments: a subclass names its layout, onCreateView inflates it into
 * mDatabind, and onStart stretches the dialog window to the screen width. A dismiss listener set
 * from outside is called after the fragment's own dismiss handling.
 */
package com.selsaren.plugin_uikit.alert

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import com.selsaren.plugin_uikit.R
import com.blankj.utilcode.util.SizeUtils

abstract class BaseDialog<T : ViewDataBinding> : DialogFragment() {
    /**
     * Assigned only in onCreateView; reading it earlier throws.
     */
    lateinit var mDatabind: T
    var onDismissListener: DialogInterface.OnDismissListener? = null

    @LayoutRes
    protected abstract fun getLayoutId(): Int

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set in onCreate, before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.WinningDialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mDatabind = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        // Makes LiveData used in the layout's bindings follow this fragment's lifecycle.
        mDatabind.setLifecycleOwner(this)
        return mDatabind.getRoot()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissListener?.onDismiss(dialog)
    }

    override fun onStart() {
        super.onStart()
        val win = dialog?.window
        win?.setGravity(Gravity.CENTER) //设置居中
        // Leaves a 24dp gap on each side of the full-width window.
        win?.decorView?.setPadding(SizeUtils.dp2px(24f), 0, SizeUtils.dp2px(24f), 0)
        //获取窗口属性
        val params = win!!.attributes
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        params.horizontalMargin = 0f // 水平边距
        win.attributes = params
        // The non-null assertion throws if the fragment is no longer attached to an activity.
        win.decorView.minimumWidth =
            activity?.resources?.displayMetrics?.widthPixels!!
    }
}
