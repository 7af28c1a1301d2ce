/*
 * One class implements many single-method callback interfaces, and the constructor's variant
 * number picks the behavior inside the methods that several registrations share. variant is fixed
 * at construction and is the only state, and methods without a variant switch act the same for
 * every instance. A variant with no case of its own falls to the else branch of each switch, so it
 * gets the default behavior everywhere.
 */
package com.taltanix.lib.downloader

import android.content.Context
import android.text.Editable
import android.util.Log
import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import com.blankj.utilcode.util.SizeUtils
import com.google.android.datatransport.Transformer
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.material.shape.AbsoluteCornerSize
import com.google.android.material.shape.ClampedCornerSize
import com.google.android.material.shape.CornerSize
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport
import com.google.firebase.crashlytics.internal.model.serialization.CrashlyticsReportJsonTransform
import com.google.firebase.messaging.ServiceStarter
import com.google.firebase.messaging.reporting.MessagingClientEventExtension
import com.google.firebase.perf.v1.PerfMetric
import com.google.firebase.platforminfo.LibraryVersionComponent
import com.it_nomads.fluttersecurestorage.ciphers.KeyCipherFunc
import com.it_nomads.fluttersecurestorage.ciphers.RSACipher18Implementation
import com.it_nomads.fluttersecurestorage.ciphers.RSACipherOAEPImplementation
import com.it_nomads.fluttersecurestorage.ciphers.StorageCipher18Implementation
import com.it_nomads.fluttersecurestorage.ciphers.StorageCipherFunc
import com.it_nomads.fluttersecurestorage.ciphers.StorageCipherGCMImplementation
import com.tencent.cloud.tuikit.engine.common.TUICommonDefine
import com.tencent.cloud.tuikit.engine.impl.pipelinebridge.TUIPipelineBridgeDefine
import com.tencent.cloud.tuikit.engine.impl.room.TUIRoomEngineImpl
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine
import handlers.RequestHandler
import handlers.ValueConsumer
import app.util.DimensUtils
import pigeon.DecodeDebugToolsApi
import requests.DefaultResponse
import requests.HandlerRequest
import app.account.UserAccountStore
import java.io.IOException
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.NoSuchProviderException
import java.security.UnrecoverableKeyException
import java.security.cert.CertificateException
import javax.crypto.IllegalBlockSizeException

// variant selects which of the implemented callbacks this instance stands for
class PluginCallbackAdapter(val variant: Int) : OnApplyWindowInsetsListener, MethodChannel.MethodCallHandler,
    ShapeAppearanceModel.CornerSizeUnaryOperator, TextInputLayout.LengthCounter,
    LibraryVersionComponent.VersionExtractor<Context>, OnFailureListener, Transformer<Any?, Any?>,
    Continuation<Any?, Any?>, SuccessContinuation<Any?, Void>, KeyCipherFunc, StorageCipherFunc,
    TUIPipelineBridgeDefine.APICallRespondCallback, BasicMessageChannel.MessageHandler<Any?>, RequestHandler, ValueConsumer,
    TUIRoomDefine.ExperimentalAPIResponseCallback {

    /**
     * The owner argument is not stored. Variant 24 has no case of its own, so every switch takes
     * its else branch: for example, apply(context) gives the OAEP cipher and extract gives the
     * target SDK.
     */
    constructor(owner: DecodeDebugToolsApi) : this(24)

    @Throws(
        IOException::class, InvalidAlgorithmParameterException::class, KeyStoreException::class,
        NoSuchAlgorithmException::class, NoSuchProviderException::class, UnrecoverableKeyException::class,
        CertificateException::class
    )
    /**
     * flutter_secure_storage's key cipher factories: variant 19 builds the RSA/PKCS1 cipher, every
     * other variant the RSA/OAEP one.
     */
    override fun apply(context: Context): RSACipher18Implementation =
        when (variant) {
            19 -> RSACipher18Implementation(context)
            else -> RSACipherOAEPImplementation(context)
        }

    /**
     * Rethrows the consumed value, so this consumer never returns normally; a null or
     * non-IOException value fails the cast and raises a cast error instead.
     */
    override fun accept(value: Any?) {
        throw value as IOException
    }

    // What MaskableFrameLayout's corner transform does: absolute sizes are clamped to the bounds.
    override fun apply(cornerSize: CornerSize): CornerSize =
        if (cornerSize is AbsoluteCornerSize) ClampedCornerSize.createFromCornerSize(cornerSize) else cornerSize

    /**
     * The RSA cipher passed in goes straight into the storage cipher's constructor, so it has to
     * be built first, for example by apply(context) above.
     */
    @Throws(
        IOException::class, InvalidAlgorithmParameterException::class, InvalidKeyException::class,
        KeyStoreException::class, NoSuchAlgorithmException::class, CertificateException::class,
        IllegalBlockSizeException::class
    )
    /**
     * flutter_secure_storage's storage cipher factories: variant 21 builds the AES/CBC cipher, every
     * other variant the AES/GCM one.
     */
    override fun apply(context: Context, listener: RSACipher18Implementation): StorageCipher18Implementation =
        when (variant) {
            21 -> StorageCipher18Implementation(context, listener)
            else -> StorageCipherGCMImplementation(context, listener)
        }

    // TextInputLayout's default length counter.
    override fun countLength(str: Editable?): Int =
        str?.length ?: 0

    /**
     * Every request gets the same shared DefaultResponse.INSTANCE; the request itself is never
     * read.
     */
    override fun handle(request: HandlerRequest): Any =
        DefaultResponse.INSTANCE

    /**
     * Each branch falls back to an empty string when its value is missing, so callers never
     * receive null.
     */
    override fun extract(context: Context): String =
        when (variant) {
            // FirebaseCommonRegistrar's extractors: 6 the device type, 7 the min SDK, 8 the
            // installer; any other variant the target SDK.
            6 -> with(context.packageManager) {
                // Features are tested in order and the first match wins, so a device reporting
                // both television and watch is labelled tv, and one reporting none gets an empty
                // string.
                when {
                    hasSystemFeature("android.hardware.type.television") -> "tv"
                    hasSystemFeature("android.hardware.type.watch") -> "watch"
                    hasSystemFeature("android.hardware.type.automotive") -> "auto"
                    hasSystemFeature("android.hardware.type.embedded") -> "embedded"
                    else -> ""
                }
            }
            7 -> context.applicationInfo?.minSdkVersion?.toString() ?: ""
            // Spaces and slashes become underscores, so an installer name "a b/c" becomes "a_b_c";
            // an app with no recorded installer yields an empty string.
            8 -> context.packageManager.getInstallerPackageName(context.packageName)
                ?.replace(' ', '_')?.replace('/', '_') ?: ""
            else -> context.applicationInfo?.targetSdkVersion?.toString() ?: ""
        }

    /**
     * The message must be a list whose first item is a String; an empty list or a non-String first
     * item throws before the reply is built.
     */
    override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any?>) {
        val args = message as List<Any?>
        val serviceName = args[0] as String
        // The service name is not used; the reply always reports success.
        val wrapped: List<Any?> = try {
            listOf(null)
        } catch (e: Throwable) {
            DimensUtils.wrapError(e)
        }
        reply.reply(wrapped)
    }

    override fun onApplyWindowInsets(
        view: View,
        windowInsets: WindowInsetsCompat
    ): WindowInsetsCompat {
        // Both branches read only the top system-bar inset and return the insets unchanged rather
        // than consuming them.
        when (variant) {
            1 -> {
                val top = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars()).top
                // Top padding is set to the inset, not added to the old padding, so repeated inset
                // dispatches don't stack; left, right and bottom padding are kept.
                view.setPadding(view.paddingLeft, top, view.paddingRight, view.paddingBottom)
                return windowInsets
            }
            else -> {
                val top = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars()).top
                val layoutParams = view.layoutParams
                // Height is recomputed from scratch on each dispatch: at 3x density with a 72 px
                // top inset it is 168 + 72 = 240 px. The view must already have layout params.
                layoutParams.height = SizeUtils.dp2px(56.0f) + top
                view.layoutParams = layoutParams
                return windowInsets
            }
        }
    }

    override fun onCallback(ret: TUICommonDefine.Error?, requestId: String?, extInfo: String?) {
        // For every variant, the error, request id and extra info are passed on unchanged to
        // TUIRoomEngineImpl.I, and nothing else happens here.
        TUIRoomEngineImpl.I(ret, requestId, extInfo)
    }

    // Crashlytics' failure listener: the failed task is logged.
    override fun onFailure(e: Exception) {
        Log.e("FirebaseCrashlytics", "Crashlytics task failed", e)
    }

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        // Only sendEventToNative is handled, and any other method gets notImplemented. Missing or
        // mistyped arguments don't fail the call, because each lookup uses a safe cast that yields
        // null.
        if (call.method == "sendEventToNative") {
            val arguments = call.arguments as? Map<*, *>
            val name = arguments?.get("name") as? String
            val eventArguments = arguments?.get("arguments") as? Map<*, *>
            if (name == "Boost/SystemTimeZone") {
                // The zone must arrive as an Int; if it is absent or another number type, such as
                // a Long, the stored zone falls back to 2. For example, {systemTimeZone: 8} stores
                // 8 and {} stores 2.
                val systemTimeZone = eventArguments?.get("systemTimeZone") as? Int ?: 2
                UserAccountStore.instance.serverZone = systemTimeZone
            }
            // Every sendEventToNative call succeeds with null, including calls with unknown event
            // names.
            result.success(null)
            return
        }
        result.notImplemented()
    }

    // The room engine's experimental API callback: like atomicxcore's others, it only logs the
    // response.
    override fun onResponse(extInfo: String?) {
        Log.i("LiveStore", "callExperimentalAPI response: $extInfo")
    }

    override fun then(result: Any?): Task<Void> =
        // FirebaseRemoteConfig's fetch (16, default) and setDefaults (17) continuations: the fetch
        // response or the stored defaults are dropped and the task completes with null.
        Tasks.forResult(null)

    override fun apply(input: Any?): Any? =
        when (variant) {
            // Crashlytics' report transform (11) and the FCM (14) and Performance (default) events'
            // protobuf encoders; a null input throws.
            11 -> CrashlyticsReportJsonTransform.reportToJson(input as CrashlyticsReport).toByteArray(Charsets.UTF_8)
            // Variant 11 yields the UTF-8 bytes of the report's JSON text, while this branch and
            // the default one return the message's own binary encoding.
            14 -> (input as MessagingClientEventExtension).toByteArray()
            else -> (input as PerfMetric).toByteArray()
        }

    /**
     * The task passed in is never read, so the result is the same whether the task succeeded or
     * failed.
     */
    override fun then(task: Task<Any?>): Any? =
        when (variant) {
            // FcmBroadcastProcessor's results: variant 12 reports the bind as started; every other
            // variant reports the fallback to binding.
            12 -> ServiceStarter.SUCCESS
            else -> 403
        }

}
