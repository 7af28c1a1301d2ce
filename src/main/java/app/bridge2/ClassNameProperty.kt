/*
 * Returns the receiver's runtime simple class name; all constructor arguments go unchanged to the
 * superclass.
 */
package app.bridge2

import kotlin.jvm.internal.f0_2

class ClassNameProperty(receiver: Any?, owner: Class<Any?>?, name: String?, signature: String?, flags: Int) : f0_2(receiver, owner, name, signature, flags) {
    override fun get(): Any {
        return receiver.javaClass.simpleName
    }
}
