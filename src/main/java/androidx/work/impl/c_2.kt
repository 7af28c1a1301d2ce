/*
 * Wraps one of two deferred jobs in a Runnable, chosen by the constructor: kind 0 invokes
 * WorkManager's private update transaction by reflection with the stored database, specs, names,
 * tail and ids, and kind 1 shows a strong-biometric prompt bound to a Signature on the top
 * FragmentActivity. The five untyped slots mean different things per kind and are cast back in
 * run(), so a slot's type depends on which constructor built the object. For kind 1, a shared
 * AtomicBoolean lets the prompt callback and the failure path agree on which of them answers the
 * Flutter result.
 */
package androidx.work.impl

import android.app.Activity
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.work.impl.model.WorkSpec
import com.blankj.utilcode.util.ActivityUtils
import com.selsaren.app.payauth.PayAuthPromptCallback as PromptCallback
import java.security.Signature
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.Ref
import io.flutter.plugin.common.MethodChannel.Result as ResultSender

/** Runnable that either updates a work spec (kind 0) or shows a biometric signing prompt (kind 1). */
class c_2 : Runnable {
    /**
     * Kind 0 stores database, old spec, new spec, names and ids here; kind 1 stores signature,
     * digest, fallback title, subtitle and result.
     */
    @JvmField
    val first: Any?
    @JvmField
    val second: Any?
    @JvmField
    val third: Any?
    @JvmField
    val fourth: Any?
    @JvmField
    val fifth: Any?
    @JvmField
    val kind: Int
    /**
     * Holds the tail string for kind 0 and the prompt title for kind 1.
     */
    @JvmField
    val title: String?
    @JvmField
    val flag: Boolean

    override fun run() {
        when (kind) {
            // WorkerUpdater.updateWorkImpl's transaction body, which work-runtime keeps private:
            // reached by reflection.
            0 -> Class.forName("androidx.work.impl.WorkerUpdater").getDeclaredMethod(
                "updateWorkImpl\$lambda\$2", WorkDatabase::class.java, WorkSpec::class.java, WorkSpec::class.java,
                List::class.java, String::class.java, Set::class.java, Boolean::class.javaPrimitiveType
            ).apply { isAccessible = true }.invoke(
                null,
                first as WorkDatabase?,
                second as WorkSpec?,
                third as WorkSpec?,
                fourth as MutableList<String?>?,
                title,
                fifth as MutableSet<String?>?,
                flag
            )

            else -> {
                val sgn: Signature? = first as Signature?
                val messageDigest: ByteArray? = second as ByteArray?
                val titleInfo: String? = third as String?
                val subtitle: String? = fourth as String?
                val result: ResultSender = fifth as ResultSender
                var activity: FragmentActivity? = null
                val top: Activity? = ActivityUtils.getTopActivity()
                if (top is FragmentActivity) activity = top
                // A top activity that is not a FragmentActivity, or one that is finishing, ends
                // the call with one error and no prompt.
                if (activity == null || activity.isFinishing()) {
                    (fifth as ResultSender).error("FAILED", "no foreground FragmentActivity", null)
                    return
                }
                // Guards against answering the result more than once.
                val settled: AtomicBoolean = AtomicBoolean(false)
                val holder: Ref.ObjectRef<BiometricPrompt?> = Ref.ObjectRef<BiometricPrompt?>()
                val cb: PromptCallback = PromptCallback(
                    messageDigest!!,
                    result,
                    settled,
                    flag,
                    holder
                )
                // An empty title falls back to the fallback title, which is also the negative
                // button text; BiometricPrompt requires that text when device credential is not an
                // allowed authenticator.
                val pb: BiometricPrompt.PromptInfo.Builder =
                    BiometricPrompt.PromptInfo.Builder()
                        .setTitle(if (title!!.isEmpty()) titleInfo!! else title!!)
                        .setNegativeButtonText(titleInfo as CharSequence)
                        .setAllowedAuthenticators(BiometricManager.Authenticators.BIOMETRIC_STRONG)
                        .setConfirmationRequired(false)
                if (subtitle != null && !subtitle.isEmpty()) pb.setSubtitle(subtitle)
                val info: BiometricPrompt.PromptInfo = pb.build()
                try {
                    val prompt: BiometricPrompt = BiometricPrompt(
                        activity,
                        ContextCompat.getMainExecutor(activity),
                        cb
                    )
                    // The CryptoObject ties the Signature to the authentication, and the prompt is
                    // stored in the holder only after authenticate returns.
                    prompt.authenticate(info, BiometricPrompt.CryptoObject(sgn!!))
                    holder.element = prompt
                } catch (t: Throwable) {
                    // Only the first to settle answers, so a callback that has already replied
                    // keeps its result even if a later step throws.
                    if (settled.compareAndSet(false, true)) {
                        result.error("FAILED", "prompt " + t.javaClass.getSimpleName(), null)
                    }
                }
            }
        }
    }

    constructor(
        database: WorkDatabase?,
        query: WorkSpec?,
        updated: WorkSpec?,
        names: MutableList<String?>?,
        tail: String?,
        ids: MutableSet<String?>?,
        enqueue: Boolean,
    ) {
        this.kind = 0
        this.first = database
        this.second = query
        this.third = updated
        this.fourth = names
        this.title = tail
        this.fifth = ids
        this.flag = enqueue
    }

    constructor(
        signature: Signature?,
        messageDigest: ByteArray?,
        title: String?,
        fallbackTitle: String?,
        sub: String?,
        fromSignature: Boolean,
        result: ResultSender?,
    ) {
        this.kind = 1
        this.first = signature
        this.second = messageDigest
        this.title = title
        this.third = fallbackTitle
        this.fourth = sub
        this.flag = fromSignature
        this.fifth = result
    }
}
