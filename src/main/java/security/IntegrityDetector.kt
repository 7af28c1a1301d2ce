package security

import android.content.Context
import app.context.ContextTask
import app.metadata.DeviceProbes
import app.providers.ComponentFactory
import com.selsaren.business.live.LiveCallbackAdapter
import com.selsaren.lib.mvi.ReceiverDispatcher

class IntegrityDetector internal constructor() {

    companion object {
        @JvmStatic
        fun containsAny(text: String?, needles: List<String>): Boolean {
            // Null text never matches. Only the text is lowercased, so needles must already be
            // lowercase.
            val haystack = text?.lowercase() ?: return false
            return needles.any { haystack.contains(it) }
        }
    }

    /**
     * Runs only when the shared checker is first created, so these probes live as long as that
     * checker.
     */
    fun createProbes(context: Context): DeviceProbes {
        return DeviceProbes(
            fileExists = LiveCallbackAdapter(22),
            readText = LiveCallbackAdapter(23),
            getprop = ReceiverDispatcher(
                1, this, IntegrityDetector::class.java, "getprop",
                "getprop(Ljava/lang/String;)Ljava/lang/String;", 0, 2
            ),
            buildTags = ComponentFactory(26),
            classLoadable = LiveCallbackAdapter(24),
            tcpPortOpen = LiveCallbackAdapter(25),
            isDebuggerAttached = ComponentFactory(27),
            isDebuggableApp = ContextTask(context, 7),
        )
    }

    /** Returns the shared checker, creating it on first use. */
    fun getInstance(context: Context): IntegrityChecker {
        // instance is volatile, and the second read under the lock stops two threads from creating
        // separate checkers.
        return IntegrityChecker.instance ?: synchronized(this) {
            // The application context keeps the checker from holding an Activity for its whole
            // lifetime.
            IntegrityChecker.instance ?: IntegrityChecker(createProbes(context.applicationContext))
                .also { IntegrityChecker.instance = it }
        }
    }
}
