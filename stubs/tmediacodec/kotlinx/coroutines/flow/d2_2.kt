// Stands in for ThumbPlayer's codec wrapper pool (Tencent's player SDK, not served; the tree names
// it under this R8 name): up to maxSize codec wrappers; a wrapper put into a full pool evicts the
// oldest, which is handed to the eviction listener c.
package kotlinx.coroutines.flow

import codec.CodecWrapper
import java.util.concurrent.CopyOnWriteArraySet

class d2_2(private val maxSize: Int, private val name: String) {
    @JvmField
    val e = CopyOnWriteArraySet<CodecWrapper>()
    @JvmField
    var c: ((CodecWrapper) -> Unit)? = null

    fun a(wrapper: CodecWrapper) {
        if (e.size >= maxSize) {
            val oldest = e.first()
            e.remove(oldest)
            c?.invoke(oldest)
        }
        e.add(wrapper)
    }

    fun b(wrapper: CodecWrapper) {
        e.remove(wrapper)
    }

    override fun toString(): String = "$name$e"
}
