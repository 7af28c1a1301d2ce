package visitors

import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.resolve.constants.ClassLiteralValue

/** Visits the arguments of one annotation read from a binary class (app/bridge ConversationBridge kind 13). */
interface ArgumentReader {
    fun visitConstant(name: Name?, Field: Any?)

    fun visitValue(name: Name?, value: ClassLiteralValue)

    fun visitAnnotation(classId: ClassId, type: Name?): ArgumentReader?

    fun visitEnumValue(name: Name?, enumClassId: ClassId, enumEntryName: Name)

    fun visitArrayValue(name: Name?): ArrayReader?

    fun complete()
}
