package lockout

/**
 * The pay-auth biometric lockout the prompt callback records and the capability call reports:
 * [locked] for a permanent lockout, [lockedAt] the [clock] reading of a temporary one. Read and
 * written under synchronized(this).
 */
class LockoutState(val clock: () -> Long) {
    var locked = false
    var lockedAt: Long? = null
}
