/*
 * Wraps FlaggedElement's integer flags as a mutable property reference; both accessors cast the
 * receiver, and set truncates any Number value to Int.
 */
package app.metadata

import declarations.FlaggedElement
import kotlin.jvm.internal.MutablePropertyReference1Impl

object FlagsProperty8 : MutablePropertyReference1Impl(FlaggedElement::class.java, "flags", "getFlags\$kotlin_metadata()I", 0) {
    override fun get(receiver: Any?): Any? = (receiver as FlaggedElement).flags

    override fun set(receiver: Any?, value: Any?) {
        (receiver as FlaggedElement).flags = (value as Number).toInt()
    }
}
