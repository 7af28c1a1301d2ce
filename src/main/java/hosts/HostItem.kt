/*
 * Pairs one HostData with its hostId and hostName.
 */
package hosts

data class HostItem(
    val hostData: HostData,
    val hostId: Int,
    val hostName: String,
)
