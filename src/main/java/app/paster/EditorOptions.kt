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

    /**
     * The host window's system bar look, saved while the editor is attached.
     */
    var isSaved = false
    var savedStatusBarColor: Int? = null
    var savedNavigationBarColor: Int? = null
    var savedLightStatusBars: Boolean? = null
    var savedLightNavigationBars: Boolean? = null

}
