// Stands in for kotlinx.serialization's cache of parametrized serializers (internal in the served
// library): the cache interface, the entry per class and the key per type argument.
package plugin.bridge

import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KClass
import kotlin.reflect.KType

interface ParametrizedCache {
    fun getOrCompute(key: KClass<*>, types: ArrayList<KType>): Any?
}

/** The results computed for one class, by its type arguments. */
class CacheEntry {
    val serializers = ConcurrentHashMap<List<TypeKey>, Any>()
}

/** A type argument as a key: equal when the types are. */
data class TypeKey(val type: KType)
