/*
 * Closes the loading indication by delegating to UpdateHelper.dismissDialog.
 */
package com.selsaren.lib.upgrade.core.api

/**
 * 关闭加载提示
 */
internal suspend fun dismissLoadingTask() {
    UpdateHelper.dismissDialog()
}
