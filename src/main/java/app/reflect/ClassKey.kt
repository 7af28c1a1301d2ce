/*
 * Wraps a KClass as a key whose equality and hash depend only on that class.
 */
package app.reflect

import kotlin.reflect.KClass

internal class ClassKey(val klass: KClass<*>) {
    override fun equals(other: Any?): Boolean {
        // Any non-ClassKey argument, including null, compares unequal.
        return (other as? ClassKey)?.klass == this.klass
    }

    override fun hashCode(): Int = klass.hashCode()
    override fun toString(): String = klass.java.name
}
