/*
 * Evaluates one integrity probe chosen by kind: su paths, root-manager paths, debug or insecure
 * build properties, hook traces in memory maps or a loadable hook class, and an attached debugger.
 */
package security

import android.os.Build

internal class SignalCheck(
    private val checker: IntegrityChecker,
    private val kind: Int,
) : () -> Boolean {

    /**
     * Any kind above 3 takes the debugger probe, which fires only for a non-debuggable app.
     */
    override fun invoke(): Boolean = when (kind) {
        0 -> (IntegrityChecker.SU_PATHS as List<String>).any { checker.probes.fileExists(it) }
        1 -> (IntegrityChecker.MAGISK_PATHS as List<String>).any { checker.probes.fileExists(it) }
        2 -> checker.probes.getprop("ro.debuggable") == "1" ||
                checker.probes.getprop("ro.secure") == "0" ||
                Build.TAGS?.contains("test-keys") == true
        3 -> IntegrityDetector.containsAny(checker.probes.readText("/proc/self/maps"), IntegrityChecker.HOOK_NAMES) ||
                checker.probes.classLoadable("de.robv.android.xposed.XposedBridge")
        else -> !checker.probes.isDebuggableApp() && checker.probes.isDebuggerAttached()
    }
}
