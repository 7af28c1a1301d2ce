/*
 * Base for data-binding dialog fragments: a subclass supplies a layout id, onCreateView inflates
 * it into mDatabind with the fragment as lifecycle owner, and onDismiss hands the event to an
 * optional listener after the default handling.
 */
package com.selsaren.client.base.widget.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import com.selsaren.client.base.R

abstract class BaseDialog<T : ViewDataBinding> : DialogFragment() {
    /**
     * Assigned only in onCreateView, so reading it before the view exists throws because it is
     * lateinit.
     */
    lateinit var mDatabind: T
    private var dismissListener: DialogInterface.OnDismissListener? = null

    abstract fun getLayoutId(): Int

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applies the shared dialog theme before the dialog itself is built.
        setStyle(STYLE_NORMAL, R.style.WinningDialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment attaches the returned root itself.
        mDatabind = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        mDatabind.setLifecycleOwner(this)
        val root = mDatabind.getRoot()
        return root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissListener?.onDismiss(dialog)
    }

    fun setOnDismissListener(listener: DialogInterface.OnDismissListener?) {
        dismissListener = listener
    }
}
