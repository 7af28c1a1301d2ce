/*
 * Holds a flag field's bit offset and bit width plus a third integer, which is set to 1 when built
 * from a boolean flag field.
 */
package app.metadata

import kotlin.reflect.jvm.internal.impl.metadata.deserialization.Flags.BooleanFlagField
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.Flags.FlagField

class FieldRange(val first: Int, val second: Int, val third: Int) {
    constructor(field: BooleanFlagField) : this(field, 1)

    constructor(field: FlagField<*>, i: Int) : this(field.offset, field.bitWidth, i)
}
