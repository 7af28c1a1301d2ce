package androidx.lifecycle.compose

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import security.AttestationHelper
import security.CheckLevel

/**
 * The pay-auth channel's generateKey (the app's own, under a borrowed name; kind 1 is the one the
 * code names): after the FULL device check, generates the attested signing key [alias] for
 * [challenge], in StrongBox where the device has it and else in the default keystore, and returns
 * its certificate chain (leaf first, DER bytes) for the server to verify.
 */
class a_2(val context: Context, val kind: Int, val alias: String, val challenge: ByteArray) : () -> Any {
    override fun invoke(): Any {
        AttestationHelper.enforceSecure(context, CheckLevel.FULL)
        val strongBox = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P &&
            context.packageManager.hasSystemFeature(PackageManager.FEATURE_STRONGBOX_KEYSTORE)
        if (!strongBox || runCatching { AttestationHelper.generateAttestedKey(alias, challenge, true) }.isFailure) {
            AttestationHelper.generateAttestedKey(alias, challenge, false)
        }
        return AttestationHelper.loadKeyStore().getCertificateChain(alias).map { it.encoded }
    }
}
