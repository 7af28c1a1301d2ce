/*
 * Runs when the config request fails: it dismisses UpdateHelper's current dialog, then shows the
 * localized unstable-network message as a toast.
 */
package com.selsaren.lib.upgrade.core.api

import com.blankj.utilcode.util.StringUtils
import com.selsaren.lib.upgrade.core.R
import app.lifecycle.OperationBase
import app.lifecycle.ToastRequest

internal suspend fun networkUnstableTipTask() {
    UpdateHelper.dismissDialog()

    val networkUnstable = StringUtils.getString(R.string.current_network_unstable)

    OperationBase.showToast(
        ToastRequest().apply { message = networkUnstable }
    )
}
