/*
 * Groups the four host strings with an mt5Port that may be null.
 */
package hosts

data class HostData(
    val apiHost: String,
    val h5Host: String,
    val socketHost: String,
    val mt5Host: String,
    val mt5Port: Int?,
)
