package com.taltanix.lib.downloader

enum class DownloadPriority {
    LOW,
    MIDDLE,
    HIGH,
}
