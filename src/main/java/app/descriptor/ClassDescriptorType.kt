/*
 * Wraps a descriptor as a TypeProvider whose getType delegates to it; equality and hashing use the
 * descriptor, so wrappers of equal descriptors compare equal.
 */
package app.descriptor

import lf.b0_2
import rd.f_2

class ClassDescriptorType(classDescriptor: f_2) : TypeProvider {
    val descriptor: f_2 = classDescriptor

    override fun getType(): b0_2 {
        return descriptor.h()
    }

    override fun equals(other: Any?): Boolean {
        return other is ClassDescriptorType && descriptor == other.descriptor
    }

    override fun hashCode(): Int {
        return descriptor.hashCode()
    }

    override fun toString(): String {
        return "Class{${getType()}}"
    }
}
