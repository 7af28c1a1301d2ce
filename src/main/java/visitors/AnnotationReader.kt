package visitors

import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement
import kotlin.reflect.jvm.internal.impl.name.ClassId

/** Visits the annotations of one member of a binary class (app/bridge ConversationBridge kind 12). */
interface AnnotationReader {
    fun visitAnnotationArray(classId: ClassId, source: SourceElement): ArgumentReader?

    fun complete()
}
