/*
 * Runs a MuxerController action on its handler: kind 0 stops once, releasing the muxer and
 * reporting failure, and any other kind runs one drain pass.
 */
package transcoder

import java.lang.Runnable

internal class MuxerTask(
    private val owner: MuxerController,
    private val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                if (owner.stopped) return
                owner.stopped = true
                owner.releaseMuxer()
                owner.callback?.notifyStatus(false)
                owner.handler?.onFinished()
            }
            1, 2 -> owner.drain()
            else -> owner.drain()
        }
    }
}
