/*
 * Integrity check result; hashCode agrees with the data-class equals, since both use compromised
 * and signals.
 */
package security

data class Report(
    val signals: List<String>,
    val compromised: Boolean,
) {
    override fun hashCode(): Int = compromised.hashCode() * 31 + signals.hashCode()

    override fun toString(): String = "Report(compromised=$compromised, signals=$signals)"

    companion object {
        val EMPTY = Report(emptyList(), false)
    }
}
