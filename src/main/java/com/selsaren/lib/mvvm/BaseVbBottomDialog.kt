/*
 * Bottom dialog with view binding: the binding exists only between onCreateView and onDestroyView,
 * and initViews runs once the view is created.
 */
package com.selsaren.lib.mvvm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.selsaren.client.base.widget.BaseBottomDialog

abstract class BaseVbBottomDialog<VB : ViewBinding> : BaseBottomDialog() {

    /**
     * Null outside the view's lifetime. It is cleared in onDestroyView so the destroyed view is
     * not retained.
     */
    protected var binding: VB? = null

    protected abstract fun createBinding(): VB


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = createBinding()
        // The binding was just assigned, so !! cannot see null here.
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreateView, so the binding is set.
        initViews()
    }

    protected abstract fun initViews()

}
