/*
 * Runs device-integrity probes through a DeviceProbes set and collects the names of those that
 * fire into a Report. A single instance is shared: IntegrityDetector creates it under a lock,
 * using the volatile instance field. AttestationHelper keeps the FULL report in cachedReport under
 * the checker's monitor. The path and name lists feed SignalCheck and the mount probe.
 */
package security

import app.metadata.DeviceProbes
import java.util.ArrayList

class IntegrityChecker internal constructor(
    val probes: DeviceProbes,
) {
    var cachedReport: Report? = null

    companion object {
        @Volatile
        var instance: IntegrityChecker? = null

        val detector = IntegrityDetector()

        val SU_PATHS = listOf(
            "/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/sbin/su",
            "/vendor/bin/su", "/su/bin/su", "/data/local/xbin/su", "/data/local/bin/su",
            "/data/local/su", "/system/bin/failsafe/su",
        )

        val MAGISK_PATHS = listOf(
            "/sbin/.magisk", "/data/adb/magisk", "/data/adb/magisk.db",
            "/cache/.disable_magisk", "/data/adb/ksu", "/data/adb/ksud",
            "/data/adb/ap", "/data/adb/apd",
        )

        val MAGISK_NAMES = listOf("magisk", "kernelsu", "apatch", "debug_ramdisk")

        val HOOK_NAMES = listOf("frida", "xposed", "lsposed", "substrate", "zygisk", "riru", "edxp")

        fun addIfTrue(hits: ArrayList<String>, name: String, probe: () -> Boolean) {
            if (runCatching(probe).getOrDefault(false)) hits.add(name)
        }
    }

    /**
     * Runs the signal probes for the given level; a probe that throws counts as not fired.
     */
    fun check(level: CheckLevel): Report {
        // Every level checks su paths and hooks. FULL adds root-manager paths, mounts, properties,
        // the local port and the debugger. Example: a FULL check that finds only an su path
        // returns Report(["su"], true).
        val signals = ArrayList<String>()
        addIfTrue(signals, "su", SignalCheck(this, 0))
        if (level == CheckLevel.FULL) {
            addIfTrue(signals, "root_mgr", SignalCheck(this, 1))
            if (runCatching {
                    IntegrityDetector.containsAny(probes.readText("/proc/self/mounts"), MAGISK_NAMES)
                }.getOrDefault(false)) {
                signals.add("mount")
            }
            addIfTrue(signals, "props", SignalCheck(this, 2))
        }
        addIfTrue(signals, "hook", SignalCheck(this, 3))
        if (level == CheckLevel.FULL) {
            if (runCatching { probes.tcpPortOpen(27042) }.getOrDefault(false)) {
                signals.add("frida_port")
            }
            addIfTrue(signals, "debugger", SignalCheck(this, 4))
        }
        // Any fired signal marks the report compromised, while no signals return the shared EMPTY
        // report.
        return if (signals.isEmpty()) Report.EMPTY else Report(signals, compromised = true)
    }
}
