package security

/** How far IntegrityChecker.check probes: QUICK runs the su and hook probes, FULL all of them. */
enum class CheckLevel {
    QUICK,
    FULL
}
