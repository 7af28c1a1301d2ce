package com.selsaren.lib.mvvm

import androidx.lifecycle.lifecycleScope
import com.selsaren.client.base.widget.LoadingDialog
import kotlinx.coroutines.launch

// Shows the loading dialog, creating it on first use.
fun BaseFragment<*, *>.showFragmentDialog() {
    // Uses the fragment's lifecycleScope, not the view's; requireContext throws if the fragment is
    // detached.
    lifecycleScope.launch {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(requireContext())
        }
        loadingDialog!!.show()
    }
}
