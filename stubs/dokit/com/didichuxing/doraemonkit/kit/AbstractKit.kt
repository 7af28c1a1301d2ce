// Stand-in for DoKit's AbstractKit (io.github.didi.dokit:dokitx, not usable here; see DoKit.kt):
// a debug-panel entry with an icon, a name and a click action.
package com.didichuxing.doraemonkit.kit

import android.app.Activity
import android.content.Context

abstract class AbstractKit {
    abstract val icon: Int
    abstract val name: Int

    open fun onAppInit(context: Context) {}

    /** Returns true when the click was handled. */
    open fun onClickWithReturn(activity: Activity): Boolean = false
}
