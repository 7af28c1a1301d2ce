package com.selsaren.lib.mvi

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * Holds a ViewBinding made by the subclass for the lifetime of one view. The binding is null
 * before onCreateView and after onDestroyView.
 */
abstract class BaseVBFragment<VB : ViewBinding> : Fragment() {

    var binding: VB? = null

    /**
     * Called on every onCreateView, and it gets no inflater or container.
     */
    abstract fun createBinding(): VB

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = createBinding()
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so a fragment kept alive without a view does not hold on to the old views.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }
}
