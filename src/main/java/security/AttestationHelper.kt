/*
 * Generates hardware-backed signing keys that carry an attestation challenge. It checks device
 * integrity before sensitive work and moves method-channel work between one background thread and
 * the main thread. enforceSecure asks the shared IntegrityChecker for a report and throws
 * DeviceSecurityException when the report is compromised. runAsync and postToMain hand a block and
 * its result to the executor or the main looper, and runOnce lets only the first caller of a guard
 * run its block.
 */
package security

import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import io.flutter.plugin.common.MethodChannel.Result as MethodResult
import io.flutter.plugin.common.MethodChannel.Result as ResultSender
import lockout.LockoutState
import com.tencent.cloud.tuikit.engine.extension.internal.p
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.spec.ECGenParameterSpec
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Attested key generation, device integrity enforcement and thread hand-off helpers.
 */
internal object AttestationHelper {

    // Executor for background work
    val executor = Executors.newSingleThreadExecutor()
    val mainHandler = Handler(Looper.getMainLooper())

    /** The pay-auth prompt's lockout, on the wall clock. */
    val lockoutState = LockoutState(TimeSource.CURRENT_TIME)

    fun generateAttestedKey(
        alias: String,
        challengeBytes: ByteArray,
        requireStrongBox: Boolean,
    ) {
        // The key is EC on secp256r1 and signs with SHA-256. It is usable only after user
        // authentication and is invalidated when new biometrics are enrolled. Its attestation
        // certificate carries challengeBytes.
        val builder = KeyGenParameterSpec.Builder(alias, KeyProperties.PURPOSE_SIGN)
            .setAlgorithmParameterSpec(ECGenParameterSpec("secp256r1"))
            .setDigests(KeyProperties.DIGEST_SHA256)
            .setUserAuthenticationRequired(true)
            .setInvalidatedByBiometricEnrollment(true)
            .setAttestationChallenge(challengeBytes)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // API 30+
            KeySpecCompat.applyApi30(builder)
        }

        // StrongBox is requested only when asked for and on API 28 and above. Below that, the key
        // is generated without it.
        if (requireStrongBox && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            builder.setIsStrongBoxBacked(true)
        }

        val kpg = KeyPairGenerator.getInstance(KeyProperties.KEY_ALGORITHM_EC, "AndroidKeyStore")
        kpg.initialize(builder.build())
        kpg.generateKeyPair()
    }

    fun loadKeyStore(): KeyStore {
        // load(null) must run before the Android keystore can be read.
        return KeyStore.getInstance("AndroidKeyStore").apply { load(null) }
    }

    fun postToMain(result: ResultSender, block: (MethodResult) -> Unit) {
        mainHandler.post(p(13, block, result))
    }

    fun enforceSecure(context: Context, level: CheckLevel) {
        val checker = IntegrityChecker.detector.getInstance(context)
        // The FULL report is computed once and kept on the checker; other levels run every time.
        val report = if (level == CheckLevel.FULL) {
            synchronized(checker) {
                checker.cachedReport ?: checker.check(CheckLevel.FULL)
                    .also { checker.cachedReport = it }
            }
        } else {
            checker.check(level)
        }
        if (report.compromised) throw DeviceSecurityException("DEVICE_INSECURE", "device integrity")
    }

    fun runAsync(result: ResultSender, block: () -> Any) {
        executor.execute(p(14, block, result))
    }

    fun runOnce(guard: AtomicBoolean, block: () -> Unit) {
        // The guard stays set even if block throws, so the block never runs twice for the same
        // guard.
        if (guard.compareAndSet(false, true)) {
            block()
        }
    }
}
