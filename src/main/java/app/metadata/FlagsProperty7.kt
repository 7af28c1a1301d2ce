/*
 * Reads and writes FlaggedItem's integer flags through a mutable property reference; a non-Number
 * value fails the cast in set.
 */
package app.metadata

import declarations.FlaggedItem
import kotlin.jvm.internal.MutablePropertyReference1Impl

object FlagsProperty7 : MutablePropertyReference1Impl(FlaggedItem::class.java, "flags", "getFlags\$kotlin_metadata()I", 0) {
    override fun get(receiver: Any?): Any? = (receiver as FlaggedItem).flags

    override fun set(receiver: Any?, value: Any?) {
        (receiver as FlaggedItem).flags = (value as Number).toInt()
    }
}
