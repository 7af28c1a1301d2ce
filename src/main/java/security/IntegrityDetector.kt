package security

import android.content.Context
import android.content.pm.ApplicationInfo
import android.os.Build
import android.os.Debug
import app.attestation.getSystemProperty
import app.metadata.DeviceProbes
import java.io.File
import java.net.InetSocketAddress
import java.net.Socket
import unnamed.StartupSupplier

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
        // The probes' bodies were merged into other classes (business/live LiveCallbackAdapter
        // kinds 22-25, a debuggable-flag task); they stand here as the lambdas they were. The build
        // tags and debugger probes are unnamed/StartupSupplier's selectors 26 and 27.
        return DeviceProbes(
            fileExists = { candidatePath -> File(candidatePath).exists() },
            // Null when the file can't be read, including when it does not exist.
            readText = { candidatePath -> File(candidatePath).let { if (it.canRead()) it.readText() else null } },
            getprop = ::getprop,
            buildTags = { StartupSupplier(26)() as String? },
            // True when the class can be loaded. With initialize false, static initializers
            // don't run. Success only means the class was found.
            classLoadable = { className ->
                runCatching { Class.forName(className, false, ClassLoader.getSystemClassLoader()) }.isSuccess
            },
            // True when something accepts connections on the local port. use closes the socket on
            // both outcomes. The 100 ms timeout bounds the wait on a silent port.
            tcpPortOpen = { port ->
                Socket().use { socket -> runCatching { socket.connect(InetSocketAddress("127.0.0.1", port), 100) }.isSuccess }
            },
            isDebuggerAttached = { StartupSupplier(27)() as Boolean },
            // True only when the FLAG_DEBUGGABLE bit is set in the application flags.
            isDebuggableApp = { (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0 },
        )
    }

    /** A system property (android.os.SystemProperties), null when unreadable or empty. */
    fun getprop(key: String): String? = getSystemProperty(key)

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
