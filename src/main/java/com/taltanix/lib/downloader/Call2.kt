package com.taltanix.lib.downloader

interface Call2 {
    val request: Request2

    fun cancel()
}
