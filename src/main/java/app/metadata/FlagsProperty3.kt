/*
 * Gives AuthResultMapper's integer flags a mutable property reference; both accessors cast the
 * receiver, and set converts any Number value to Int.
 */
package app.metadata

import declarations.AuthResultMapper
import kotlin.jvm.internal.MutablePropertyReference1Impl

object FlagsProperty3 : MutablePropertyReference1Impl(AuthResultMapper::class.java, "flags", "getFlags\$kotlin_metadata()I", 0) {
    override fun get(receiver: Any?): Any? = (receiver as AuthResultMapper).flags

    override fun set(receiver: Any?, value: Any?) {
        (receiver as AuthResultMapper).flags = (value as Number).toInt()
    }
}
