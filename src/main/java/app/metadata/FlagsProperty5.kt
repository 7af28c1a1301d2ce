/*
 * Gives reflective get and set access to FlaggedEntry's integer flags; set converts any Number
 * value to Int before storing it.
 */
package app.metadata

import declarations.FlaggedEntry
import kotlin.jvm.internal.MutablePropertyReference1Impl

object FlagsProperty5 : MutablePropertyReference1Impl(FlaggedEntry::class.java, "flags", "getFlags\$kotlin_metadata()I", 0) {
    override fun get(receiver: Any?): Any? = (receiver as FlaggedEntry).flags

    override fun set(receiver: Any?, value: Any?) {
        (receiver as FlaggedEntry).flags = (value as Number).toInt()
    }
}
