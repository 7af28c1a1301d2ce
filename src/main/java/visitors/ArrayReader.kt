package visitors

import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.resolve.constants.ClassLiteralValue

/** Visits the elements of an array argument of an annotation (app/bridge ConversationBridge kind 14). */
interface ArrayReader {
    fun addValue(instance: Any?)

    fun addValueArgument(value: ClassLiteralValue)

    fun addEnumValue(enumClassId: ClassId, enumEntryName: Name)

    fun createNestedClass(classId: ClassId): ArgumentReader

    fun complete()
}
