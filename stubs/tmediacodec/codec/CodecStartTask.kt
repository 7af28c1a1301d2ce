// Stands in for ThumbPlayer's codec task (Tencent's player SDK, not served); kind 1 starts a codec
// that moved to the running pool.
package codec

class CodecStartTask(private val wrapper: CodecWrapper, val kind: Int) : Runnable {
    override fun run() {
        wrapper.start()
    }
}
