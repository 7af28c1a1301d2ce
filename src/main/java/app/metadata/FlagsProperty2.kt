/*
 * Reads and writes FlaggedNode's integer flags through a mutable property reference; set accepts
 * any Number and truncates it to Int.
 */
package app.metadata

import declarations.FlaggedNode
import kotlin.jvm.internal.MutablePropertyReference1Impl

object FlagsProperty2 : MutablePropertyReference1Impl(FlaggedNode::class.java, "flags", "getFlags\$kotlin_metadata()I", 0) {
    override fun get(receiver: Any?): Any? = (receiver as FlaggedNode).flags

    override fun set(receiver: Any?, value: Any?) {
        (receiver as FlaggedNode).flags = (value as Number).toInt()
    }
}
