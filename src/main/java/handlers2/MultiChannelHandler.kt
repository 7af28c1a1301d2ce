/*
 * Bundles many unrelated callback roles into one class. The integer kind, fixed at construction,
 * picks the role an instance plays and sets the type that target must hold. Player callbacks cast
 * target to PlaylistPlayer and pass each event to the player's listener only when its eventFilter
 * accepts that event's category number. The JSON methods use a Json instance in target, and the
 * property-delegate methods keep a messaging screen as JSON inside a SavedStateHandle. The
 * DartExecutor constructor registers method channels, and onMethodCall branches on kind to serve
 * sensitive-content, spell-check, text-input or live-room calls. Every role casts target without a
 * check, so calling a method that does not match the instance's kind throws ClassCastException.
 */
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
import com.bumptech.glide.RequestManager
import com.bumptech.glide.manager.RequestManagerFragment
import com.bumptech.glide.manager.SupportRequestManagerFragment
import com.selsaren.business.live.LiveAnalyticsUtils
import com.selsaren.business.live.LiveAudienceActivity
import com.selsaren.business.live.LiveSnapshot
import com.selsaren.business.live.LiveListFetchCallback
import com.selsaren.business.live.mini.LiveMiniWindow as MiniWindow
import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.api.live.LiveListStore
import com.tencent.thumbplayer.tcmedia.api.TPAudioFrameBuffer
import com.tencent.thumbplayer.tcmedia.api.TPPostProcessFrameBuffer
import com.tencent.thumbplayer.tcmedia.api.TPSubtitleData
import com.tencent.thumbplayer.tcmedia.api.TPVideoFrameBuffer
import kotlin.properties.ReadWriteProperty as ReadWriteDelegate
import io.flutter.embedding.engine.dart.DartExecutor as DartExecutorHandle
import kotlin.reflect.KProperty as PropertyHandle
import io.flutter.plugin.editing.TextInputPlugin.InputTarget
import io.flutter.plugin.editing.SpellCheckPlugin as g_2
import io.flutter.plugin.editing.TextInputPlugin.MethodHandler as i_2
import io.flutter.plugin.editing.TextInputPlugin.InputTarget.Type as j_2
import io.flutter.embedding.engine.systemchannels.TextInputChannel.Configuration as InputConfiguration
import io.flutter.embedding.engine.systemchannels.TextInputChannel.TextEditState
import io.flutter.embedding.engine.systemchannels.TextInputChannel.TextInputType as TextInputKind
import io.flutter.plugin.common.MethodChannel.Result as ReplyResult
import io.trtc.tuikit.atomicxcore.api.login.LoginStore
import java.io.IOException
import java.util.ArrayList
import kotlinx.serialization.json.Json as JsonCodec
import kotlinx.serialization.serializer
import io.flutter.plugin.localization.LocalizationPlugin
import livebridge.LiveBridge
import basicchannel.HandlerPoster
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
import messaging.screen.MostRecentActiveConversation as DefaultMessagingScreen
import messaging.screen.MessagingScreenAction as MessagingScreen
import io.flutter.embedding.engine.systemchannels.SensitiveContentChannel.SensitiveContentMethodHandler as SensitiveContentHandler
import kotlinx.serialization.DeserializationStrategy as DecodeStrategy
import kotlinx.serialization.SerializationStrategy as EncodeStrategy
import state.ListState
import state.TextState
import app.storage.JsonConverter as JsonSerializer
import io.flutter.embedding.engine.systemchannels.TextInputChannel as TextInputBridge
import com.bumptech.glide.manager.RequestManagerTreeNode as FragmentNode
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

    /**
     * The object the current kind works on. Depending on kind it is a PlaylistPlayer, a Json, a
     * LocalizationPlugin, a TextInputChannel, a Glide fragment, another MultiChannelHandler, a
     * main-thread Handler (kind 8) or a state object. It is mutable because the
     * channel-registering constructor leaves it null for kinds other than 8.
     */
    @JvmField
    var target: Any? = null

    /**
     * General constructor. The caller must pass a target whose type matches what the methods for
     * this kind cast it to.
     */
    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /**
     * Fixes kind at 12 and keeps the given object as target.
     */
    constructor(userActionProcessorInMemoryDataSource: zendesk.conversationkit.android.internal.user.data.s) {
        this.kind = 12
        this.target = userActionProcessorInMemoryDataSource
    }

    /**
     * Kind 13 keeps the screen that readValue returns when the saved state has no entry or an
     * entry that cannot be decoded.
     */
    constructor(defaultValue: DefaultMessagingScreen) {
        this.kind = 13
        target = defaultValue
    }

    /**
     * Kind 11 keeps the Json instance that fromJson and toJson read their serializers module and
     * settings from.
     */
    constructor(json: JsonCodec) {
        this.kind = 11
        target = json
    }

    /**
     * Builds an empty state object as target. Kind 16 gets ListState(emptyList, 0, 0, 0), and
     * every other kind gets TextState("", "", 0). For example, MultiChannelHandler(16) holds an
     * empty list state and MultiChannelHandler(5) holds an empty text state.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (this.kind) {
            16 -> target = ListState(emptyList<Any>(), 0, 0, 0)
            else -> target = TextState("", "", 0)
        }
    }

    /**
     * Kind 14 keeps the given ConversationFieldService as target.
     */
    constructor(conversationFieldService: ConversationFieldService) {
        this.kind = 14
        this.target = conversationFieldService
    }

    /**
     * Registers a method channel on the executor, with the channel chosen by kind. Only kind 8
     * assigns target here. For kind 3 and the fallback branch, the outer instance's target must be
     * assigned later, before Dart sends calls, because the registered handlers read it on every
     * call.
     */
    constructor(dartExecutor: DartExecutorHandle, kind: Int) {

        this.kind = kind
        when (kind) {
            // Kind 3 opens the spell-check channel with the standard codec. It registers a new
            // kind 2 handler whose target is this instance, so the call handling in onMethodCall
            // reaches this instance's target indirectly.
            3 -> {
                MethodChannel(
                    dartExecutor,
                    "flutter/spellcheck",
                    StandardCodec.INSTANCE,
                    null
                )
                    .setMethodCallHandler(MultiChannelHandler(this, 2))
            }
            // Kind 8 uses the live channel with MethodChannel's default codec. This instance
            // handles the calls itself, and onMethodCall sends them to the live-room branch.
            8 -> {
                val channel = MethodChannel(dartExecutor, "sampleapp/live")
                // The main-looper Handler is stored as target and is also passed, together with
                // the channel, to build LiveBridge.eventSender.
                val mainHandler = Handler(Looper.getMainLooper())
                target = mainHandler
                channel.setMethodCallHandler(this)
                LiveBridge.eventSender = xyz.lanreria.audioplayers.player.i_2(channel, mainHandler)
            }
            else -> {
                // Any other kind opens the sensitive-content channel and registers a kind 0
                // handler that points back at this instance.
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
     * Runs when the current playlist item is prepared. It first reports onInfo(152, currentIndex)
     * to the listener. With autoStart set, it starts playback and may report one queued seek.
     * Without autoStart, and if filter category 1 passes, it moves the state to 4, calls the
     * listener's onPrepared and then afterPrepared. The autoStart path does not call
     * listener.onPrepared here.
     */
    override fun onPrepared() {

        val dataSource = target as PlaylistPlayer

        val listener = dataSource.listener
        // The listener may be null at this point, and the safe call skips the notification in that
        // case.
        listener?.onInfo(152, dataSource.currentIndex.toLong(), 0L, null)

        if (dataSource.autoStart) {
            dataSource.start()
            // A seek is reported only when pendingSeek is set, the listener exists and the queue
            // is not empty. For example, with the queue holding 5000, poll removes it and the
            // listener gets onInfo(3, 5000, 0, null). pendingSeek is then cleared, so later
            // prepares do not repeat the seek.
            if (dataSource.pendingSeek && listener != null && !CollectionUtil.isEmpty(dataSource.seekQueue)) {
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
     * Video frames, processed frames, subtitles and audio frames all share filter category 7.
     * Blocking that category silences all of them together.
     */
    override fun onVideoFrameOut(tpVideoFrameBuffer: TPVideoFrameBuffer?) {
        val dataSource: PlaylistPlayer = this.target as PlaylistPlayer
        if (dataSource.eventFilter.accepts(7)) {
            dataSource.listener.onVideoFrameOut(tpVideoFrameBuffer)
        }
    }

    /**
     * When category 7 is blocked, the method returns null. Otherwise it returns the processed
     * buffer from the listener's videoProcessListener unchanged.
     */
    override fun onVideoProcessFrameOut(tpPostProcessFrameBuffer: TPPostProcessFrameBuffer?): TPPostProcessFrameBuffer? {
        val dataSource: PlaylistPlayer = this.target as PlaylistPlayer
        if (!dataSource.eventFilter.accepts(7)) {
            return null
        }
        return dataSource.listener.videoProcessListener.onVideoProcessFrameOut(tpPostProcessFrameBuffer)
    }

    /**
     * Same gating as the video case, but the buffer goes through the listener's
     * audioProcessListener.
     */
    override fun onAudioProcessFrameOut(tpPostProcessFrameBuffer: TPPostProcessFrameBuffer?): TPPostProcessFrameBuffer? {
        val dataSource: PlaylistPlayer = this.target as PlaylistPlayer
        if (!dataSource.eventFilter.accepts(7)) {
            return null
        }
        return dataSource.listener.audioProcessListener.onAudioProcessFrameOut(tpPostProcessFrameBuffer)
    }

    /**
     * Looks up a serializer for the runtime Class in the Json's serializersModule and decodes the
     * string with it. Any exception, whether a missing serializer or malformed text, turns into
     * null. For example, fromJson(SomeType::class.java, "not json") returns null instead of
     * throwing.
     */
    override fun fromJson(kClass: Class<*>, str: String): Any? {
        return try {
            val json = this.target as JsonCodec
            val module = json.serializersModule
            json.decodeFromString(module.serializer(kClass) as DecodeStrategy<Any?>, str)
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
     * Uses the same serializer lookup as fromJson but has no try block, so a missing serializer or
     * an encoding failure reaches the caller.
     */
    override fun toJson(kClass: Class<*>, oldValue: Any?): String {
        val json = this.target as JsonCodec
        val module = json.serializersModule
        return json.encodeToString(module.serializer(kClass) as EncodeStrategy<Any?>, oldValue)
    }

    /**
     * Delegated-property read. All of the work happens in readValue.
     */
    override fun getValue(thisRef: SavedStateHandle, property: PropertyHandle<*>): MessagingScreen {
        return readValue(thisRef, property)
    }

    /**
     * Network-quality reports pass only when filter category 4 accepts them.
     */
    override fun onNetQuality(netlistQuality: Int, netTestQuality: Int, streamSpeed: Long) {
        val dataSource = this.target as PlaylistPlayer

        if (dataSource.eventFilter.accepts(4)) {
            dataSource.listener.onNetQuality(netlistQuality, netTestQuality, streamSpeed)
        }
    }

    /// Resolves a string resource by name, optionally in the given locale
    fun getString(resId: String, locale: String?): String? {
        // Resolves the string in the requested locale. It does this by building a context from a
        // copy of the current Configuration, so the base context's configuration is never changed.
        // For example, getString("title", "fr") looks up a string resource named title in the app
        // package through the French-configured resources. An identifier of 0 means no such
        // resource exists.
        val plugin = target as LocalizationPlugin
        var localisedContext = plugin.context
        if (locale != null) {
            localisedContext = plugin.context.createConfigurationContext(
                Configuration(
                    plugin.context.resources.configuration
                ).apply { setLocale(LocalizationPlugin.localeFromString(locale)) })
        }
        val identifierInt = localisedContext.resources
            .getIdentifier(resId, "string", plugin.context.packageName)
        return if (identifierInt != 0) {
            localisedContext.resources.getString(identifierInt)
        } else {
            // No translation for this string is found
            null
        }
    }

    /**
     * General info events pass only when filter category 3 accepts them. This is separate from the
     * onInfo calls that onPrepared makes directly.
     */
    override fun onInfo(event: Int, pos: Long, duration: Long, param: Any?) {

        val dataSource: PlaylistPlayer = this.target as PlaylistPlayer

        if (dataSource.eventFilter.accepts(3)) {
            dataSource.listener.onInfo(event, pos, duration, param);
        }
    }

    /**
     * Category 6 gates size changes. videoInfo is updated before the listener runs, so a listener
     * that reads videoInfo sees the new width and height.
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
     * Encodes the default screen first so it can stand in as the JSON string when the
     * MESSAGING_SCREEN key has no value. If decoding the stored string fails, the default screen
     * object is returned, so the read never throws on bad stored data.
     */
    fun readValue(thisRef: SavedStateHandle, property: PropertyHandle<*>): MessagingScreen {
        val json = JsonCodec.Default
        val companion = MessagingScreen.Companion
        val serializer = companion.serializer() as EncodeStrategy<Any?>
        val defaultScreen = target as DefaultMessagingScreen

        val encoded = json.encodeToString(serializer, defaultScreen)
        // Reads the value currently held under the key that setValue writes.
        val decoded = thisRef.getLiveData<String>("MESSAGING_SCREEN").value ?: encoded
        return try {
            val deserializer = companion.serializer() as DecodeStrategy<Any?>
            json.decodeFromString(deserializer, decoded) as MessagingScreen
        } catch (e: Exception) {
            defaultScreen
        }
    }

    /**
     * Branches on kind. Kind 0 serves the sensitive-content channel, kind 2 serves spell-check,
     * kind 4 serves text input, and every other kind (kind 8 as registered) serves the live-room
     * methods.
     */
    override fun onMethodCall(methodCall: MethodCall, result: MethodResult) {
        when (kind) {
            0 -> {
                // target is the outer instance that registered the channel. Its target is checked
                // on each call, and when it is still null the call returns without replying.
                val handler = target as MultiChannelHandler
                if ((handler.target as SensitiveContentHandler?) == null) {
                    return
                }
                when (methodCall.method) {
                    "SensitiveContent.getContentSensitivity" -> try {
                        // Values 0, 1 and 2 are sent back unchanged, and any other value is
                        // reported as 3. State and argument exceptions become error replies with
                        // code "error". On this channel, isSupported answers true only on SDK 35
                        // or later, and unknown methods get notImplemented.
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
                        // Accepts only 0, 1 or 2. Any other integer raises
                        // IllegalArgumentException, which the catch below turns into an error
                        // reply.
                        val contentSensitivityIndex = methodCall.arguments as Int
                        (handler.target as SensitiveContentHandler).setContentSensitivity(
                            when (contentSensitivityIndex) {
                                0 -> 0
                                1 -> 1
                                2 -> 2
                                else -> throw IllegalArgumentException("contentSensitivityIndex $contentSensitivityIndex not known to the SensitiveContentChannel.")
                            }
                        )
                        (result as ReplyResult).success(null)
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
                // The outer instance's target is read as g_2. When it is null, the call returns
                // without a reply.
                if ((handler.target as g_2?) == null) {
                    return
                }
                val method = methodCall.method
                val arguments = methodCall.arguments
                // Only SpellCheck.initiateSpellCheck is handled, and every other method gets
                // notImplemented.
                if (method != "SpellCheck.initiateSpellCheck") {
                    (result as ReplyResult).notImplemented()
                } else {
                    try {
                        // Expects a two-element list of locale and text, for example ["en_US",
                        // "helo"]. The result object is passed on to g_2, which sends the reply
                        // itself.
                        val args = arguments as ArrayList<*>
                        val locale = args[0] as String
                        val text = args[1] as String
                        (handler.target as g_2).initiateSpellCheck(locale, text, result as ReplyResult)
                    } catch (e: IllegalStateException) {
                        (result as ReplyResult).error("error", e.message, null)
                    }
                }
            }
            4 -> {
                // Kind 4 holds a TextInputChannel. Its textInputMethodHandler is checked on every
                // call, and a null handler ends the call with no reply.
                val handler = target as TextInputBridge
                if ((handler.textInputMethodHandler as i_2?) == null) {
                    return
                }
                val method = methodCall.method
                val arguments = methodCall.arguments
                when (method) {
                    "TextInput.setClient" -> try {
                        // Arguments are a JSON array of the client id and a configuration object.
                        // Parse errors and unknown configuration fields both become error replies.
                        val args = arguments as JSONArray
                        val textInputClientId = args.getInt(0)
                        val configuration = args.getJSONObject(1)
                        (handler.textInputMethodHandler as i_2).setClient(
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
                        (handler.textInputMethodHandler as i_2).setEditingState(
                            TextEditState.fromJson(
                                arguments as JSONObject
                            )
                        )
                        (result as ReplyResult).success(null)
                    } catch (e: JSONException) {
                        (result as ReplyResult).error("error", e.message, null)
                    }
                    "TextInput.show" -> {
                        // If the current configuration's input type is NONE, the keyboard is
                        // hidden and the view is told input ended. Otherwise the view takes focus
                        // and the soft keyboard is requested.
                        val plugin = (handler.textInputMethodHandler as i_2).plugin
                        val inputMethodManager = plugin.mImm
                        val view = plugin.mView
                        val configuration = plugin.configuration
                        if (configuration != null && (configuration.inputType.type as TextInputKind) == TextInputKind.NONE) {
                            plugin.notifyViewExited()
                            inputMethodManager.hideSoftInputFromWindow(view.applicationWindowToken, 0)
                        } else {
                            view.requestFocus()
                            inputMethodManager.showSoftInput(view, 0)
                        }
                        (result as ReplyResult).success(null)
                    }
                    "TextInput.hide" -> {
                        val plugin = (handler.textInputMethodHandler as i_2).plugin
                        // For a physical-display platform-view target, the method only signals
                        // view exit. Any other target also hides the soft keyboard from the view's
                        // window.
                        if ((plugin.inputTarget.type as j_2) == j_2.PHYSICAL_DISPLAY_PLATFORM_VIEW) {
                            plugin.notifyViewExited()
                        } else {
                            val view = plugin.mView
                            plugin.notifyViewExited()
                            plugin.mImm.hideSoftInputFromWindow(view.applicationWindowToken, 0)
                        }
                        (result as ReplyResult).success(null)
                    }
                    "TextInput.requestAutofill" -> {
                        val plugin = (handler.textInputMethodHandler as i_2).plugin
                        val view = plugin.mView
                        // Requires API 26 or later, an autofill manager and an autofill
                        // configuration. Otherwise it still replies success without doing
                        // anything.
                        if (Build.VERSION.SDK_INT >= 26 && plugin.afm != null && plugin.autofillConfiguration != null) {
                            val uniqueIdentifier = plugin.configuration.autofill.uniqueIdentifier as String
                            val location = IntArray(2)
                            view.getLocationOnScreen(location)
                            // Moves the last client rect from view coordinates to screen
                            // coordinates. For example, rect (10,20,110,60) with the view at
                            // screen (0,300) becomes (10,320,110,360). The autofill id is the hash
                            // of the configuration's unique identifier.
                            val rect = Rect(plugin.lastClientRect)
                            rect.offset(location[0], location[1])
                            plugin.afm.notifyViewEntered(view, uniqueIdentifier.hashCode(), rect)
                        }
                        (result as ReplyResult).success(null)
                    }
                    "TextInput.finishAutofillContext" -> {
                        val inputHandler = handler.textInputMethodHandler as i_2
                        // A true argument commits the autofill context and false cancels it. Below
                        // API 26, or with no autofill manager, nothing happens but success is
                        // still returned.
                        val shouldSave = arguments as Boolean
                        if (Build.VERSION.SDK_INT >= 26) {
                            val autofillManager = inputHandler.plugin.afm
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
                        // platformViewId is required, and a missing value raises JSONException,
                        // which becomes an error reply. usesVirtualDisplay defaults to false.
                        val jSONObject = arguments as JSONObject
                        (handler.textInputMethodHandler as i_2).setPlatformViewClient(
                            jSONObject.getInt("platformViewId"),
                            jSONObject.optBoolean("usesVirtualDisplay", false)
                        )
                        (result as ReplyResult).success(null)
                    } catch (e: JSONException) {
                        (result as ReplyResult).error("error", e.message, null)
                    }
                    "TextInput.clearClient" -> {
                        // Clears the client only when the input target is not a virtual-display
                        // platform view. In that case the editing listener is removed, autofill is
                        // notified, the configuration and client rect are cleared, and the target
                        // is reset to NO_TARGET. Success is replied in every case.
                        val plugin = (handler.textInputMethodHandler as i_2).plugin
                        val view = plugin.mView
                        val currentType = plugin.inputTarget.type as j_2
                        val virtualDisplay = j_2.VIRTUAL_DISPLAY_PLATFORM_VIEW
                        if (currentType != virtualDisplay) {
                            plugin.mEditable.removeEditingStateListener(plugin)
                            plugin.notifyViewExited()
                            plugin.configuration = null
                            plugin.updateAutofillConfigurationIfNeeded(null)
                            val noTarget = j_2.NO_TARGET
                            plugin.inputTarget = InputTarget(noTarget, 0)
                            if (noTarget == virtualDisplay) {
                                plugin.isInputConnectionLocked = false
                            }
                            plugin.lastClientRect = null
                            // Input is restarted only when the root window insets are known and
                            // the IME is not visible.
                            val rootWindowInsets = ViewCompat.getRootWindowInsets(view)
                            if (rootWindowInsets != null
                                && !rootWindowInsets.isVisible(WindowInsetsCompat.Type.ime())
                            ) {
                                plugin.mImm.restartInput(view)
                            }
                        }
                        (result as ReplyResult).success(null)
                    }
                    "TextInput.sendAppPrivateCommand" -> try {
                        // Both action and data must be present, or getString throws and the catch
                        // sends an error reply. Non-empty data is wrapped in a Bundle under
                        // "data", and empty data sends no bundle.
                        val jSONObject = arguments as JSONObject
                        val action = jSONObject.getString("action")
                        val data = jSONObject.getString("data")
                        val bundle: Bundle? = if (data != null && !data.isEmpty()) {
                            val bundle = Bundle()
                            bundle.putString("data", data)
                            bundle
                        } else {
                            null
                        }
                        val plugin = (handler.textInputMethodHandler as i_2).plugin
                        plugin.mImm.sendAppPrivateCommand(
                            plugin.mView,
                            action,
                            bundle
                        )
                        (result as ReplyResult).success(null)
                    } catch (e: JSONException) {
                        (result as ReplyResult).error("error", e.message, null)
                    }
                    "TextInput.setEditableSizeAndTransform" -> try {
                        // The transform must hold at least 16 numbers, read in order into a 4×4
                        // matrix array. A shorter array throws JSONException, which becomes an
                        // error reply.
                        val jSONObject = arguments as JSONObject
                        val width = jSONObject.getDouble("width")
                        val height = jSONObject.getDouble("height")
                        val jSONArray = jSONObject.getJSONArray("transform")
                        val array = DoubleArray(16)
                        for (i in 0..15) {
                            array[i] = jSONArray.getDouble(i)
                        }
                        (handler.textInputMethodHandler as i_2).setEditableSizeAndTransform(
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
                // Live-room methods. Each one first checks LiveBridge.liveService and gives an
                // empty or negative answer when it is null.
                when (methodCall.method) {
                    "fetchLiveList" -> {
                        // With no live service, the reply is an empty list, sent immediately.
                        val ctx = LiveBridge.liveService ?: run {
                            (result as ReplyResult).success(
                                emptyList<String>()
                            )
                            return
                        }
                        val reply = result as ReplyResult
                        // Two HandlerPoster instances wrap the same reply, one with mode 0 for
                        // success and one with mode 1 for errors. The list fetch runs only after
                        // login succeeds.
                        val onResult = HandlerPoster(this, reply, 0)
                        val onError = HandlerPoster(this, reply, 1)
                        LoginStore.shared.login(
                            ctx.context, 20042352, "audience_001",
                            "YOUR_USER_SIG",
                            object : CompletionHandler {
                                override fun onSuccess() {
                                    // Fetches the live list with 20 as the count, and its callback
                                    // routes to the success or error poster.
                                    LiveListStore.shared().fetchLiveList("", 20, LiveListFetchCallback(onResult, onError))
                                }

                                override fun onFailure(code: Int, desc: String) {
                                    // A login failure is reported through the error poster with
                                    // the code and description.
                                    onError("login failed code=$code: $desc")
                                }
                            }
                        )
                    }
                    "getCurrentLive" -> {
                        val ctx = LiveBridge.liveService
                        if (ctx == null) {
                            (result as ReplyResult).success(mapOf("rooms" to emptyList<String>()))
                            return
                        }
                        // The audience activity counts only when its weak reference still resolves
                        // and the activity is neither finishing nor destroyed.
                        val audience = LiveAudienceActivity.activityRef?.get()
                            ?.takeUnless { it.isFinishing || it.isDestroyed }
                        // A mini-window snapshot is taken only while the mini window is showing.
                        val mini = if (MiniWindow.isShowing())
                            LiveSnapshot(
                                MiniWindow.sessionId,
                                MiniWindow.anchorId,
                                MiniWindow.liveEnding,
                            )
                        else null
                        val foreground = audience?.let {
                            LiveSnapshot(
                                it.sessionId ?: "",
                                it.anchorId,
                                it.liveEnded,
                            )
                        }
                        // The foreground entry is tagged "pip" when the activity is in
                        // picture-in-picture mode and "foreground" otherwise. The foreground entry
                        // comes first and the mini entry second, so when both exist the list holds
                        // two maps in that order.
                        val fgMode = if (audience != null && audience.inPiP) "pip" else "foreground"
                        val rooms = buildList {
                            if (foreground != null) add(
                                LiveAnalyticsUtils.buildEventParams(
                                    fgMode,
                                    foreground
                                )
                            )
                            if (mini != null) add(LiveAnalyticsUtils.buildEventParams("mini", mini))
                        }
                        (result as ReplyResult).success(mapOf("rooms" to rooms))
                    }

                    "closeLiveMini" -> {
                        // The mini window is left and reset only when the service exists and the
                        // window is showing. The reply is success either way.
                        val ctx = LiveBridge.liveService
                        if (ctx != null && MiniWindow.isShowing()) {
                            MiniWindow.leaveAndReset()
                        }
                        (result as ReplyResult).success(null)
                    }
                    "restoreLive" -> {
                        // Replies with whether anything was restored.
                        val ctx = LiveBridge.liveService
                        var restored = false
                        if (ctx != null) {
                            // A missing mode is treated as any non-mini value, so the activity
                            // path is taken.
                            val mode = methodCall.argument<String>("mode") ?: ""
                            if (mode == "mini") {
                                // A mini window is restored only while it is showing and its live
                                // session is not ending.
                                if (MiniWindow.isShowing() && !MiniWindow.liveEnding) {
                                    MiniWindow.returnToLiveRoom()
                                    restored = true
                                }
                            } else {
                                val last = LiveAudienceActivity.activityRef?.get()
                                    ?.takeUnless { it.isFinishing || it.isDestroyed }
                                if (last != null) {
                                    // Brings the existing audience activity back to the front with
                                    // REORDER_TO_FRONT.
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
     * Writes the screen as JSON under the same MESSAGING_SCREEN key that readValue reads.
     */
    override fun setValue(thisRef: SavedStateHandle, property: PropertyHandle<*>, value: MessagingScreen) {
        val json = JsonCodec.Default
        thisRef.set("MESSAGING_SCREEN", json.encodeToString(MessagingScreen.Companion.serializer() as EncodeStrategy<Any?>, value))
    }



    /**
     * Category 2 gates completion. At the last playlist index, the state moves to 7 and the
     * listener's onCompletion runs. Otherwise the next item plays from position 0. For example,
     * with 3 items and currentIndex 1 it calls playAt(2, 0), and with currentIndex 2 it completes.
     */
    override fun onCompletion() {

        val dataSource = this.target as PlaylistPlayer

        if (dataSource.eventFilter.accepts(2)) {
            if (dataSource.currentIndex >= dataSource.playlist.size - 1) {
                dataSource.state.changeState(7)
                dataSource.listener.onCompletion()
                return
            }
            try {
                dataSource.playAt(dataSource.currentIndex + 1, 0L)
            } catch (e: IOException) {
                // A failure to open the next item is only logged, and the listener is not told.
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

    /**
     * Category 5 gates seek completion. If the state is 7, the value onCompletion sets after the
     * last item, playback restarts before the listener is notified.
     */
    override fun onSeekComplete() {

        val dataSource: PlaylistPlayer = this.target as PlaylistPlayer

        if (dataSource.eventFilter.accepts(5)) {
            if (dataSource.state.`is`(7)) {
                dataSource.start()
            }
            dataSource.listener.onSeekComplete()
        }
    }

    // Kinds 6 and 7 are the tree nodes of the fragment held in target; the fragment's own node finds the descendants.
    override fun getDescendants(): Set<RequestManager> = when (kind) {
        6 -> (target as RequestManagerFragment).requestManagerTreeNode.descendants
        7 -> (target as SupportRequestManagerFragment).requestManagerTreeNode.descendants
        else -> emptySet()
    }

    /**
     * Kinds 6 and 7 add the held fragment to the default text, and other kinds use the plain
     * default.
     */
    override fun toString(): String {
        when (kind) {
            6 -> return super.toString() + "{fragment=" + (target as RequestManagerFragment?) + "}"
            7 -> return super.toString() + "{fragment=" + (target as SupportRequestManagerFragment?) + "}"
            else -> return super.toString()
        }
    }
}
