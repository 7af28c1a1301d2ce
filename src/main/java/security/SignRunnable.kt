package security

import android.content.Context
import androidx.work.impl.c_2
import io.flutter.plugin.common.MethodChannel
import java.security.PrivateKey
import java.security.Signature

/**
 * Signs [message] with the pay-auth key [alias] behind a biometric prompt. On the attestation
 * executor it checks the device (QUICK, every time) and initialises the signature; then, on the
 * main thread, it prompts over the top activity, and PayAuthPromptCallback answers [result].
 */
internal class SignRunnable(
    val context: Context,
    val alias: String,
    val result: MethodChannel.Result,
    val message: ByteArray,
    val reason: String,
    val fallbackTitle: String,
    val subtitle: String?,
    val cancelOnFailure: Boolean,
) : Runnable {

    override fun run() {
        val signature = try {
            AttestationHelper.enforceSecure(context, CheckLevel.QUICK)
            val key = AttestationHelper.loadKeyStore().getKey(alias, null) as PrivateKey?
                ?: throw IllegalStateException("no key $alias")
            Signature.getInstance("SHA256withECDSA").apply { initSign(key) }
        } catch (e: DeviceSecurityException) {
            AttestationHelper.postToMain(result, ErrorReporter(e, 1))
            return
        } catch (e: Throwable) {
            // An invalidated key (new biometric enrolled) fails here: "initSign KeyPermanentlyInvalidatedException".
            AttestationHelper.postToMain(result, FailureReporter(e, 1))
            return
        }
        // The prompt (androidx.work.impl.c_2 kind 1) runs on the main thread over the top activity.
        AttestationHelper.mainHandler.post(c_2(signature, message, reason, fallbackTitle, subtitle, cancelOnFailure, result))
    }
}
