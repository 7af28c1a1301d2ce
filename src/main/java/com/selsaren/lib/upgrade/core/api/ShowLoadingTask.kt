/*
 * Shows the loading dialog only if the 400 ms delay passes without the caller cancelling, and only
 * over a top activity that is neither finishing nor destroyed.
 */
package com.selsaren.lib.upgrade.core.api

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.selsaren.client.base.widget.LoadingDialog
import kotlinx.coroutines.delay

/**
 * 显示加载提示
 */
internal suspend fun showLoadingTask() {
    // 只有超过400ms仍未被取消，才显示加载弹窗
    delay(400)

    val topActivity = ActivityUtils.getTopActivity()

    if (topActivity == null || topActivity.isFinishing || topActivity.isDestroyed) {
        return
    }

    UpdateHelper.dismissDialog()

    val loadingDialog = LoadingDialog(topActivity)

    runCatching {
        loadingDialog.show()
    }.onFailure { e ->
        LogUtils.e("加载态显示失败", e)
    }

    // The dialog is stored even if show failed, so a later dismissDialog still has this dialog to
    // close.
    UpdateHelper.currentDialog = loadingDialog
}
