/*
 * Runnable that reports a call's outcome to the owner's listener: task type 0 signals failure, any
 * other value signals the end.
 */
package com.taltanix.lib.downloader

import com.taltanix.lib.downloader.internal.core.DefaultDownloadCall

class CallEventTask(val owner: DefaultEventListener, val call: DefaultDownloadCall, val taskType: Int) : Runnable {
    override fun run() {
        when (taskType) {
            0 -> (owner.callListener as CallListener2).onCallFailed(call)
            else -> (owner.callListener as CallListener2).onCallEnd(call)
        }
    }
}
