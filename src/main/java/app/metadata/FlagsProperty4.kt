/*
 * Wraps TranscodeConfig's integer flags as a mutable property reference; a receiver of another
 * type fails the cast, and set stores any Number as Int.
 */
package app.metadata

import declarations.TranscodeConfig
import kotlin.jvm.internal.MutablePropertyReference1Impl

object FlagsProperty4 : MutablePropertyReference1Impl(TranscodeConfig::class.java, "flags", "getFlags\$kotlin_metadata()I", 0) {
    override fun get(receiver: Any?): Any? = (receiver as TranscodeConfig).flags

    override fun set(receiver: Any?, value: Any?) {
        (receiver as TranscodeConfig).flags = (value as Number).toInt()
    }
}
