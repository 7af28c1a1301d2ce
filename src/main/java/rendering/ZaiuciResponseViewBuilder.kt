package rendering

/**
 * Builds the rendering of a form response view or of one of its rows: [response] holds the
 * FormResponseState or FieldResponseState being built. The Int constructor leaves it unset.
 */
class ZaiuciResponseViewBuilder(@Suppress("UNUSED_PARAMETER") marker: Int) {
    var response: Any? = null
}
