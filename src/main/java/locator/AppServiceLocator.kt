package locator

import com.selsaren.business.live.LiveContextProvider

/**
 * The live module's hooks, filled by LiveInitializer at start: its context, what leaves the live
 * (run at logout), what enters picture-in-picture when an activity is left (listener), and what
 * follows an activity's picture-in-picture change (callback).
 */
object AppServiceLocator {
    @Volatile @JvmField var contextProvider: LiveContextProvider? = null
    @Volatile @JvmField var handler: (() -> Any?)? = null
    @Volatile @JvmField var listener: ((Any?) -> Any?)? = null
    @Volatile @JvmField var callback: ((Any?, Any?) -> Any?)? = null
}
