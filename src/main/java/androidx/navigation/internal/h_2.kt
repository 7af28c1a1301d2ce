package androidx.navigation.internal

import android.security.keystore.KeyPermanentlyInvalidatedException
import java.security.KeyStoreException
import java.security.PrivateKey
import java.security.Signature
import security.AttestationHelper

/**
 * The pay-auth channel's key operations on the AndroidKeyStore entry [alias] (the app's own, under
 * a borrowed name): 1 deleteKey, 2 hasKey, 3 publicKey (X.509 SubjectPublicKeyInfo bytes), 4
 * keyUsable (false once a new biometric enrolment invalidated the key).
 */
class h_2(val alias: String, val kind: Int) : () -> Any {
    override fun invoke(): Any {
        val keyStore = AttestationHelper.loadKeyStore()
        return when (kind) {
            1 -> {
                keyStore.deleteEntry(alias)
                true
            }
            2 -> keyStore.containsAlias(alias)
            3 -> keyStore.getCertificate(alias)?.publicKey?.encoded ?: throw KeyStoreException("no key $alias")
            else -> {
                val key = keyStore.getKey(alias, null) as PrivateKey? ?: return false
                try {
                    Signature.getInstance("SHA256withECDSA").initSign(key)
                    true
                } catch (e: KeyPermanentlyInvalidatedException) {
                    false
                }
            }
        }
    }
}
