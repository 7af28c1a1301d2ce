package security

import android.content.Context
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.selsaren.app.payauth.PayAuthPromptCallback
import com.selsaren.lib.config.ActivityTracker
import io.flutter.plugin.common.MethodChannel
import java.security.PrivateKey
import java.security.Signature
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.Ref

/**
 * Signs [message] with the pay-auth key [alias] behind a biometric prompt. On the attestation
 * executor it checks the device (QUICK, every time) and initialises the signature; then, on the
 * main thread, it prompts over the current activity, and PayAuthPromptCallback answers [result].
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
        AttestationHelper.postToMain(result) { prompt(signature, it) }
    }

    private fun prompt(signature: Signature, result: MethodChannel.Result) {
        // BiometricPrompt needs a FragmentActivity (MainActivity is one).
        val activity = ActivityTracker.currentActivity as? FragmentActivity
        if (activity == null) {
            result.error("FAILED", "no activity", null)
            return
        }
        try {
            val holder = Ref.ObjectRef<BiometricPrompt?>()
            val callback = PayAuthPromptCallback(message, result, AtomicBoolean(false), cancelOnFailure, holder)
            val prompt = BiometricPrompt(activity, ContextCompat.getMainExecutor(activity), callback)
            holder.element = prompt
            val info = BiometricPrompt.PromptInfo.Builder()
                .setTitle(reason)
                .setSubtitle(subtitle)
                .setNegativeButtonText(fallbackTitle)
                .setAllowedAuthenticators(BiometricManager.Authenticators.BIOMETRIC_STRONG)
                .build()
            prompt.authenticate(info, BiometricPrompt.CryptoObject(signature))
        } catch (e: Throwable) {
            FailureReporter(e, 0).invoke(result)
        }
    }
}
