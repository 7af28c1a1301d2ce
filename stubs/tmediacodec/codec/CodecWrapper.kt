// Stands in for ThumbPlayer's reusable codec wrapper (Tencent's player SDK, not served): what the
// codec pools (plugin/bridge/DispatchHandler kind 3) ask of a codec.
package codec

import reuse.ReuseResult

interface CodecWrapper {
    val released: Boolean
    var missCount: Int
    val listener: Listener?

    /** Whether this codec can decode the given format, and how. */
    fun canReuse(format: CodecFormat): ReuseResult

    fun start()

    fun release()

    /** Told when its codec moves between the pools. */
    interface Listener {
        fun onTransToKeepPool()
    }
}
