/*
 * Handles the result of an update check that the user started. UpdateHelper's dialog is dismissed
 * first. A null result becomes an unstable-network toast, and any other result goes to
 * UpdateHelper with showNewerToast set to true.
 */
package com.selsaren.lib.upgrade.core.api

import android.content.Context
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.StringUtils
import com.selsaren.lib.upgrade.core.R
import app.lifecycle.OperationBase
import app.lifecycle.ToastRequest

internal suspend fun manualCheckUpdateTask(
    result: UpdateVersionInfo?,
    context: Context
) {
    UpdateHelper.dismissDialog()

    if (result == null) {
        LogUtils.e("checkUpdateVersionManually 响应体为空")

        val networkUnstable = StringUtils.getString(R.string.current_network_unstable)

        OperationBase.showToast(
            ToastRequest().apply { message = networkUnstable }
        )

        return
    }

    UpdateHelper.checkAndShowUpdate(
        result,
        context,
        showNewerToast = true
    )
}
