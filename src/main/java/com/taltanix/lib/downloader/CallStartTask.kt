/*
 * Runnable that relays a call's start to the owner's listener: task type 0 reports connect start,
 * any other value call start.
 */
package com.taltanix.lib.downloader


class CallStartTask(val owner: DefaultEventListener, val call: Call2, val taskType: Int) : Runnable {
    override fun run() {
        when (taskType) {
            0 -> (owner.callListener as CallListener2).onConnectStart(call)
            else -> (owner.callListener as CallListener2).onCallStart(call)
        }
    }
}
