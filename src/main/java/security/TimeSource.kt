/*
 * Supplies wall-clock milliseconds, and CURRENT_TIME is one shared instance.
 */
package security

internal class TimeSource : () -> Long {
    override fun invoke(): Long = System.currentTimeMillis()

    companion object {
        val CURRENT_TIME = TimeSource()
    }
}
