/*
 * Exposes ZoomState's integer flags as a mutable property reference; get casts the receiver, and
 * set stores any Number as an Int.
 */
package app.metadata

import declarations.ZoomState
import kotlin.jvm.internal.MutablePropertyReference1Impl

object FlagsProperty6 : MutablePropertyReference1Impl(ZoomState::class.java, "flags", "getFlags\$kotlin_metadata()I", 0) {
    override fun get(receiver: Any?): Any? = (receiver as ZoomState).flags

    override fun set(receiver: Any?, value: Any?) {
        (receiver as ZoomState).flags = (value as Number).toInt()
    }
}
