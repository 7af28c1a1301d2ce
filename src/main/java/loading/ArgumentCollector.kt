package loading

import visitors.ArgumentReader

/**
 * Collects the arguments of one annotation being loaded: [arguments] by name, and on completion the
 * annotation of [annotationClass] is added to [results]. [loader] made it for [annotationClassId].
 */
abstract class ArgumentCollector : ArgumentReader {
    abstract val annotationClass: Any?
    abstract val arguments: Any?
    abstract val loader: Any?
    abstract val annotationClassId: Any?
    abstract val results: Any?
}
