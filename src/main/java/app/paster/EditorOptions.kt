package app.paster

import android.content.Context

/**
 * Null fields mean unset; only locked starts with a concrete value.
 */
class EditorOptions(val context: Context) {
    var minSize: Int? = null
    var maxSize: Int? = null
    var locked: Boolean = false
    var snapEnabled: Boolean? = null
    var rotateEnabled: Boolean? = null

}
