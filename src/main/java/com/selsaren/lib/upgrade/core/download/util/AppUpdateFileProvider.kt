package com.selsaren.lib.upgrade.core.download.util

import androidx.core.content.FileProvider

/**
 * 应用更新下载文件共享用的 FileProvider。
 */
class AppUpdateFileProvider : FileProvider()
