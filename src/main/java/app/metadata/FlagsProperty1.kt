/*
 * Exposes TotpSecretMessage's integer flags as a mutable property reference: get casts the
 * receiver, and set accepts any Number and stores it as Int.
 */
package app.metadata

import declarations.TotpSecretMessage
import kotlin.jvm.internal.MutablePropertyReference1Impl

object FlagsProperty1 : MutablePropertyReference1Impl(TotpSecretMessage::class.java, "flags", "getFlags\$kotlin_metadata()I", 0) {
    override fun get(receiver: Any?): Any? = (receiver as TotpSecretMessage).flags

    override fun set(receiver: Any?, value: Any?) {
        (receiver as TotpSecretMessage).flags = (value as Number).toInt()
    }
}
