// Stand-in for DoKit (io.github.didi.dokit:dokitx): its AAR is served but its dependencies
// (volley, Android-SpinKit) are not. Only the members the project calls: the builder keeps the
// custom kits and initialises each; in place of DoKit's floating panel, every Activity created
// after the build shows the kits in a plain list (each kit's name), and a tap on one runs its click.
package com.didichuxing.doraemonkit

import android.app.Activity
import android.app.Application
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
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
            application.registerActivityLifecycleCallbacks(KitList(kits))
        }
    }

    private class KitList(private val kits: List<AbstractKit>) : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            val list = LinearLayout(activity).apply {
                orientation = LinearLayout.VERTICAL
                setBackgroundColor(Color.LTGRAY)
            }
            for (kit in kits) {
                list.addView(TextView(activity).apply {
                    text = activity.getString(kit.name)
                    setTextColor(Color.BLACK)
                    setPadding(24, 12, 24, 12)
                    setOnClickListener { kit.onClickWithReturn(activity) }
                })
            }
            (activity.window.decorView as ViewGroup).addView(
                list, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM)
            )
        }

        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityResumed(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    }
}
