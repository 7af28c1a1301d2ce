/*
 * Turns the outcome of a biometric pay-auth prompt into exactly one reply on a Flutter
 * MethodChannel result, signing the given bytes when authentication succeeds. Every reply path
 * first flips the shared completionFlag from false to true, because a Flutter result may be
 * answered only once and several callbacks can fire for one prompt. Lockout errors are written
 * into AttestationHelper's shared lockout state under its lock, and a success clears that state.
 * The signature comes from the prompt's crypto object, so the caller must have built the prompt
 * with a Signature already initialized for signing.
 */
package com.selsaren.app.payauth

import androidx.biometric.BiometricPrompt
import io.flutter.plugin.common.MethodChannel.Result as ResultSender
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.Ref
import security.AttestationHelper

/** 支付认证 [BiometricPrompt] 回调。 */
class PayAuthPromptCallback(
    val dataToSign: ByteArray,
    val resultCallback: ResultSender,
    val completionFlag: AtomicBoolean,
    val cancelOnFailure: Boolean,
    val promptHolder: Ref.ObjectRef<BiometricPrompt?>
) : BiometricPrompt.AuthenticationCallback() {

    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
        // 锁定时记录锁定状态。
        when (errorCode) {
            // A temporary lockout stores the clock's current time, and a permanent one only sets
            // the flag.
            BiometricPrompt.ERROR_LOCKOUT -> {
                val state = AttestationHelper.lockoutState
                synchronized(state) { state.lockedAt = state.clock.invoke() }
            }

            BiometricPrompt.ERROR_LOCKOUT_PERMANENT -> {
                val state = AttestationHelper.lockoutState
                synchronized(state) { state.locked = true }
            }
        }
        // runOnce takes the shared flag, so an error is reported only if no other outcome already
        // reached the caller.
        // The prompt's error code goes back as the details; the Dart side tells cancel, the
        // fallback button and lockout apart by it.
        AttestationHelper.runOnce(completionFlag) { resultCallback.error("AUTH_ERROR", errString.toString(), errorCode) }
    }

    override fun onAuthenticationFailed() {
        // Without cancelOnFailure a rejected attempt sends no reply and leaves the prompt open for
        // another try.
        if (cancelOnFailure) {
            if (completionFlag.compareAndSet(false, true)) {
                resultCallback.error("AUTH_FAILED", "prompt failed", null)
            }
            // promptHolder may still hold null, in which case nothing is cancelled; any error
            // callback that follows finds the flag already set and sends nothing.
            promptHolder.element?.cancelAuthentication()
        }
    }

    override fun onAuthenticationSucceeded(authResult: BiometricPrompt.AuthenticationResult) {
        val state = AttestationHelper.lockoutState
        // The lockout state is cleared before signing, so it is reset even when the signature is
        // missing or signing throws.
        synchronized(state) {
            state.lockedAt = null
            state.locked = false
        }
        val signature = authResult.cryptoObject?.signature
        if (signature == null) {
            if (completionFlag.compareAndSet(false, true)) {
                resultCallback.error(
                    "FAILED", "missing crypto object", null
                )
            }
            return
        }
        try {
            // The signed payload is exactly dataToSign, fed in one update before sign.
            signature.update(dataToSign)
            val signed = signature.sign()
            if (completionFlag.compareAndSet(false, true)) {
                resultCallback.success(signed)
            }
        } catch (e: Throwable) {
            // Only the exception's class name goes back, not its message.
            if (completionFlag.compareAndSet(false, true)) {
                resultCallback.error(
                    "FAILED", "sign ${e.javaClass.simpleName}", null
                )
            }
        }
    }
}
