package handlers2

import android.content.Intent
import android.content.res.Configuration
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.SavedStateHandle
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.MethodChannel.MethodCallHandler
import io.flutter.plugin.common.MethodChannel.Result as MethodResult
import io.flutter.plugin.common.StandardMethodCodec as StandardCodec
import com.bumptech.glide.manager.RequestManagerFragment
import com.bumptech.glide.manager.SupportRequestManagerFragment
import com.selsaren.business.live.LiveAnalyticsUtils
import com.selsaren.business.live.LiveAudienceActivity
import com.selsaren.business.live.LiveSnapshot
import com.selsaren.business.live.mini.MiniWindow
import com.tencent.thumbplayer.tcmedia.api.TPAudioFrameBuffer
import com.tencent.thumbplayer.tcmedia.api.TPPostProcessFrameBuffer
import com.tencent.thumbplayer.tcmedia.api.TPSubtitleData
import com.tencent.thumbplayer.tcmedia.api.TPVideoFrameBuffer
import delegates.ReadWriteDelegate
import io.flutter.embedding.engine.dart.DartExecutor as DartExecutorHandle
import id.PropertyHandle
import inputtarget.InputTarget
import io.flutter.plugin.editing.g_2
import io.flutter.plugin.editing.i_2
import io.flutter.plugin.editing.j_2
import io.trtc.tuikit.atomicxcore.api.login.LoginStore
import java.io.IOException
import java.util.ArrayList
import jsonformat.JsonCodec
import l10n.LocalizationPlugin
import livebridge.LiveBridge
import livecallback.LiveResultCallback
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import player.PlaylistPlayer
import playerlistener.OnAudioFrameListener
import playerlistener.OnAudioProcessFrameListener
import playerlistener.OnCompletionListener
import playerlistener.OnInfoListener
import playerlistener.OnNetQualityListener
import playerlistener.OnPreparedListener
import playerlistener.OnSeekCompleteListener
import playerlistener.OnSubtitleListener
import playerlistener.OnVideoFrameListener
import playerlistener.OnVideoProcessFrameListener
import playerlistener.OnVideoSizeListener
import screen.DefaultMessagingScreen
import screen.MessagingScreen
import sensitivecontent.SensitiveContentHandler
import serializerlookup.Serializers
import serialstrategy.DecodeStrategy
import serialstrategy.EncodeStrategy
import state.ListState
import state.TextState
import storage.JsonSerializer
import textinput.TextInputBridge
import treenode.FragmentNode
import util.CollectionUtil
import zendesk.messaging.android.internal.validation.ConversationFieldService

// this source file intertwines implementation of several handlers
class MultiChannelHandler :
    MethodCallHandler,
    FragmentNode,
    OnPreparedListener,
    OnVideoFrameListener,
    OnVideoProcessFrameListener,
    OnAudioProcessFrameListener,
    OnSubtitleListener,
    OnNetQualityListener,
    OnInfoListener,
    OnVideoSizeListener,
    OnCompletionListener,
    OnAudioFrameListener,
    OnSeekCompleteListener,
    JsonSerializer,
    ReadWriteDelegate<SavedStateHandle, MessagingScreen> {

    // Selects which of the bundled handlers this instance acts as
    @JvmField
    val kind: Int

    @JvmField
    var target: Any? = null

    /**
     * The kind decides how target is cast later, so target must hold the type that kind's methods
     * expect or the first callback throws ClassCastException.
     */
    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    constructor(userActionProcessorInMemoryDataSource: zendesk.conversationkit.android.internal.user.data.s) {
        this.kind = 12
        this.target = userActionProcessorInMemoryDataSource
    }

    constructor(defaultValue: DefaultMessagingScreen) {
        this.kind = 13
        target = defaultValue
    }

    constructor(json: JsonCodec) {
        this.kind = 11
        target = json
    }

    /**
     * Kind 16 starts from an empty ListState with zeroed counters; every other kind gets a
     * TextState with empty strings.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (this.kind) {
            16 -> target = ListState(emptyList<Any>(), 0, 0, 0)
            else -> target = TextState("", "", 0)
        }
    }

    constructor(conversationFieldService: ConversationFieldService) {
        this.kind = 14
        this.target = conversationFieldService
    }

    /**
     * Kinds 3 and 8 install channels; any other kind installs the sensitive-content channel. In
     * the kind 3 and default branches, target stays null.
     */
    constructor(dartExecutor: DartExecutorHandle, kind: Int) {

        this.kind = kind
        when (kind) {
            3 -> {
                // The kind 2 handler is given this instance as its target and reads this
                // instance's target on every call, so calls are dropped with no reply until that
                // field is set.
                MethodChannel(
                    dartExecutor,
                    "flutter/spellcheck",
                    StandardCodec.INSTANCE,
                    null
                )
                    .setMethodCallHandler(MultiChannelHandler(this, 2))
            }
            // Here the main-thread Handler becomes the target, and the same Handler goes into
            // LiveBridge.eventSender together with the channel.
            8 -> {
                val channel = MethodChannel(dartExecutor, "sampleapp/live")
                val mainHandler = Handler(Looper.getMainLooper())
                target = mainHandler
                channel.setMethodCallHandler(this)
                LiveBridge.eventSender = xyz.lanreria.audioplayers.player.i_2(channel, mainHandler)
            }
            else -> {
                MethodChannel(
                    dartExecutor,
                    "flutter/sensitivecontent",
                    StandardCodec.INSTANCE,
                    null
                )
                    .setMethodCallHandler(MultiChannelHandler(this, 0))
            }
        }
    }

    /**
     * Event 152 reports the current playlist index as its position and is sent before any start or
     * state change.
     */
    override fun onPrepared() {

        val dataSource = target as PlaylistPlayer

        val listener = dataSource.listener
        listener?.onInfo(152, dataSource.currentIndex.toLong(), 0L, null)

        // With autoStart, listener.onPrepared is not called here; only the non-autoStart path with
        // event 1 accepted moves to state 4 and notifies.
        if (dataSource.autoStart) {
            dataSource.start()
            // pendingSeek is cleared only when a listener exists and the queue is non-empty;
            // otherwise it stays set for a later prepare.
            if (dataSource.pendingSeek && listener != null && !CollectionUtil.isEmpty(dataSource.seekQueue)) {
                // Only the head of the queue is taken; any further queued seeks remain for later.
                val seek = dataSource.seekQueue.poll()
                if (seek != null) {
                    dataSource.listener.onInfo(3, seek, 0L, null)
                }
                dataSource.pendingSeek = false
                return
            }
        } else if (dataSource.eventFilter.accepts(1)) {
            dataSource.state.changeState(4)
            listener?.onPrepared()
            dataSource.afterPrepared()
            return
        }
    }

    /**
     * Event group 7 gates all raw and processed frame and subtitle callbacks together.
     */
    override fun onVideoFrameOut(tpVideoFrameBuffer: TPVideoFrameBuffer?) {
        val dataSource: PlaylistPlayer = this.target as PlaylistPlayer
        if (dataSource.eventFilter.accepts(7)) {
            dataSource.listener.onVideoFrameOut(tpVideoFrameBuffer)
        }
    }

    /**
     * When the group is filtered out this returns null, so the caller gets no processed buffer
     * back instead of the input one.
     */
    override fun onVideoProcessFrameOut(tpPostProcessFrameBuffer: TPPostProcessFrameBuffer?): TPPostProcessFrameBuffer? {
        val dataSource: PlaylistPlayer = this.target as PlaylistPlayer
        if (!dataSource.eventFilter.accepts(7)) {
            return null
        }
        return dataSource.listener.videoProcessListener.onVideoProcessFrameOut(tpPostProcessFrameBuffer)
    }

    override fun onAudioProcessFrameOut(tpPostProcessFrameBuffer: TPPostProcessFrameBuffer?): TPPostProcessFrameBuffer? {
        val dataSource: PlaylistPlayer = this.target as PlaylistPlayer
        if (!dataSource.eventFilter.accepts(7)) {
            return null
        }
        return dataSource.listener.audioProcessListener.onAudioProcessFrameOut(tpPostProcessFrameBuffer)
    }

    /**
     * The cast sits inside the try, so a wrong target type, an unknown class or malformed JSON all
     * yield null rather than an exception.
     */
    override fun fromJson(kClass: Class<*>, str: String): Any? {
        return try {
            val json = this.target as JsonCodec
            val module = json.module
            json.decode(Serializers.serializerFor(module, kClass) as DecodeStrategy<Any?>, str)
        } catch (e: Exception) {
            null
        }
    }

    override fun onSubtitleData(tpSubtitleData: TPSubtitleData?) {
        val dataSource: PlaylistPlayer = this.target as PlaylistPlayer
        if (dataSource.eventFilter.accepts(7)) {
            dataSource.listener.onSubtitleData(tpSubtitleData);
        }
    }

    /**
     * Unlike fromJson, encoding errors here are not caught and reach the caller.
     */
    override fun toJson(kClass: Class<*>, oldValue: Any?): String {
        val json = this.target as JsonCodec
        val module = json.module
        return json.encode(Serializers.serializerFor(module, kClass) as EncodeStrategy<Any?>, oldValue)
    }

    override fun getValue(thisRef: SavedStateHandle, property: PropertyHandle): MessagingScreen {
        return readValue(thisRef, property)
    }

    override fun onNetQuality(netlistQuality: Int, netTestQuality: Int, streamSpeed: Long) {
        val dataSource = this.target as PlaylistPlayer

        if (dataSource.eventFilter.accepts(4)) {
            dataSource.listener.onNetQuality(netlistQuality, netTestQuality, streamSpeed)
        }
    }

    /// Resolves a string resource by name, optionally in the given locale
    fun getString(resId: String, locale: String?): String? {
        val plugin = target as LocalizationPlugin
        var localisedContext = plugin.context
        if (locale != null) {
            localisedContext = plugin.context.createConfigurationContext(
                Configuration(
                    plugin.context.resources.configuration
                ).apply { setLocale(LocalizationPlugin.localeFromTag(locale)) })
        }
        // The lookup uses the base context's package name for both contexts, because a
        // configuration context keeps the same package.
        val identifierInt = localisedContext.resources
            .getIdentifier(resId, "string", plugin.context.packageName)
        // getIdentifier returns 0 when no string resource has this name.
        return if (identifierInt != 0) {
            localisedContext.resources.getString(identifierInt)
        } else {
            // No translation for this string is found
            null
        }
    }

    override fun onInfo(event: Int, pos: Long, duration: Long, param: Any?) {

        val dataSource: PlaylistPlayer = this.target as PlaylistPlayer

        if (dataSource.eventFilter.accepts(3)) {
            dataSource.listener.onInfo(event, pos, duration, param);
        }
    }

    /**
     * The new size is stored before the listener runs, so a listener reading videoInfo sees the
     * updated values. When group 6 is filtered out, videoInfo keeps the old size.
     */
    override fun onVideoSizeChanged(width: Long, height: Long) {

        val dataSource: PlaylistPlayer = this.target as PlaylistPlayer

        if (dataSource.eventFilter.accepts(6)) {
            dataSource.videoInfo.height = height
            dataSource.videoInfo.width = width
            dataSource.listener.onVideoSizeChanged(width, height)
        }

    }

    /**
     * The stored screen lives under "MESSAGING_SCREEN", which must match the key in setValue. The
     * default is encoded on every read, even when a stored value exists.
     */
    fun readValue(thisRef: SavedStateHandle, property: PropertyHandle): MessagingScreen {
        val json = JsonCodec.DEFAULT
        val companion = MessagingScreen.Companion
        val serializer = companion.serializer() as EncodeStrategy<Any?>
        val defaultScreen = target as DefaultMessagingScreen

        val encoded = json.encode(serializer, defaultScreen)
        // With no stored string, the encoded default is decoded, so the first read returns an
        // equal copy of the default.
        val decoded = thisRef.getLiveData<String>("MESSAGING_SCREEN").value ?: encoded
        // An unreadable stored string falls back to the default instead of failing the property
        // read.
        return try {
            val deserializer = companion.serializer() as DecodeStrategy<Any?>
            json.decode(deserializer, decoded) as MessagingScreen
        } catch (e: Exception) {
            defaultScreen
        }
    }

    /**
     * Kind 0 serves sensitive content, 2 spell check, 4 text input; every other kind, including 8,
     * serves the live methods.
     */
    override fun onMethodCall(methodCall: MethodCall, result: MethodResult) {
        when (kind) {
            0 -> {
                val handler = target as MultiChannelHandler
                // Without a handler, the call returns with no reply at all.
                if ((handler.target as SensitiveContentHandler?) == null) {
                    return
                }
                // isSupported answers true only on API level 35 and above.
                when (methodCall.method) {
                    "SensitiveContent.getContentSensitivity" -> try {
                        // Values 0 to 2 pass through unchanged; any other value is reported to
                        // Dart as 3.
                        when ((handler.target as SensitiveContentHandler).getContentSensitivity()) {
                            0 -> (result as ReplyResult).success(0)
                            1 -> (result as ReplyResult).success(1)
                            2 -> (result as ReplyResult).success(2)
                            else -> (result as ReplyResult).success(3)
                        }
                    } catch (e: IllegalStateException) {
                        (result as ReplyResult).error("error", e.message, null)
                    } catch (e: IllegalArgumentException) {
                        (result as ReplyResult).error("error", e.message, null)
                    }
                    "SensitiveContent.setContentSensitivity" -> try {
                        // Only indices 0 to 2 are accepted; others throw IllegalArgumentException
                        // and come back as an "error" reply.
                        val contentSensitivityIndex = methodCall.arguments as Int
                        (handler.target as SensitiveContentHandler).setContentSensitivity(
                            when (contentSensitivityIndex) {
                                0 -> 0
                                1 -> 1
                                2 -> 2
                                else -> throw IllegalArgumentException("contentSensitivityIndex $contentSensitivityIndex not known to the SensitiveContentChannel.")
                            }
                        )
                    } catch (e: IllegalStateException) {
                        (result as ReplyResult).error("error", e.message, null)
                    } catch (e: IllegalArgumentException) {
                        (result as ReplyResult).error("error", e.message, null)
                    }
                    "SensitiveContent.isSupported" -> (result as ReplyResult).success(Build.VERSION.SDK_INT >= 35)
                    else -> (result as ReplyResult).notImplemented()
                }
            }
            2 -> {
                val handler = target as MultiChannelHandler
                if ((handler.target as g_2?) == null) {
                    return
                }
                val method = methodCall.method
                val arguments = methodCall.arguments
                // This is the only spell-check method; anything else gets notImplemented.
                if (method != "SpellCheck.initiateSpellCheck") {
                    (result as ReplyResult).notImplemented()
                } else {
                    try {
                        // Arguments arrive as [locale, text]. The result is handed on, so the
                        // reply is sent by the spell-check call, not here.
                        val args = arguments as ArrayList<*>
                        val locale = args[0] as String
                        val text = args[1] as String
                        (handler.target as g_2).a(locale, text, result as ReplyResult)
                    } catch (e: IllegalStateException) {
                        (result as ReplyResult).error("error", e.message, null)
                    }
                }
            }
            4 -> {
                val handler = target as TextInputBridge
                if ((handler.methodHandler as i_2?) == null) {
                    return
                }
                val method = methodCall.method
                val arguments = methodCall.arguments
                when (method) {
                    "TextInput.setClient" -> try {
                        // Arguments arrive as [clientId, configuration]; a missing entry raises
                        // JSONException and is sent back as an error.
                        val args = arguments as JSONArray
                        val textInputClientId = args.getInt(0)
                        val configuration = args.getJSONObject(1)
                        (handler.methodHandler as i_2).a(
                            textInputClientId,
                            InputConfiguration.fromJson(
                                configuration
                            )
                        )
                        (result as ReplyResult).success(null)
                    } catch (e: JSONException) {
                        (result as ReplyResult).error("error", e.message, null)
                    } catch (e: NoSuchFieldException) {
                        (result as ReplyResult).error("error", e.message, null)
                    }
                    "TextInput.setEditingState" -> try {
                        (handler.methodHandler as i_2).c(
                            TextEditState.fromJson(
                                arguments as JSONObject
                            )
                        )
                        (result as ReplyResult).success(null)
                    } catch (e: JSONException) {
                        (result as ReplyResult).error("error", e.message, null)
                    }
                    "TextInput.show" -> {
                        val plugin = (handler.methodHandler as i_2).a
                        val inputMethodManager = plugin.b
                        val view = plugin.a
                        val configuration = plugin.f
                        // A configuration whose input type is NONE hides the keyboard even on a
                        // show request. Without a configuration, the view is focused and the
                        // keyboard shown.
                        if (configuration != null && (configuration.inputType.type as TextInputKind) == TextInputKind.NONE) {
                            plugin.d()
                            inputMethodManager.hideSoftInputFromWindow(view.applicationWindowToken, 0)
                        } else {
                            view.requestFocus()
                            inputMethodManager.showSoftInput(view, 0)
                        }
                        (result as ReplyResult).success(null)
                    }
                    "TextInput.hide" -> {
                        val plugin = (handler.methodHandler as i_2).a
                        // For a physical-display platform view, only local state is reset; the
                        // soft input is not hidden from this view's window.
                        if ((plugin.e.type as j_2) == j_2.PHYSICAL_DISPLAY_PLATFORM_VIEW) {
                            plugin.d()
                        } else {
                            val view = plugin.a
                            plugin.d()
                            plugin.b.hideSoftInputFromWindow(view.applicationWindowToken, 0)
                        }
                        (result as ReplyResult).success(null)
                    }
                    "TextInput.requestAutofill" -> {
                        val plugin = (handler.methodHandler as i_2).a
                        val view = plugin.a
                        // Autofill needs API 26 or higher. The field id is the hash of its unique
                        // identifier. The rect moves from view to screen coordinates: a rect of
                        // (10,20,110,60) in a view at screen (0,300) becomes (10,320,110,360).
                        if (Build.VERSION.SDK_INT >= 26 && plugin.c != null && plugin.g != null) {
                            val uniqueIdentifier = plugin.f.autofill.uniqueIdentifier as String
                            val location = IntArray(2)
                            view.getLocationOnScreen(location)
                            val rect = Rect(plugin.m)
                            rect.offset(location[0], location[1])
                            plugin.c.notifyViewEntered(view, uniqueIdentifier.hashCode(), rect)
                        }
                        (result as ReplyResult).success(null)
                    }
                    "TextInput.finishAutofillContext" -> {
                        val inputHandler = handler.methodHandler as i_2
                        val shouldSave = arguments as Boolean
                        // Below API 26, or with no autofill manager, the call still replies
                        // success and does nothing.
                        if (Build.VERSION.SDK_INT >= 26) {
                            val autofillManager = inputHandler.a.c
                            if (autofillManager != null) {
                                if (shouldSave) {
                                    autofillManager.commit()
                                } else {
                                    autofillManager.cancel()
                                }
                            }
                        }
                        (result as ReplyResult).success(null)
                    }
                    "TextInput.setPlatformViewClient" -> try {
                        // usesVirtualDisplay defaults to false when absent; a missing
                        // platformViewId raises JSONException.
                        val jSONObject = arguments as JSONObject
                        (handler.methodHandler as i_2).d(
                            jSONObject.getInt("platformViewId"),
                            jSONObject.optBoolean("usesVirtualDisplay", false)
                        )
                        (result as ReplyResult).success(null)
                    } catch (e: JSONException) {
                        (result as ReplyResult).error("error", e.message, null)
                    }
                    "TextInput.clearClient" -> {
                        val plugin = (handler.methodHandler as i_2).a
                        val view = plugin.a
                        val currentType = plugin.e.type as j_2
                        val virtualDisplay = j_2.VIRTUAL_DISPLAY_PLATFORM_VIEW
                        // While the target is a virtual-display platform view, clearing leaves all
                        // state as it is but still replies success.
                        if (currentType != virtualDisplay) {
                            plugin.h.d(plugin)
                            plugin.d()
                            plugin.f = null
                            plugin.e(null)
                            val noTarget = j_2.NO_TARGET
                            // The cleared state becomes NO_TARGET with id 0.
                            plugin.e = InputTarget(noTarget, 0, 2)
                            if (noTarget == virtualDisplay) {
                                plugin.p = false
                            }
                            plugin.m = null
                            val rootWindowInsets = ViewCompat.getRootWindowInsets(view)
                            // Input is restarted only when insets are known and the IME is not
                            // visible.
                            if (rootWindowInsets != null
                                && !rootWindowInsets.isVisible(WindowInsetsCompat.Type.ime())
                            ) {
                                plugin.b.restartInput(view)
                            }
                        }
                        (result as ReplyResult).success(null)
                    }
                    "TextInput.sendAppPrivateCommand" -> try {
                        val jSONObject = arguments as JSONObject
                        val action = jSONObject.getString("action")
                        val data = jSONObject.getString("data")
                        // An empty data string sends no Bundle rather than an empty one.
                        val bundle: Bundle? = if (data != null && !data.isEmpty()) {
                            val bundle = Bundle()
                            bundle.putString("data", data)
                            bundle
                        } else {
                            null
                        }
                        val plugin = (handler.methodHandler as i_2).a
                        plugin.b.sendAppPrivateCommand(
                            plugin.a,
                            action,
                            bundle
                        )
                        (result as ReplyResult).success(null)
                    } catch (e: JSONException) {
                        (result as ReplyResult).error("error", e.message, null)
                    }
                    "TextInput.setEditableSizeAndTransform" -> try {
                        val jSONObject = arguments as JSONObject
                        val width = jSONObject.getDouble("width")
                        val height = jSONObject.getDouble("height")
                        val jSONArray = jSONObject.getJSONArray("transform")
                        // The transform must have exactly 16 numbers, a 4x4 matrix. A shorter
                        // array makes getDouble throw JSONException, which becomes an error reply.
                        val array = DoubleArray(16)
                        for (i in 0..15) {
                            array[i] = jSONArray.getDouble(i)
                        }
                        (handler.methodHandler as i_2).b(
                            width,
                            height,
                            array
                        )
                        (result as ReplyResult).success(null)
                    } catch (e: JSONException) {
                        (result as ReplyResult).error("error", e.message, null)
                    }
                    else -> (result as ReplyResult).notImplemented()
                }
            }
            else -> {
                when (methodCall.method) {
                    "fetchLiveList" -> {
                        // Without a live service, the reply is an empty list, not an error.
                        val ctx = LiveBridge.liveService ?: run {
                            (result as ReplyResult).success(
                                emptyList<String>()
                            )
                            return
                        }
                        val reply = result as ReplyResult
                        // The reply is sent later, through these callbacks, once login and
                        // fetching finish; codes 0 and 1 choose the result and error callbacks.
                        val onResult = LiveResultCallback(this, reply, 0)
                        val onError = LiveResultCallback(this, reply, 1)
                        val onReady = androidx.navigation.d_2(4, onResult, onError)
                        val onLoginError = androidx.lifecycle.viewmodel.compose.a_2(onError, 1)
                        LoginStore.shared.login(
                            ctx.context, 20042352, "audience_001",
                            "YOUR_USER_SIG",
                            com.privelio.sdk.axhttp.okhttp.a_2("audience_001", onReady, onLoginError)
                        )
                    }
                    "getCurrentLive" -> {
                        // Without a live service, the reply keeps the same shape with an empty
                        // rooms list.
                        val ctx = LiveBridge.liveService
                        if (ctx == null) {
                            (result as ReplyResult).success(mapOf("rooms" to emptyList<String>()))
                            return
                        }
                        // A finishing or destroyed audience activity counts as absent.
                        val audience = LiveAudienceActivity.currentInstance?.get()
                            ?.takeUnless { it.isFinishing || it.isDestroyed }
                        val mini = if (MiniWindow.isShowing())
                            LiveSnapshot(
                                MiniWindow.roomId,
                                MiniWindow.liveCode,
                                MiniWindow.isLiveEnded,
                            )
                        else null
                        val foreground = audience?.let {
                            LiveSnapshot(
                                it.currentRoomId() ?: "",
                                it.currentLiveCode(),
                                it.isLiveEnded,
                            )
                        }
                        val fgMode = if (audience != null && audience.isInPipMode()) "pip" else "foreground"
                        // The foreground or pip entry always comes before the mini-window entry,
                        // so the list holds 0, 1 or 2 rooms.
                        val rooms = buildList {
                            if (foreground != null) add(
                                LiveAnalyticsUtils.toRoomEntry(
                                    fgMode,
                                    foreground
                                )
                            )
                            if (mini != null) add(LiveAnalyticsUtils.toRoomEntry("mini", mini))
                        }
                        (result as ReplyResult).success(mapOf("rooms" to rooms))
                    }

                    "closeLiveMini" -> {
                        // This replies success whether or not a window was dismissed.
                        val ctx = LiveBridge.liveService
                        if (ctx != null && MiniWindow.isShowing()) {
                            MiniWindow.dismiss()
                        }
                        (result as ReplyResult).success(null)
                    }
                    "restoreLive" -> {
                        // The reply is true only if something was actually brought back.
                        val ctx = LiveBridge.liveService
                        var restored = false
                        if (ctx != null) {
                            // Any mode other than "mini", including a missing one, restores the
                            // audience activity.
                            val mode = methodCall.argument<String>("mode") ?: ""
                            if (mode == "mini") {
                                // An ended live is not restored from the mini window.
                                if (MiniWindow.isShowing() && !MiniWindow.isLiveEnded) {
                                    MiniWindow.restore()
                                    restored = true
                                }
                            } else {
                                val last = LiveAudienceActivity.currentInstance?.get()
                                    ?.takeUnless { it.isFinishing || it.isDestroyed }
                                if (last != null) {
                                    // REORDER_TO_FRONT brings the running activity instance
                                    // forward instead of creating a second one.
                                    last.startActivity(
                                        Intent(last, LiveAudienceActivity::class.java)
                                            .addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                                    )
                                    restored = true
                                }
                            }
                        }
                        (result as ReplyResult).success(restored)
                    }
                    else -> (result as ReplyResult).notImplemented()
                }
            }
        }
    }

    /**
     * The key must match the one readValue looks up.
     */
    override fun setValue(thisRef: SavedStateHandle, property: PropertyHandle, value: MessagingScreen) {
        val json = JsonCodec.DEFAULT
        thisRef.set("MESSAGING_SCREEN", json.encode(MessagingScreen.Companion.serializer() as EncodeStrategy<Any?>, value))
    }



    override fun onCompletion() {

        val dataSource = this.target as PlaylistPlayer

        if (dataSource.eventFilter.accepts(2)) {
            // The last item ends the playlist. For size 3, index 2 completes and index 1 plays
            // index 2 from 0. An empty playlist gives size - 1 = -1, so it completes at once.
            if (dataSource.currentIndex >= dataSource.playlist.size - 1) {
                dataSource.state.changeState(7)
                dataSource.listener.onCompletion()
                return
            }
            try {
                dataSource.playAt(dataSource.currentIndex + 1, 0L)
            } catch (e: IOException) {
                dataSource.logger.log("handleOnComplete:" + e.toString())
            }
        }
    }

    override fun onAudioFrameOut(tpAudioFrameBuffer: TPAudioFrameBuffer?) {
        val dataSource: PlaylistPlayer = this.target as PlaylistPlayer
        if (dataSource.eventFilter.accepts(7)) {
            dataSource.listener.onAudioFrameOut(tpAudioFrameBuffer);
        }
    }

    override fun onSeekComplete() {

        val dataSource: PlaylistPlayer = this.target as PlaylistPlayer

        if (dataSource.eventFilter.accepts(5)) {
            // State 7 is set when the playlist completes, so a seek after the end restarts
            // playback.
            if (dataSource.state.`is`(7)) {
                dataSource.start()
            }
            dataSource.listener.onSeekComplete()
        }
    }

    override fun toString(): String {
        when (kind) {
            // Kinds 6 and 7 include the fragment held in target in the text; a null target prints
            // as null.
            6 -> return super.toString() + "{fragment=" + (target as RequestManagerFragment?) + "}"
            7 -> return super.toString() + "{fragment=" + (target as SupportRequestManagerFragment?) + "}"
            else -> return super.toString()
        }
    }
}
