// Stands in for the AGConnect SDK's decoder of the encrypted config's crypto component (not
// served). The config stays encrypted: nothing is decoded.
package secure

object TextDecoder {
    @JvmStatic
    fun decode(text: String): ByteArray =
        throw UnsupportedOperationException("the encrypted config stays encrypted: nothing decodes it")
}
