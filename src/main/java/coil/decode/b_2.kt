package coil.decode

import okio.Buffer
import okio.ForwardingSource
import okio.Source

/**
 * A source that reports the byte count of every read (-1 at the end) to onRead.
 */
class b_2(delegate: Source, private val onRead: (Long) -> Unit) : ForwardingSource(delegate) {
    override fun read(sink: Buffer, byteCount: Long): Long {
        val read = super.read(sink, byteCount)
        onRead(read)
        return read
    }
}
