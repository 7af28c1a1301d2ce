package com.selsaren.lib.mvvm

import androidx.lifecycle.lifecycleScope
import com.selsaren.client.base.widget.LoadingDialog
import kotlinx.coroutines.launch

// Shows the loading dialog, creating it on first use.
fun BaseActivity<*, *>.showActivityDialog() {
    // Runs on the main thread via lifecycleScope and is cancelled once the activity is destroyed.
    lifecycleScope.launch {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(this@showActivityDialog)
        }
        loadingDialog!!.show()
    }
}
