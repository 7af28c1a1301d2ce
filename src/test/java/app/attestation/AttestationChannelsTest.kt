package app.attestation

import android.app.NotificationManager
import android.content.Context
import android.provider.Settings
import androidx.biometric.BiometricPrompt
import com.selsaren.app.DartSide
import com.selsaren.app.DeviceCommands
import com.selsaren.app.payauth.PayAuthPromptCallback
import com.selsaren.lib.flutter.MainActivity
import io.flutter.embedding.engine.FlutterEngineCache
import io.flutter.plugin.common.MethodChannel
import java.security.Signature
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import java.util.concurrent.atomic.AtomicBoolean
import keystore.AndroidKeyStore
import kotlin.jvm.internal.Ref
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import security.AttestationHelper

/** The key attestation, pay-auth and local notification channels, as MainActivity registers them on the main engine. */
@RunWith(RobolectricTestRunner::class)
class AttestationChannelsTest {
    private val app = RuntimeEnvironment.getApplication()
    private val main = Robolectric.buildActivity(MainActivity::class.java).setup()
    private val engine = FlutterEngineCache.getInstance().get("decode_main_engine")!!

    private fun pay(method: String, args: Any? = null) = DartSide.call(engine, "com.zalribex.app/pay_auth_key", method, args)

    @Test
    fun payAuthAndProbe() {
        assertEquals("missing alias", pay("hasKey").errorMessage)
        assertEquals("missing alias / attestationChallenge", pay("generateKey", mapOf("alias" to "k", "attestationChallenge" to ByteArray(0))).errorMessage)
        assertEquals("missing alias / message", pay("sign", mapOf("alias" to "k")).errorMessage)
        assertEquals(mapOf("compromised" to false, "signals" to emptyList<String>()), pay("deviceIntegrity").result)
        assertEquals(true, pay("other").notImplemented)
        // The device's key store (the stand-in, as the start installs it): the probe parses its own key's attestation.
        AndroidKeyStore.install()
        val probe = DartSide.call(engine, "com.zalribex.app/key_attestation_probe", "probe").result as Map<*, *>
        val probed = probe["attestation"] as Map<*, *>
        assertEquals(listOf(true, "Software", app.packageName), listOf(probed["challengeMatched"], probed["attestationSecurityLevel"], probed["packageName"]))
        assertEquals(listOf(2, true, true), listOf(probe["chainLength"], probe["chainSignaturesValid"], probe["rootIsAospSoftware"]))
        // The pay key: its chain carries the server's challenge; a recognised biometric signs.
        val challenge = byteArrayOf(4, 2)
        val chain = (pay("generateKey", mapOf("alias" to "k", "attestationChallenge" to challenge)).result as List<*>)
            .map { CertificateFactory.getInstance("X.509").generateCertificate((it as ByteArray).inputStream()) as X509Certificate }
        assertEquals(true, parseAttestationRecord(app.packageName, challenge, chain)["challengeMatched"])
        assertEquals(true, pay("hasKey", mapOf("alias" to "k")).result)
        DeviceCommands.biometric("ok")
        val signature = pay("sign", mapOf("alias" to "k", "message" to byteArrayOf(9))).result as ByteArray
        assertEquals(true, Signature.getInstance("SHA256withECDSA").run { initVerify(chain[0]); update(byteArrayOf(9)); verify(signature) })
        assertEquals(true, pay("deleteKey", mapOf("alias" to "k")).result)
        assertEquals(false, pay("hasKey", mapOf("alias" to "k")).result)
    }

    @Test
    fun deviceIdOnBothChannels() {
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "5f3a9c")
        assertEquals("5f3a9c", pay("deviceId").result)
        assertEquals(mapOf("deviceId" to "5f3a9c"), DartSide.call(engine, "com.zalribex/basic_channel", "getDeviceId").result)
    }

    @Test
    fun promptLockoutShowsInCapability() {
        val replies = ArrayList<Any?>()
        val result = object : MethodChannel.Result {
            override fun success(value: Any?) { replies.add(value) }
            override fun error(code: String, message: String?, details: Any?) { replies.add(code) }
            override fun notImplemented() {}
        }
        val callback = PayAuthPromptCallback(byteArrayOf(1), result, AtomicBoolean(false), false, Ref.ObjectRef())
        callback.onAuthenticationError(BiometricPrompt.ERROR_LOCKOUT, "locked")
        callback.onAuthenticationError(BiometricPrompt.ERROR_CANCELED, "late")
        // Only the first outcome is answered; the temporary lockout lasts 30 s.
        assertEquals(listOf("AUTH_ERROR"), replies)
        assertEquals(true, (pay("capability").result as Map<*, *>)["lockedOut"])
        AttestationHelper.lockoutState.lockedAt = System.currentTimeMillis() - 31_000
        assertEquals(false, (pay("capability").result as Map<*, *>)["lockedOut"])
    }

    @Test
    fun localNotificationOpensClickActivity() {
        val args = mapOf("title" to "t", "body" to "b", "ext" to "{\"id\":1}", "messageId" to "m1")
        assertEquals(true, DartSide.call(engine, "com.zalribex.app/local_push", "postLocalNotification", args).isSuccess)
        DartSide.call(engine, "com.zalribex.app/local_push", "postLocalNotification", args)
        // The same messageId replaces the earlier notification.
        val posted = (app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).activeNotifications.single()
        assertEquals("m1", posted.tag)
        val intent = shadowOf(posted.notification.contentIntent).savedIntent
        assertEquals("com.selsaren.app.push.LocalPushClickActivity", intent.component!!.className)
        assertEquals("{\"id\":1}", intent.getStringExtra("ext"))
    }

    @Test
    fun attestationExtensionTags() {
        // SEQUENCE { INTEGER 3, [704] { INTEGER 5 } }: the high tag number reads as 704.
        val der = byteArrayOf(0x30, 0x0A, 0x02, 0x01, 0x03, 0xBF.toByte(), 0x85.toByte(), 0x40, 0x03, 0x02, 0x01, 0x05)
        val seq = com.bumptech.glide.d_2.C(der).parseElements()
        assertEquals(3L, seq[0].asLong())
        assertEquals(5L, parseTaggedMap(TlvElement(0x10, der.copyOfRange(5, der.size)))[704]!!.asLong())
    }
}
