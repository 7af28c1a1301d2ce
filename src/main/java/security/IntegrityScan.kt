package security

import android.content.Context

/**
 * The pay-auth channel's deviceIntegrity: the FULL check's report as a map. (Moved out of the
 * merged factory app.providers.ComponentFactory, kind 8.)
 */
class IntegrityScan(val context: Context) : () -> Any {
    override fun invoke(): Any {
        val checker = IntegrityChecker.detector.getInstance(context)
        // The full scan runs once; later calls reuse the cached report.
        val report = synchronized(checker) {
            // Holding the checker's lock keeps concurrent callers from each starting a full
            // scan.
            checker.cachedReport ?: checker.check(CheckLevel.FULL).also { checker.cachedReport = it }
        }
        return mapOf("compromised" to report.compromised, "signals" to report.signals)
    }
}
