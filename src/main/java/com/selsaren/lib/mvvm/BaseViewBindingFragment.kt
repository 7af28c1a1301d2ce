/*
 * Base fragment for view binding. The binding lives from onCreateView to onDestroyView, and after
 * the view is created, initViews runs and then initListeners.
 */
package com.selsaren.lib.mvvm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

abstract class BaseViewBindingFragment<VB : ViewBinding> : Fragment() {
    /**
     * This is null before onCreateView and after onDestroyView, so access it only while the view
     * exists.
     */
    protected var binding: VB? = null

    abstract fun createBinding(): VB


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = createBinding()

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        // Listeners are attached after initViews, so views set up there already exist.
        initListeners()
    }

    abstract fun initViews()

    abstract fun initListeners()


}
