package livebridge

import com.selsaren.business.live.LiveContextProvider
import locator.AppServiceLocator
import xyz.lanreria.audioplayers.player.i_2

/** The sampleapp/live channel's two ends on the native side. */
object LiveBridge {
    /** Calls to the Dart side; set when the main engine registers sampleapp/live. */
    @Volatile @JvmField var eventSender: i_2? = null

    /** The live module, once LiveInitializer has run; without it the channel's live calls answer empty. */
    val liveService: LiveContextProvider? get() = AppServiceLocator.contextProvider

    /**
     * Sends an analytics event to the Dart side (moved here from the AppHelper grab-bag). Does
     * nothing while eventSender is null, and a failure never reaches the caller.
     */
    @JvmStatic fun trackLiveEvent(name: String, params: Map<*, *>) {
        try {
            eventSender?.e("trackLiveEvent", mapOf("name" to name, "params" to params), { }, { _, _ -> })
        } catch (e: Throwable) {
            e.message
        }
    }

    /**
     * Drops pairs whose value is null or an empty string; blank strings are kept. On duplicate
     * keys the last kept pair wins, so ("a" to "", "b" to 1, "b" to 2) gives {b=2}.
     */
    @JvmStatic fun mapOfNonEmptyPairs(vararg pairs: Pair<String,Any?>): Map<String,Any> {
        return pairs.mapNotNull { (key, value) ->
            if (value == null || value is String && value.isEmpty()) {
                null
            } else {
                key to value
            }
        }.toMap()
    }
}
