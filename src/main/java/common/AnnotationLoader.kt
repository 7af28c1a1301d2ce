package common

import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement
import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.name.Name
import loading.ArgumentCollector

/** Loads annotations from binary classes: each one through an [ArgumentCollector] into a result list. */
abstract class AnnotationLoader {
    abstract fun loadAnnotation(classId: ClassId, source: SourceElement, result: MutableList<Any?>): ArgumentCollector

    /** Like [loadAnnotation], for annotations that are not handled specially. */
    abstract fun loadIfNotSpecial(classId: ClassId, source: SourceElement, result: MutableList<Any?>): ArgumentCollector

    abstract fun isRepeatableContainer(classId: ClassId): Boolean

    /** The constant value of an annotation argument [name] read as [value]. */
    abstract fun createValue(name: Name?, value: Any?): Any?

    companion object {
        @JvmStatic
        fun createValue(loader: AnnotationLoader, name: Name?, value: Any?): Any? = loader.createValue(name, value)
    }
}
