// Stands in for the AGConnect SDK's config cipher (not served). The config stays encrypted: nothing
// is decrypted.
package crypto

import secure.CipherParams

class ResourceCipher(val params: CipherParams) {
    fun decrypt(data: String?): String? =
        throw UnsupportedOperationException("the encrypted config stays encrypted: nothing decrypts it")
}
