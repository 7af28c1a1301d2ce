package plugin.bridge

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.AssetManager
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.graphics.drawable.AnimatedImageDrawable
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.media.MediaPlayer
import android.os.Build
import android.os.PowerManager
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast
import audio.AudioContext
import com.journeyapps.barcodescanner.BarcodeCallback as ScanCallback
import com.journeyapps.barcodescanner.BarcodeResult as ScanResult
import okio.Buffer
import okio.ByteString
import okio.Options as ByteStringOptions
import io.flutter.plugin.common.JSONMethodCodec as JsonMethodCodec
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel.MethodCallHandler
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.MethodChannel.Result as MethodResult
import io.flutter.plugin.common.BasicMessageChannel.Reply
import io.flutter.plugin.common.StandardMethodCodec
import codec.CodecFormat
import codec.CodecStartTask
import codec.CodecWrapper
import io.flutter.FlutterInjector
import com.selsaren.lib.debugger.DebugBannerLifecycleCallbacks
import com.google.zxing.ResultPoint
import app.state.ConversationExtensionHeaderState
import crypto.ResourceCipher
import decode.AnimatedDrawableResource
import com.bumptech.glide.load.resource.bitmap.BitmapEncoder
import com.bumptech.glide.load.resource.bitmap.BitmapResource
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream as BufferedStream
import com.bumptech.glide.load.resource.bitmap.Downsampler.DecodeCallbacks
import com.bumptech.glide.load.resource.DefaultOnHeaderDecodedListener as TargetSizeHeaderListener
import com.bumptech.glide.load.ResourceEncoder
import com.bumptech.glide.load.Options as EncodeOptions
import com.bumptech.glide.load.EncodeStrategy
import io.flutter.embedding.engine.dart.DartExecutor
import app.feedback.ArticleFeedbackBannerState
import handler.SharedHandler
import io.github.ponnamkarthik.toast.fluttertoast.R
import json.JsonEscapes
import io.flutter.embedding.android.KeyboardManager
import io.flutter.embedding.android.KeyEmbedderResponder as KeyboardHandler
import kotlinx.coroutines.flow.d2_2
import kotlinx.serialization.KSerializer
import log.CodecLog
import log.MainHandler
import model.DefaultModel
import io.flutter.embedding.engine.systemchannels.PlatformChannel.Brightness
import io.flutter.embedding.engine.systemchannels.SettingsChannel.ConfigurationQueue
import platform.PlatformCallHandler
import io.flutter.embedding.engine.systemchannels.SettingsChannel.ConfigurationQueue.SentConfiguration
import io.flutter.embedding.engine.systemchannels.PlatformChannel.SystemUiOverlay
import player.PreparedListener
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool as BitmapRecycler
import kotlin.reflect.KClass
import kotlin.reflect.KType as TypeRef
import com.bumptech.glide.load.engine.Resource
import resources.ResourcesReader
import reuse.ReuseResult
import scanner.QrScannerView
import secure.CipherParams
import secure.ResourceSource
import secure.TextDecoder
import source.AudioSource
import com.bumptech.glide.util.ExceptionPassthroughInputStream as CatchingInputStream
import io.flutter.embedding.engine.systemchannels.PlatformChannel.SystemChromeStyle
import toast.ToastHideCallback
import uistate.ListState
import uistate.StateKind
import util.AssetReader
import java.io.File
import java.io.IOException
import java.io.UnsupportedEncodingException
import java.lang.reflect.Type
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedDeque
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.Executor
import kotlin.jvm.functions.Function2
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * One handler type serves many roles, chosen by kind. target and payload change meaning with kind,
 * and each method casts them to the types its kind set. Calling a method on another kind throws
 * ClassCastException.
 */
class DispatchHandler: ParametrizedCache, retrofit2.CallAdapter<Any?, Any?>, retrofit2.Callback<Any?>, Callback, ResourceEncoder<BitmapDrawable>,
    DecodeCallbacks, ScanCallback, MethodCallHandler, ResourcesReader, Reply<Any?>,
    xyz.lanreria.audioplayers.player.g_2 {
//region 基础数据
    val kind: Int
    var target: Any? = null //同族变量名，不同映射内容
    var payload: Any? = null //同族变量名，不同映射内容

    /**
     * Only kind is set; target and payload stay null.
     */
    constructor(kind: Int, bool: Boolean) {
        this.kind = kind
    }

    constructor(kind: Int, target: Any?, bool: Boolean, payload: Any?) {
        this.kind = kind
        this.target = target
        this.payload = payload
    }

    constructor(kind: Int) {
        this.kind = kind
        // Kinds 3, 7, 8, 11 and 28 get fixed initial state. Every other kind gets an empty
        // ConcurrentHashMap in target and an empty ConcurrentLinkedDeque in payload.
        when (kind) {
            3 -> {
                payload = d2_2(2, "keep").apply {
                    c = { evicted: CodecWrapper -> evicted.release() }
                }
                // describePools labels target as the running pool and payload as the keep pool.
                target = d2_2(Int.MAX_VALUE, "running")
            }

            7 -> {
                target = DefaultModel()
            }

            8 -> {
                payload = StateKind(0)
                target = ListState(0, 0, 0, 0, false, false)
            }

            11 -> {
                payload = StateKind(1)
                target = ArticleFeedbackBannerState(0, 0, 0)
            }

            28 -> {
                payload = StateKind(24)
                target =
                    ConversationExtensionHeaderState(0, 0, 0, 0, false, null, 0)
            }

            else -> {
                target = ConcurrentHashMap<Any, Any>()
                payload = ConcurrentLinkedDeque<Any>()
            }
        }
    }

    /**
     * Argument order is crossed: o1 becomes payload and o2 becomes target.
     */
    constructor(kind: Int, o1: Any?, o2: Any?) {
        this.kind = kind
        this.payload = o1
        this.target = o2
    }

    /**
     * Kind 16 keeps getString's cache of decrypted strings in target. The ResourceSource comes
     * from the SharedHandler's delegate.
     */
    constructor(context: Context, str: String) {
        kind = 16
        target = ConcurrentHashMap<Any, Any>()
        payload = SharedHandler(context, str)
    }

    constructor(application: Application, e: DebugBannerLifecycleCallbacks) {
        kind = 13
        payload = application
        target = e
    }

    constructor(dartExecutor: DartExecutor, i:Int) {
        kind = i
        // Any kind other than 22, 23, 24 and 27 binds flutter/localization. The kind given to each
        // SharedHandler differs from this kind. The channel is kept in payload, and target stays
        // null.
        when(kind) {
            22 -> {
                val handler = SharedHandler(this, 23)
                val channel = MethodChannel(dartExecutor, "flutter/platform", JsonMethodCodec.INSTANCE, null)
                payload = channel
                channel.setMethodCallHandler(handler)
            }

            23 -> {
                val handler = SharedHandler(this, 25)
                val channel = MethodChannel(
                    dartExecutor,
                    "flutter/platform_views_2",
                    StandardMethodCodec.INSTANCE,
                    null
                )
                payload = channel
                channel.setMethodCallHandler(handler)
            }

            24 -> {
                val handler = SharedHandler(this, 24)
                val channel = MethodChannel(
                    dartExecutor,
                    "flutter/platform_views",
                    StandardMethodCodec.INSTANCE,
                    null
                )
                payload = channel
                channel.setMethodCallHandler(handler)
            }

            27 -> {
                val handler = PlatformCallHandler(this, 4)
                val channel = MethodChannel(
                    dartExecutor,
                    "flutter/textinput",
                    JsonMethodCodec.INSTANCE,
                    null
                )
                payload = channel
                channel.setMethodCallHandler(handler)
            }

            else -> {
                val handler = SharedHandler(this, 20)
                val channel = MethodChannel(
                    dartExecutor,
                    "flutter/localization",
                    JsonMethodCodec.INSTANCE,
                    null
                )
                payload = channel
                channel.setMethodCallHandler(handler)
            }
        }
    }

    /**
     * payload starts as an empty HashMap, the keyboard-state reply until a delegate provides one.
     */
    constructor(b: SharedHandler) {
        kind = 20
        this.target = b
        this.payload = HashMap<Any, Any>()
    }

    constructor(b: DartExecutor, c: PackageManager){
        kind = 25
        val handler = SharedHandler(this, 26)
        payload = c
        // The channel is not stored in a field; payload holds the PackageManager.
        MethodChannel(b, "flutter/processtext", StandardMethodCodec.INSTANCE, null).setMethodCallHandler(handler)
    }

    constructor(wrappedPlayer: xyz.lanreria.audioplayers.player.AppListUploader) {
        kind = 29
        payload = wrappedPlayer
        // Listeners are set before any source is loaded, so every callback reaches the wrapper.
        val player = MediaPlayer()
        player.setOnPreparedListener(PreparedListener(wrappedPlayer, 1))
        player.setOnCompletionListener(xyz.lanreria.audioplayers.player.PlayerCompletionListener(wrappedPlayer))
        player.setOnSeekCompleteListener(xyz.lanreria.audioplayers.player.PlayerSeekListener(wrappedPlayer))
        player.setOnErrorListener(xyz.lanreria.audioplayers.player.e_2(wrappedPlayer))
        player.setOnBufferingUpdateListener(xyz.lanreria.audioplayers.player.f_2(wrappedPlayer))
        player.setAudioAttributes(wrappedPlayer.audioContext.buildAttributes())
        target = player
    }

    /**
     * payload is the compute function for getOrCompute, and target is its cache.
     */
    constructor(c: Function2<*, *, *>) {
        kind = 0
        this.payload = c
        this.target = ConcurrentHashMap<Any, Any>()
    }
//endregion

//region override
    override fun reply(value: Any?) {
        val configurationServiceClient = target as ConfigurationQueue
        val sent = payload as SentConfiguration
        (configurationServiceClient.sentQueue as ConcurrentLinkedQueue<Any?>).remove(sent)
        if (!(configurationServiceClient.sentQueue as ConcurrentLinkedQueue<*>).isEmpty()) {
            sent.generation
        }
    }

    override fun encode(o1: Resource<BitmapDrawable>, file: File, k: EncodeOptions): Boolean {
        // A null resource throws NullPointerException, and the drawable must be a BitmapDrawable.
        var resource = o1 as Resource<*>?
        val drawable: BitmapDrawable = resource!!.get() as BitmapDrawable
        val bitmap = drawable.bitmap
        val pool = payload as BitmapRecycler
        val bool =
            (target as BitmapEncoder).encode(BitmapResource(bitmap, pool), file, k)
        return bool
    }

    override fun getEncodeStrategy(options: EncodeOptions): EncodeStrategy {
        // TRANSFORMED is returned for every option set.
        return EncodeStrategy.TRANSFORMED
    }

    override fun getOrCompute(key: KClass<*>, types: ArrayList<TypeRef>): Any? {
        val cache = target as ConcurrentHashMap<Any, Any>
        val type = key.java
        // This is a two-level cache. The outer map is keyed by the value derived from key, and the
        // inner one by the list of type arguments.
        val entry = cache.getOrPut(type) { CacheEntry() } as CacheEntry
        // 以类型参数列表为键缓存计算结果（含失败）
        val keys = types.map { TypeKey(it) }
        val computed = entry.serializers.getOrPut(keys) {
            // Any Throwable from the function is captured here, Errors included, instead of being
            // thrown to the caller.
            runCatching {
                (payload as Function2<KClass<*>, ArrayList<TypeRef>, Any?>).invoke(key, types) as KSerializer<*>?
            }
        }
        return computed
    }

    override fun barcodeResult(result: ScanResult) {
        // payload holds the accepted formats; an empty list accepts every format.
        if ((payload as List<Any>).isNotEmpty() && !(payload as List<Any>).contains(result.result.barcodeFormat)) {
            return
        }

        val map: Map<String, Any?> = mapOf(
            "code" to result.result.text,
            "type" to result.result.barcodeFormat.name,
            "rawBytes" to result.result.rawBytes
        )
        (target as QrScannerView).channel.invokeMethod("onRecognizeQR", map, null)
    }

    override fun onDecodeComplete(callback: BitmapRecycler, bitmap: Bitmap?) {
        try {
            val exception = (target as CatchingInputStream).exception
            if (exception != null) {
                // A bitmap already decoded from a failed stream is handed back to the pool before
                // the stream's exception is rethrown.
                if (bitmap != null) {
                    callback.put(bitmap)
                }
                throw exception
            }
        } catch (ex: Throwable) {
            throw ex
        }
    }

    override fun getString(key: String, defaultValue: String?): String? {
        val safeStore = target as ConcurrentHashMap<String, String>
        var value = safeStore[key]
        if (value != null) {
            return value
        }

        val source = (payload as SharedHandler).delegate as ResourceSource
        val decrypted: String?
        when (source.kind) {
            0 -> {
                val fileName = source.fileName
                val context = source.context
                // The cipher is built once, stored on the source, and reused by every later lookup
                // through that source.
                if (source.cipher == null) {
                    val partOne = AssetReader.read(context, fileName, "agc_",
                        "/AD91D45E3E72DB6989DDCB13287E75061FABCB933D886E6C6ABEF0939B577138")
                    val partTwo = AssetReader.read(context, fileName, "agc_",
                        "/B314B3BF013DF5AC4134E880AF3D2B7C9FFBE8F0305EAC1C898145E2BCF1F21C")
                    val partThree = AssetReader.read(context, fileName, "agc_",
                        "/C767BD8FDF53E53D059BE95B09E2A71056F5F180AECC62836B287ACA5793421B")
                    val salt = AssetReader.read(context, fileName, "agc_",
                        "/DCB3E6D4C2CF80F30D89CDBC412C964DA8381BB84668769391FBCC3E329AD0FD")
                    source.cipher = ResourceCipher(
                        CipherParams(5000, partOne, partTwo, partThree, salt, "PBKDF2WithHmacSHA1"))
                }
                decrypted = source.cipher!!.decrypt(AssetReader.read(context, fileName, "agc_", key))
            }

            else -> {
                val fileName = source.fileName
                val context = source.context
                if (source.cipher == null) {
                    // 优先读取插件下发的加密参数
                    val component = AssetReader.read(context, fileName, "agc_plugin_", "crypto_component")
                    var cipher: ResourceCipher?
                    if (component != null) {
                        try {
                            val json = String(TextDecoder.decode(component), charset("utf-8"))
                            val jsonObject = JSONObject(json)
                            val rx = jsonObject.getString("rx")
                            val ry = jsonObject.getString("ry")
                            val rz = jsonObject.getString("rz")
                            val salt = jsonObject.getString("salt")
                            val iterationCount = jsonObject.getInt("iterationCount")
                            val algorithm = jsonObject.getString("algorithm")
                            cipher = ResourceCipher(
                                CipherParams(iterationCount, rx, ry, rz, salt, algorithm))
                        } catch (e: UnsupportedEncodingException) {
                            e.message
                            cipher = null
                        } catch (e: JSONException) {
                            e.message
                            cipher = null
                        } catch (e: IllegalArgumentException) {
                            e.message
                            cipher = null
                        }
                    } else {
                        cipher = null
                    }
                    source.cipher = cipher
                }
                // Reached both when no component asset exists and when it could not be parsed.
                // source.cipher is set either way, so the component is read at most once per
                // source.
                if (source.cipher == null) {
                    val partOne = AssetReader.read(context, fileName, "agc_",
                        "/AD91D45E3E72DB6989DDCB13287E75061FABCB933D886E6C6ABEF0939B577138")
                    val partTwo = AssetReader.read(context, fileName, "agc_",
                        "/B314B3BF013DF5AC4134E880AF3D2B7C9FFBE8F0305EAC1C898145E2BCF1F21C")
                    val partThree = AssetReader.read(context, fileName, "agc_",
                        "/C767BD8FDF53E53D059BE95B09E2A71056F5F180AECC62836B287ACA5793421B")
                    val salt = AssetReader.read(context, fileName, "agc_",
                        "/DCB3E6D4C2CF80F30D89CDBC412C964DA8381BB84668769391FBCC3E329AD0FD")
                    source.cipher = ResourceCipher(
                        CipherParams(5000, partOne, partTwo, partThree, salt, "PBKDF2WithHmacSHA1"))
                }
                // Data is read with the agc_plugin_ prefix here even when the fallback cipher was
                // chosen.
                decrypted = source.cipher!!.decrypt(AssetReader.read(context, fileName, "agc_plugin_", key))
            }
        }

        // Only non-null results are cached, so a key that is missing or fails to decrypt is read
        // again on every call.
        if (decrypted == null) {
            return null
        }
        safeStore[key] = decrypted
        return decrypted
    }

    override fun f(): Boolean {
        // True when the duration is unknown or reported as zero.
        val duration = getDuration()
        return duration == null || duration == 0
    }

    override fun responseType(): Type {
        return payload as Type
    }

    override fun getDuration(): Int? {
        val duration = (target as MediaPlayer).duration
        // MediaPlayer reports -1 when no duration is available, and that becomes null.
        return if (duration == -1) null else duration
    }


    override fun getCurrentPosition(): Int? {
        return (target as MediaPlayer).currentPosition
    }


    override fun k(f: Float, f2: Float) {
        (target as MediaPlayer).setVolume(f, f2)
    }

    override fun a(source: AudioSource) {
        // reset() returns the MediaPlayer to the idle state, the only state in which a new data
        // source may be set.
        reset()
        source.applyTo(target as MediaPlayer)
    }

    override fun setRate(rate: Float) {
        (target as MediaPlayer).playbackParams = (target as MediaPlayer).getPlaybackParams()
            .setSpeed(rate)
    }

    override fun d(context: AudioContext) {
        (target as MediaPlayer).apply {
            setAudioAttributes(context.buildAttributes())
            if (context.stayAwake) {
                // A partial wake lock is requested only when stayAwake is set; nothing here clears
                // it when stayAwake is false.
                setWakeMode(
                    (payload as xyz.lanreria.audioplayers.player.AppListUploader).ref.context.applicationContext,
                    PowerManager.PARTIAL_WAKE_LOCK
                )
            }
        }
    }

    override fun adapt(call: retrofit2.Call<Any?>): Any {
        // With no executor the call is returned as is; otherwise it is wrapped together with the
        // executor.
        val executor: Executor? = target as Executor?
        return if (executor == null) call else retrofit2.m(
            executor,
            call
        )
    }

    override fun onFailure(call: retrofit2.Call<Any?>, th: Throwable) {
        (target as retrofit2.m<Any?>).a.execute {
            (payload as retrofit2.Callback<Any?>).onFailure(target as retrofit2.m<Any?>, th)
        }
    }

    override fun onResponse(call: retrofit2.Call<Any?>, s0: retrofit2.Response<Any?>) {
        (target as retrofit2.m<Any?>).a.execute {
            val callback = payload as retrofit2.Callback<Any?>
            val call = target as retrofit2.m<Any?>
            // A call cancelled meanwhile reports the cancellation instead of its response.
            if (call.b.isCanceled) callback.onFailure(call, IOException("Canceled")) else callback.onResponse(call, s0)
        }
    }

    override fun possibleResultPoints(resultPoints: List<ResultPoint>) {
    }

    override fun pause() {
        (target as MediaPlayer).pause()
    }

    override fun prepare() {
        (target as MediaPlayer).prepareAsync()

    }

    fun moveToRunning(codecWrapper: CodecWrapper) {
        CodecLog.debug("CodecWrapperManager", "transToRunning codecWrapper:$codecWrapper")
        (payload as d2_2).b(codecWrapper)
        (target as d2_2).a(codecWrapper)
        // The start task is posted to the main handler, so it runs later on that handler's thread,
        // after both pools are updated.
        MainHandler.handler.post(CodecStartTask(codecWrapper, 1))
    }

    override fun release() {
        (target as MediaPlayer).apply {
            reset()
            release()
        }
    }

    override fun reset() {
        (target as MediaPlayer).reset()
    }

    override fun onObtainBounds() {
        val stream = payload as BufferedStream
        stream.fixMarkLimit()
    }

    override fun seekTo(position: Int) {
        (target as MediaPlayer).seekTo(position)
    }

    override fun setLooping(loop: Boolean) {
        (target as MediaPlayer).isLooping = loop
    }

    /**
     * Playback begins through setRate rather than MediaPlayer.start(). A non-zero speed starts a
     * prepared or paused MediaPlayer, while zero would not.
     */
    override fun start() {
        setRate((payload as xyz.lanreria.audioplayers.player.AppListUploader).rate)
    }

    override fun stop() {
        (target as MediaPlayer).stop()
    }

    fun moveToKeep(codecWrapper: CodecWrapper) {
        CodecLog.debug("CodecWrapperManager", "transTokeep codecWrapper:$codecWrapper")
        (target as d2_2).b(codecWrapper)
        (payload as d2_2).a(codecWrapper)

        // The listener is told only after both pools are updated; a null listener is skipped.
        codecWrapper.listener?.onTransToKeepPool()
    }

    fun describePools(): String = "runningPool:${target as d2_2} keepPool:${payload as d2_2}"


    fun obtainCodecWrapper(format: CodecFormat): CodecWrapper? {
        val pool = payload as d2_2
        val set = pool.e as CopyOnWriteArraySet<CodecWrapper>
        // The iterator walks a snapshot of the set, so removals during the loop do not change
        // which wrappers are visited.
        val iterator = set.iterator()
        var codecWrapperData: CodecWrapper?
        while (true) {
            if (!iterator.hasNext()) {
                codecWrapperData = null
                break
            }
            codecWrapperData = iterator.next()

            // The first wrapper that is not released and whose reuse check is not
            // KEEP_CODEC_RESULT_NO is taken. Every wrapper skipped before it counts a miss,
            // released ones included.
            if (!codecWrapperData.released && codecWrapperData.canReuse(format) != ReuseResult.KEEP_CODEC_RESULT_NO) {
                break
            }

            // 不可复用的编解码器累计三次后移出池
            if (++codecWrapperData.missCount >= 3) {
                pool.b(codecWrapperData)
            }
        }

        CodecLog.debug("CodecWrapperPool", "obtain codecWrapper:$codecWrapperData")

        var find: CodecWrapper? = null

        if (codecWrapperData != null) {
            // The wrapper leaves the set before it is returned, so a later obtain call does not
            // return it again.
            set.remove(codecWrapperData)
            find = codecWrapperData
        }
        CodecLog.debug("CodecWrapperManager", "obtainCodecWrapper codecWrapper:$find")
        return find
    }

    override fun toString(): String =
        when (kind) {
            16 -> {
                "SecurityResourcesReader{mKey=, encrypt=true}"
            }

            else ->
                super.toString()
        }
//endregion

//region onMethodCall
    override fun onMethodCall(
        call: MethodCall,
        result: MethodResult
    ) {
        when (kind) {
            15 -> {
                val context = payload as Context
                when (call.method) {
                    "showToast" -> {
                        val msg: String = call.argument<Any>("msg").toString()
                        val length =
                            call.argument<Any>("length").toString()
                        val gravity =
                            call.argument<Any>("gravity").toString()
                        val bgcolor =
                            call.argument<Number>("bgcolor")
                        val textcolor =
                            call.argument<Number>("textcolor")
                        val fontSize =
                            call.argument<Number>("fontSize")
                        val fontAsset =
                            call.argument<String>("fontAsset")
                        // A missing or unknown gravity stays BOTTOM, and any length other than
                        // "long" gives a short toast.
                        var gravityToInt = Gravity.BOTTOM
                        when (gravity) {
                            "top" -> gravityToInt = Gravity.TOP
                            "center" -> gravityToInt = Gravity.CENTER
                            "bottom" -> gravityToInt = Gravity.BOTTOM
                        }
                        val toastLength =
                            if (length == "long") Toast.LENGTH_LONG else Toast.LENGTH_SHORT


                        if (bgcolor != null) {
                            val inflater: LayoutInflater = context.getSystemService(
                                Context.LAYOUT_INFLATER_SERVICE
                            ) as LayoutInflater
                            val layout: View = inflater.inflate(R.layout.toast_custom, null)
                            val text: TextView = layout.findViewById<TextView>(R.id.text)!!
                            text.text = msg
                            // SRC_IN keeps the rounded background's shape but replaces its color
                            // with bgcolor.
                            val background: Drawable = context.getDrawable(R.drawable.corner)!!
                            background.setColorFilter(bgcolor.toInt(), PorterDuff.Mode.SRC_IN)
                            text.background = background
                            if (fontSize != null) {
                                text.textSize = fontSize.toFloat()
                            }
                            if (textcolor != null) {
                                text.setTextColor(textcolor.toInt())
                            }
                            target = Toast(context)
                            val toast = target as Toast?
                            if (toast != null) {
                                toast.duration = toastLength
                            }

                            if (fontAsset != null) {
                                val assetManager: AssetManager = context.assets
                                val key: String =
                                    FlutterInjector.instance().flutterLoader().getLookupKeyForAsset(fontAsset)
                                val font = Typeface.createFromAsset(assetManager, key)
                                text.typeface = font
                            }
                            val b = target as Toast?
                            if (b != null) {
                                b.setView(layout)
                            }
                        } else {
                            (bgcolor.toString())
                            (textcolor?.toString())
                            (fontSize?.toString())
                            target = Toast.makeText(context, msg, toastLength)
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                                // From Android 11 (R) on, text toasts return no view, so size,
                                // color and font are applied only below R.
                                val tv = (target as Toast?)?.view!!.findViewById<View>(
                                    android.R.id.message
                                ) as TextView
                                if (fontSize != null) {
                                    tv.textSize = fontSize.toFloat()
                                }
                                if (textcolor != null) {
                                    tv.setTextColor(textcolor.toInt())
                                }
                                if (fontAsset != null) {
                                    val assetManager: AssetManager = context.assets
                                    val key: String =
                                        FlutterInjector.instance().flutterLoader().getLookupKeyForAsset(
                                            fontAsset
                                        )
                                    val font = Typeface.createFromAsset(assetManager, key)
                                    tv.typeface = font
                                }
                            }
                        }

                        try {
                            val b = target as Toast?
                            when (gravityToInt) {
                                // Top and bottom toasts are offset 100 px from the edge; a
                                // centered one is not.
                                Gravity.TOP -> b?.setGravity(gravityToInt, 0, 100)
                                Gravity.CENTER -> b?.setGravity(gravityToInt, 0, 0)
                                Gravity.BOTTOM -> b?.setGravity(gravityToInt, 0, 100)
                                else -> b?.setGravity(gravityToInt, 0, 100)
                            }
                        } catch (e: Exception) {
                        }

                        // Inside an Activity the toast is shown on its UI thread; otherwise show()
                        // runs on the calling thread.
                        if (context is Activity) {
                            context.runOnUiThread { (target as Toast?)?.show() }
                        } else {
                            val b = target as Toast?
                            b?.show()
                        }

                        // addCallback exists only from Android 11 (API 30).
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            val b = target as Toast?
                            b?.addCallback(ToastHideCallback(this))
                        }

                        result.success(true)
                    }

                    "cancel" -> {
                        val b = target as Toast?
                        if (b != null) {
                            b.cancel()
                            // Clearing target makes a repeated cancel a no-op that still answers
                            // true.
                            target = null
                        }
                        result.success(true)
                    }

                    else -> {
                        result.notImplemented()
                    }
                }
            }

            else -> run {
                val reader = target as SharedHandler
                // Without a delegate the reply is whatever payload holds. That is the empty map
                // from construction until getKeyboardState replaces it.
                if (reader.delegate == null) {
                    result.success(payload as Map<*, *>?)
                    return
                }

                when (call.method) {
                    "getKeyboardState" -> {
                        try {
                            // unmodifiableMap returns a view, so the reply reflects later changes
                            // to pressedKeys.
                            payload =
                                (Collections.unmodifiableMap(
                                    ((reader.delegate as KeyboardManager)
                                        .responders[0] as KeyboardHandler).pressedState
                                ))
                        } catch (e: IllegalStateException) {
                            result.error(
                                "error",
                                e.message,
                                null
                            )
                        }
                        result.success(payload as Map<*, *>?)
                    }

                    else -> {
                        result.notImplemented()
                    }
                }
            }
        }
    }
//endregion

    override fun onResponse(call: Call, rawResponse: Response) {
        val callback = payload as retrofit2.Callback<Any?>
        val call1 = target as retrofit2.b0_2<Any?>


        var response: retrofit2.Response<Any?>
        try {
            // A response that cannot be converted is reported through onFailure, never onResponse.
            response = call1.d(rawResponse)
        } catch (t: Throwable) {
            retrofit2.y_2.s(t)
            try {
                callback.onFailure(call1, t)
            } catch (t2: Throwable) {
                retrofit2.y_2.s(t2)
                t2.printStackTrace()
            }
            return
        }

        // Exceptions thrown by the callback are logged and swallowed, so they do not propagate out
        // of this method.
        try {
            callback.onResponse(call1, response)
        } catch (t: Throwable) {
            retrofit2.y_2.s(t)
            t.printStackTrace()
        }
    }

    override fun onFailure(call: Call, e: IOException) {
        callFailure(e)
    }

    private fun callFailure(e: Throwable) {
        try {
            (payload as retrofit2.Callback<Any?>).onFailure(
                target as retrofit2.b0_2<Any?>,
                e
            )
        } catch (t: Throwable) {
            retrofit2.y_2.s(t)
            t.printStackTrace()
        }
    }

    companion object {
        @JvmStatic
        fun buildEditingState(
            text: String,
            selectionStart: Int,
            selectionEnd: Int,
            composingStart: Int,
            composingEnd: Int
        ): HashMap<String, Any> {
            val state = HashMap<String, Any>()
            state["text"] = text
            state["selectionBase"] = selectionStart
            state["selectionExtent"] = selectionEnd
            state["composingBase"] = composingStart
            state["composingExtent"] = composingEnd
            return state
        }

        @JvmStatic
        fun parseOverlayList(call: DispatchHandler, systemUiOverlays: JSONArray):
                ArrayList<SystemUiOverlay> {
            val oStrings = ArrayList<SystemUiOverlay>()
            for (i in 0 until systemUiOverlays.length()) {
                // A value that fromValue maps to null throws NullPointerException. Only top and
                // bottom overlays are kept, and duplicates stay.
                when (SystemUiOverlay.fromValue(
                    systemUiOverlays.getString(
                        i
                    )
                )!!) {
                    SystemUiOverlay.TOP_OVERLAYS -> oStrings.add(SystemUiOverlay.TOP_OVERLAYS)
                    SystemUiOverlay.BOTTOM_OVERLAYS -> oStrings.add(SystemUiOverlay.BOTTOM_OVERLAYS)
                    else -> {}
                }
            }
            return oStrings
        }

        @JvmStatic
        fun parseSystemUiStyle(call: DispatchHandler, arg: JSONObject): SystemChromeStyle {
            // isNull is true for both a missing key and a JSON null, so either gives a null field.
            val statusBarColor: Int? =
                if (arg.isNull("statusBarColor"))
                    null
                else
                    arg.getInt("statusBarColor")

            val statusBarIconBrightness: Brightness? =
                if (arg.isNull("statusBarIconBrightness"))
                    null
                else
                    Brightness.fromValue(
                        arg.getString("statusBarIconBrightness")
                    )

            val systemStatusBarContrastEnforced: Boolean? =
                if (arg.isNull("systemStatusBarContrastEnforced"))
                    null
                else
                    arg.getBoolean("systemStatusBarContrastEnforced")

            val systemNavigationBarColor: Int? =
                if (arg.isNull("systemNavigationBarColor"))
                    null
                else
                    arg.getInt(
                        "systemNavigationBarColor"
                    )

            val systemNavigationBarIconBrightness: Brightness? =
                if (arg.isNull("systemNavigationBarIconBrightness"))
                    null
                else
                    Brightness.fromValue(
                        arg.getString(
                            "systemNavigationBarIconBrightness"
                        )
                    )

            val systemNavigationBarDividerColor: Int? =
                if (arg.isNull("systemNavigationBarDividerColor"))
                    null
                else
                    arg.getInt("systemNavigationBarDividerColor")

            val systemNavigationBarContrastEnforced: Boolean? =
                if (arg.isNull("systemNavigationBarContrastEnforced"))
                    null
                else
                    arg.getBoolean("systemNavigationBarContrastEnforced")

            val d = SystemChromeStyle(0)
            d.statusBarColor = statusBarColor
            d.statusBarIconBrightness = statusBarIconBrightness
            d.systemStatusBarContrastEnforced = systemStatusBarContrastEnforced
            d.systemNavigationBarColor = systemNavigationBarColor
            d.systemNavigationBarIconBrightness = systemNavigationBarIconBrightness
            d.systemNavigationBarDividerColor = systemNavigationBarDividerColor
            d.systemNavigationBarContrastEnforced = systemNavigationBarContrastEnforced
            return d
        }



        @JvmStatic
        fun decodeAnimatedWebp(
            source: ImageDecoder.Source, targetWidth: Int, targetHeight: Int, transform: EncodeOptions
        ): AnimatedDrawableResource {
            val drawable = ImageDecoder.decodeDrawable(source, TargetSizeHeaderListener(targetWidth, targetHeight, transform));
            // Any other drawable type fails with IOException.
            if (drawable is AnimatedImageDrawable) {
                return AnimatedDrawableResource(drawable, 2);
            } else {
                throw IOException(
                    "Received unexpected drawable type for animated webp, failing: $drawable"
                );
            }
        }

        @JvmStatic
        fun encodeStrings(vararg strings: String):DispatchHandler {
            try {
                val stringsAsJsonStrings = arrayOfNulls<ByteString>(strings.size)
                val sink3 = Buffer()
                for (i in strings.indices) {
                    val string = strings[i]
                    val replacements = JsonEscapes.REPLACEMENT_CHARS
                    // 写成带引号的 JSON 字符串，需要转义的字符逐个替换
                    sink3.writeByte(34)
                    val length = string.length
                    var last = 0
                    for (j in 0 until length) {
                        val c = string[j]
                        val replacement: String
                        // Below U+0080 a character is replaced only when the table has an entry
                        // for it. U+2028 and U+2029 are escaped separately, and every other
                        // character is copied unchanged.
                        if (c < '\u0080') {
                            replacement = replacements[c.code] ?: continue
                        } else if (c == '\u2028') {
                            replacement = "\\u2028"
                        } else if (c == '\u2029') {
                            replacement = "\\u2029"
                        } else {
                            continue
                        }
                        if (last < j) {
                            sink3.writeUtf8(string, last, j)
                        }
                        sink3.writeUtf8(replacement)
                        last = j + 1
                    }
                    if (last < length) {
                        sink3.writeUtf8(string, last, length)
                    }
                    sink3.writeByte(34)
                    sink3.readByte()
                    // readByte() drops the opening quote written above, so each stored value
                    // starts after it and keeps the closing quote. For "id" the buffer holds "id"
                    // and the stored bytes are id". Reading sink3.size bytes also empties the
                    // buffer before the next string.
                    stringsAsJsonStrings[i] = sink3.readByteString(sink3.size)
                }

                // The array is cloned, so later changes to the caller's vararg array do not reach
                // the kind 18 handler.
                val as8Bit2 = strings.clone()
                return DispatchHandler(18, as8Bit2, ByteStringOptions.of(*stringsAsJsonStrings.requireNoNulls()))
            } catch (e: IOException) {
                // Writing to Buffer does no I/O.
                throw AssertionError(e)
            }
        }

    }
}
