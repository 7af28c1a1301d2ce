package types

import java.util.Collections
import kotlin.reflect.jvm.internal.impl.protobuf.m0
import proto.AuthResultMapper
import proto.Type
import proto.TypeBuilder

/**
 * Provides access to a type table: a list of Type messages indexed by integer.
 * When the table names a starting index, every type from that index on is
 * rebuilt with its flag set.
 */
class TypeList {
    val types: List<Type>

    constructor(translators: List<Type>) {
        types = translators
    }

    fun getType(index: Int): Type {
        return types[index]
    }

    constructor(types: ArrayList<Type>) {
        this.types = Collections.unmodifiableList(types)
    }

    constructor(typeTable: AuthResultMapper) {
        var types: List<Type> = typeTable.getTypeList()
        // Without a flagged index the table's list is kept as given. With index 2 over five types,
        // entries 0 and 1 stay as they are and entries 2, 3 and 4 are rebuilt.
        if (typeTable.hasFirstFlaggedIndex()) {
            val firstExplicitlyListedTypeIndex: Int = typeTable.getFirstFlaggedIndex()
            val originalTypes: List<Type> = typeTable.getTypeList()
            // Presized to the source count, since each source type adds exactly one entry in the
            // same order.
            types = ArrayList<Type>(originalTypes.size)
            for (i in originalTypes.indices) {
                var type: Type = originalTypes.get(i)

                // From the first flagged index on, rebuild the type with bit 2 and the flag set.
                if (i >= firstExplicitlyListedTypeIndex) {
                    val builder: TypeBuilder = Type.newBuilder(type)

                    // OR only adds the value 2, so bits already set stay. 5 becomes 7, and 2 stays
                    // 2.
                    builder.bits = builder.bits or 2
                    builder.flag = true
                    type = builder.build()

                    // Ensure that we built the type correctly.
                    if (!type.isInitialized()) {
                        throw m0()
                    }
                }
                types.add(type)
            }
        }
        this.types = types
    }
}
