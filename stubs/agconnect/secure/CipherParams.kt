// Stands in for the AGConnect SDK's key derivation parameters (not served).
package secure

class CipherParams(
    val iterationCount: Int,
    val partOne: String?,
    val partTwo: String?,
    val partThree: String?,
    val salt: String?,
    val algorithm: String,
)
