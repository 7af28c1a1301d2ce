/*
 * Callbacks for a download call: start, connect, response headers and body, byte progress, end and
 * failure. Connect, headers and body have no default, so every implementer must supply them, while
 * the rest default to doing nothing.
 */
package com.taltanix.lib.downloader

import com.taltanix.lib.downloader.internal.core.DefaultDownloadCall

public interface CallListener2 {
    public fun onCallStart(call: Call2): Unit = Unit
    public fun onConnectStart(call: Call2)
    public fun onResponseHeaders(call: Call2, response: DownloadResponse)
    public fun onResponseBody(call: Call2, response: DownloadResponse)
    public fun onBytesProgress(call: DefaultDownloadCall, downloaded: Long, total: Long): Unit = Unit
    public fun onCallEnd(call: DefaultDownloadCall): Unit = Unit
    public fun onCallFailed(call: DefaultDownloadCall): Unit = Unit
}
