// Stand-in for DoKit (io.github.didi.dokit:dokitx): its AAR is served but its dependencies
// (volley, Android-SpinKit) are not. Only the members the project calls: the builder keeps the
// custom kits and initialises each; there is no floating panel.
package com.didichuxing.doraemonkit

import android.app.Application
import com.didichuxing.doraemonkit.kit.AbstractKit

object DoKit {
    /** The custom kits of the last build, in the order given. */
    var customKits: List<AbstractKit> = emptyList()
        private set

    class Builder(private val application: Application) {
        private var kits: List<AbstractKit> = emptyList()

        fun customKits(kits: List<AbstractKit>): Builder {
            this.kits = kits
            return this
        }

        fun build() {
            customKits = kits
            kits.forEach { it.onAppInit(application) }
        }
    }
}
