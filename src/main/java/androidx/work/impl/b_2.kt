/*
 * Serves two roles from one object: as a SQLite open-helper factory it builds framework helpers,
 * and as a Flutter method-call handler it routes calls by kind. Kind 2 answers only "probe",
 * handing it to the attestation executor; kind 3 serves key, signing, device-id,
 * biometric-capability and integrity methods, mostly by validating arguments and scheduling work
 * through AttestationHelper; any other kind posts local notifications. Each branch answers unknown
 * methods with notImplemented, and bad arguments get a "FAILED" error before any work is
 * scheduled. The context and kind are fixed at construction.
 */
package androidx.work.impl

import android.app.KeyguardManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import androidx.biometric.BiometricManager
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.navigation.internal.h_2
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import com.blankj.utilcode.util.LogUtils
import com.selsaren.app.client.R
import com.selsaren.app.push.LocalPushClickActivity
import app.attestation.executor as attestationExecutor
import com.tencent.cloud.tuikit.engine.extension.internal.p
import io.flutter.plugin.common.MethodChannel.Result as ResultSender
import java.util.concurrent.ExecutorService
import lockout.LockoutState
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel.MethodCallHandler
import io.flutter.plugin.common.MethodChannel.Result as MethodResult
import androidx.lifecycle.compose.a_2
import security.AttestationHelper
import security.IntegrityScan
import security.SignRunnable

/** Database helper factory and method-call handler; [kind] selects the channel it serves. */
class b_2 : SupportSQLiteOpenHelper.Factory, MethodCallHandler {
    @JvmField
    val context: Context
    /**
     * Read only by onMethodCall; create ignores it, so the factory behaves the same for any kind.
     */
    @JvmField
    val kind: Int

    /**
     * Only the name and callback are copied from the incoming configuration; the context is this
     * instance's own.
     */
    override fun create(configuration: SupportSQLiteOpenHelper.Configuration): SupportSQLiteOpenHelper {
        // WorkDatabase's factory: the framework helper, kept out of backups, dropping data it
        // can't recover.
        return FrameworkSQLiteOpenHelperFactory().create(
            SupportSQLiteOpenHelper.Configuration.builder(context).name(configuration.name)
                .callback(configuration.callback).noBackupDirectory(true).allowDataLossOnRecovery(true).build()
        )
    }

    /**
     * ResultSender and MethodResult alias the same MethodChannel.Result type, so the casts below
     * only restate it.
     */
    override fun onMethodCall(call: MethodCall, result: MethodResult) {
        when (kind) {
            2 -> {
                val ctx: Context = context
                // Any method other than "probe" gets notImplemented, and the probe's answer is
                // left to the task queued on the executor.
                if (call.method == "probe") {
                    attestationExecutor.execute(
                        p(
                            10,
                            ctx,
                            result as ResultSender
                        )
                    )
                } else {
                    (result as ResultSender).notImplemented()
                }
            }

            // Each method reads its own arguments from the call; most go through
            // AttestationHelper, while deviceId and capability answer directly on the calling
            // thread.
            3 -> {
                val appContext: Context = context
                val executor: ExecutorService = AttestationHelper.executor
                val method: String? = call.method
                when (method) {
                    "generateKey" -> {
                        val alias: String? = call.argument<String?>("alias")
                        val challenge: ByteArray? =
                            call.argument<ByteArray?>("attestationChallenge")
                        // An empty challenge is rejected as firmly as a missing one, and both
                        // checks return before anything is queued, so nothing runs for a rejected
                        // call.
                        if (alias == null || alias.isEmpty() || challenge == null || challenge.size == 0) {
                            (result as ResultSender).error(
                                "FAILED",
                                "missing alias / attestationChallenge",
                                null
                            )
                            return
                        }
                        // The alias and challenge are passed on unchanged to the queued task.
                        AttestationHelper.runAsync(
                            result as ResultSender,
                            a_2(appContext, 1, alias, challenge)
                        )
                    }

                    "hasKey" -> {
                        // hasKey, publicKey, keyUsable and deleteKey share this shape: a non-empty
                        // alias is required, then an h_2 built with a different number is queued
                        // through runAsync.
                        val alias: String? = call.argument<String?>("alias")
                        if (alias == null || alias.isEmpty()) {
                            (result as ResultSender).error("FAILED", "missing alias", null)
                            return
                        }
                        AttestationHelper.runAsync(result as ResultSender, h_2(alias, 2))
                    }

                    "publicKey" -> {
                        val alias: String? = call.argument<String?>("alias")
                        if (alias == null || alias.isEmpty()) {
                            (result as ResultSender).error("FAILED", "missing alias", null)
                            return
                        }
                        AttestationHelper.runAsync(result as ResultSender, h_2(alias, 3))
                    }

                    "keyUsable" -> {
                        val alias: String? = call.argument<String?>("alias")
                        if (alias == null || alias.isEmpty()) {
                            (result as ResultSender).error("FAILED", "missing alias", null)
                            return
                        }
                        AttestationHelper.runAsync(result as ResultSender, h_2(alias, 4))
                    }

                    "sign" -> {
                        val alias: String? = call.argument<String?>("alias")
                        val message: ByteArray? = call.argument<ByteArray?>("message")
                        // Unlike the challenge in generateKey, an empty message is accepted; only
                        // a null one is refused.
                        if (alias == null || alias.isEmpty() || message == null) {
                            (result as ResultSender).error("FAILED", "missing alias / message", null)
                            return
                        }
                        val reasonRaw: String? = call.argument<String?>("reason")
                        val reason: String = if (reasonRaw != null) reasonRaw else ""
                        val ftBuilderDoBuild: String? = call.argument<String?>("fallbackTitle")
                        // A null or empty fallbackTitle falls back to the built-in default label.
                        val fallback: String =
                            if (ftBuilderDoBuild == null || ftBuilderDoBuild.isEmpty()) "使用支付 PIN" else ftBuilderDoBuild
                        val stDoneWorking: String? = call.argument<String?>("subtitle")
                        // Only a Boolean true counts; a missing argument, false, or a string such
                        // as "true" all give false.
                        val requireStrong: Boolean =
                            call.argument<Any?>("cancelOnFailure") == true
                        // Signing is queued directly on the shared executor rather than through
                        // runAsync, and SignRunnable receives the result to answer itself.
                        AttestationHelper.executor.execute(
                            SignRunnable(
                                appContext,
                                alias,
                                result as ResultSender,
                                message,
                                reason,
                                fallback,
                                stDoneWorking,
                                requireStrong
                            )
                        )
                    }

                    "deviceId" -> {
                        // An empty ANDROID_ID is reported as null, so the caller sees one value
                        // for both missing and empty.
                        val deviceId: String? = Settings.Secure.getString(
                            appContext.getContentResolver(),
                            Settings.Secure.ANDROID_ID
                        )
                        (result as ResultSender).success(
                            if (deviceId != null && !deviceId.isEmpty()) deviceId else null
                        )
                    }

                    "capability" -> {
                        // canAuthenticate is asked only about BIOMETRIC_STRONG, so weaker sensors
                        // alone do not make the device available.
                        val bm: BiometricManager = BiometricManager.from(appContext)
                        val auth: Int =
                            bm.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG)
                        // Hardware present but nothing enrolled still counts as available, so such
                        // a device reports a type while enrolled is false.
                        val available: Boolean =
                            auth == BiometricManager.BIOMETRIC_SUCCESS || auth == BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED
                        val pm: PackageManager = appContext.getPackageManager()
                        var faceFeature: Boolean = false
                        // FEATURE_FACE and FEATURE_IRIS exist only from API 29, so older devices
                        // never report face.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            faceFeature =
                                pm.hasSystemFeature(PackageManager.FEATURE_FACE) || pm.hasSystemFeature(
                                    PackageManager.FEATURE_IRIS
                                )
                        }
                        val fingerFeature: Boolean =
                            pm.hasSystemFeature(PackageManager.FEATURE_FINGERPRINT)
                        // Checks run in the order none, fingerprint, face, biometric; a device
                        // with both fingerprint and face features reports fingerprint.
                        val type: String
                        if (!available) type =
                            "none" else if (fingerFeature) type =
                            "fingerprint" else if (faceFeature) type =
                            "face" else type = "biometric"
                        // The tracker's monitor is held for the whole check, so the flag and
                        // timestamp are read together.
                        val tracker: LockoutState = AttestationHelper.lockoutState
                        // Locked out while flagged, or for 30 s after the recorded lockout time.
                        val lockedOut: Boolean = synchronized(tracker) {
                            if (tracker.locked) {
                                true
                            } else {
                                // Example: clock 100000 and lockedAt 80000 give 20000 < 30000, so
                                // lockedOut is true; at clock 110000 the difference is exactly
                                // 30000 and it is false.
                                val lockedAt: Long? = tracker.lockedAt as Long?
                                if (lockedAt != null) {
                                    ((tracker.clock as Function0<*>).invoke() as Number).toLong() - lockedAt < 30000L
                                } else {
                                    false
                                }
                            }
                        }
                        val km: KeyguardManager? =
                            appContext.getSystemService(Context.KEYGUARD_SERVICE) as? KeyguardManager
                        // isDeviceSecure is true when a PIN, pattern or password is set; a missing
                        // KeyguardManager counts as not set.
                        val passcodeSet: Boolean = km != null && km.isDeviceSecure
                        (result as ResultSender).success(
                            mapOf(
                                "biometryType" to type,
                                "enrolled" to (auth == BiometricManager.BIOMETRIC_SUCCESS),
                                "lockedOut" to lockedOut,
                                "passcodeSet" to passcodeSet
                            )
                        )
                    }

                    "deleteKey" -> {
                        val alias: String? = call.argument<String?>("alias")
                        if (alias == null || alias.isEmpty()) {
                            (result as ResultSender).error("FAILED", "missing alias", null)
                            return
                        }
                        AttestationHelper.runAsync(result as ResultSender, h_2(alias, 1))
                    }

                    "deviceIntegrity" -> AttestationHelper.runAsync(
                        result as ResultSender,
                        IntegrityScan(appContext)
                    )

                    else -> (result as ResultSender).notImplemented()
                }
            }

            else -> {
                // Every kind other than 2 and 3 lands here, serving only postLocalNotification.
                val appContext: Context = context
                when (call.method) {
                    "postLocalNotification" -> {
                        // Null title, body and ext become empty strings; messageId stays nullable
                        // so a missing one can be generated below.
                        val title: String = call.argument<String?>("title") ?: ""
                        val body: String = call.argument<String?>("body") ?: ""
                        val ext: String = call.argument<String?>("ext") ?: ""
                        val messageId2: String? = call.argument<String?>("messageId")
                        val nm: NotificationManagerCompat =
                            NotificationManagerCompat.from(appContext)
                        // Skipped notifications still answer the call with success.
                        run posting@{
                            // Notifications turned off for the whole app are checked first, on
                            // every API level; the channel check below exists only on API 26 and
                            // later.
                            if (!nm.areNotificationsEnabled()) {
                                LogUtils.d(
                                    "LocalPushChannel",
                                    "notifications disabled by user, skip"
                                )
                            } else {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                    val sysNm: NotificationManager? =
                                        appContext.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
                                    val ch: NotificationChannel? = if (sysNm != null)
                                        sysNm.getNotificationChannel("bifu_im_push_high") else null
                                    // A channel that does not exist yet passes this check; only
                                    // one explicitly set to IMPORTANCE_NONE stops the post.
                                    if (ch != null && ch.getImportance() == NotificationManager.IMPORTANCE_NONE) {
                                        LogUtils.d(
                                            "LocalPushChannel",
                                            "channel bifu_im_push_high blocked by user, skip"
                                        )
                                        // Returns from the labelled run block, not from
                                        // onMethodCall, so the success reply after it is still
                                        // sent.
                                        return@posting
                                    }
                                }
                                // Example: with no messageId at time 12345 the tag becomes
                                // local_12345; two posts in the same millisecond share a tag, and
                                // the second replaces the first.
                                val messageId: String =
                                    if (messageId2 != null) messageId2 else "local_" + System.currentTimeMillis()
                                val intent: Intent =
                                    Intent(appContext, LocalPushClickActivity::class.java)
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                intent.putExtra("ext", ext)
                                val piFlags: Int =
                                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                                // The request code is the tag's hashCode, and FLAG_UPDATE_CURRENT
                                // makes a repeated tag reuse the earlier PendingIntent and refresh
                                // its ext extra; FLAG_IMMUTABLE is required from API 31.
                                val pi: PendingIntent = PendingIntent.getActivity(
                                    appContext,
                                    messageId.hashCode(),
                                    intent,
                                    piFlags
                                )
                                // setAutoCancel dismisses the notification on tap, and
                                // PRIORITY_HIGH applies before API 26, where channel importance
                                // does not yet govern.
                                val n: Notification =
                                    NotificationCompat.Builder(appContext, "bifu_im_push_high")
                                        .setSmallIcon(R.drawable.ic_push_message_notification)
                                        .setContentTitle(title)
                                        .setContentText(body)
                                        .setAutoCancel(true)
                                        .setPriority(NotificationCompat.PRIORITY_HIGH)
                                        .setContentIntent(pi)
                                        .build()
                                // Notifying with the tag and the fixed id 0 means a second post
                                // with the same messageId replaces the first rather than stacking.
                                nm.notify(messageId, 0, n)
                                LogUtils.d("LocalPushChannel", "posted tag=" + messageId)
                            }
                        }
                        (result as ResultSender).success(null)
                    }

                    else -> (result as ResultSender).notImplemented()
                }
            }
        }
    }

    constructor(context: Context, kind: Int) {
        this.kind = kind
        this.context = context
    }
}
