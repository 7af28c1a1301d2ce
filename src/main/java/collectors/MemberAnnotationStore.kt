package collectors

import common.AnnotationLoader
import visitors.SignatureKey

/** The annotations of a binary class's members, by signature, as its [loader] reads them. */
class MemberAnnotationStore(val loader: AnnotationLoader) {
    val annotations = HashMap<SignatureKey, MutableList<Any?>>()
}
