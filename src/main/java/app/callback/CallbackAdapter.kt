/*
 * A single adapter class implements many unrelated callback interfaces, covering method calls,
 * input content commits, media3 player events and track selection, seeking, datatransport work,
 * Firebase tasks, canvas drawing, accessibility commands and window insets. Each override switches
 * on kind to pick a target type and the call it forwards to, casting target on the way. Most
 * overrides have only an else branch, so kind matters only where several targets share one
 * interface. An instance works only for the interface whose branch matches its target's type; any
 * other method throws ClassCastException when called.
 */
package app.callback

import android.graphics.Canvas
import android.os.Bundle
import android.view.View

import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.accessibility.AccessibilityViewCommand
import androidx.core.view.inputmethod.InputConnectionCompat
import androidx.core.view.inputmethod.InputContentInfoCompat
import androidx.lifecycle.viewmodel.compose.SavedStateHandleSaverKt
import androidx.media3.common.FlagSet
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Player
import androidx.media3.common.SimpleBasePlayer
import androidx.media3.common.TrackGroup
import androidx.media3.common.Tracks
import androidx.media3.common.util.Consumer
import androidx.media3.common.util.ListenerSet
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.exoplayer.trackselection.ExoTrackSelection
import androidx.media3.exoplayer.trackselection.RandomTrackSelection
import androidx.media3.exoplayer.trackselection.TrackSelectionUtil
import androidx.media3.extractor.BinarySearchSeeker
import androidx.media3.extractor.FlacStreamMetadata
import androidx.media3.extractor.text.CuesWithTiming
import androidx.media3.extractor.text.SubtitleExtractor

import com.selsaren.business.live.LiveAudienceActivity
import com.example.decode_webview.FlutterWebView
import com.google.android.datatransport.Transformer
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.material.bottomsheet.BottomSheetDragHandleView
import com.google.android.material.canvas.CanvasCompat
import com.google.android.material.carousel.MaskableFrameLayout
import com.google.android.material.navigation.NavigationView
import com.google.common.collect.ImmutableList
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy
import com.google.firebase.crashlytics.internal.CrashlyticsRemoteConfigListener
import com.google.firebase.crashlytics.internal.RemoteConfigDeferredProxy
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator
import com.google.firebase.crashlytics.internal.common.Utils
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorker
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.google.firebase.sessions.EventGDTLogger
import com.google.firebase.sessions.SessionEvent
import com.tencent.cloud.tuikit.engine.common.TUICommonDefine
import com.tencent.cloud.tuikit.engine.impl.pipelinebridge.TUIPipelineBridgeDefine
import com.tencent.cloud.tuikit.engine.impl.room.TUIRoomEngineImpl
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine

import ed.c_2

import id.y_2

import io.trtc.tuikit.atomicx.device_info.Device

import java.util.concurrent.CountDownLatch

import ya.o
import ya.p
import ya.q

// kind selects which target and call each callback forwards to
@Suppress("INACCESSIBLE_TYPE", "UNCHECKED_CAST", "OVERRIDE_DEPRECATION", "unused", "UNUSED_PARAMETER")
class CallbackAdapter(
    val target: Any,
    val kind: Int,
) : p, InputConnectionCompat.OnCommitContentListener, c_2, ListenerSet.Event<Any?>, ListenerSet.IterationFinishedEvent<Any?>, DefaultTrackSelector.TrackInfo.Factory, TrackSelectionUtil.AdaptiveTrackSelectionFactory, BinarySearchSeeker.SeekTimestampConverter, Consumer<Any?>, OnApplyWindowInsetsListener, SynchronizationGuard.CriticalSection<Any?>, AccessibilityViewCommand, CanvasCompat.CanvasOperation, Deferred.DeferredHandler<Any?>, Continuation<Any?, Any?>, SuccessContinuation<Any?, Any?>, Transformer<Any?, Any?>, TUIPipelineBridgeDefine.APICallRespondCallback {

    /**
     * Kind 0 passes the call and result straight to Device; any other kind treats target as
     * FlutterWebView.
     */
    override fun onMethodCall(call: o, result: q) = when (kind) {
        0 -> (target as Device).handleMethodCall(call, result)
        else -> (target as FlutterWebView).run {
            // Only the string "reload" in call.a is handled, and every other call is answered with
            // notImplemented.
            if (call.a == "reload") {
                // The initialized flag is reset before the reload starts, and success is reported
                // with null right away, without waiting for the page to finish loading.
                this.initialized = false
                this.webView.reload()
                result.success(null)
            } else {
                result.notImplemented()
            }
            // Returning Unit gives both branches the same type.
            Unit
        }
    }

    /**
     * The target must be a View, and the Boolean from the forwarded commit is returned unchanged.
     */
    override fun onCommitContent(inputContentInfo: InputContentInfoCompat, flags: Int, opts: Bundle?): Boolean = when (kind) {
        else -> InputConnectionCompat.a(target as View, inputContentInfo, flags, opts)
    }

    /**
     * The arguments are passed on as target, property, owner, which is a different order from the
     * interface's owner, property.
     */
    override fun getValue(owner: Any?, property: y_2<*>): Any? = when (kind) {
        else -> SavedStateHandleSaverKt.c(target, property, owner)
    }

    /**
     * Kind 3 pairs a Tracks target with the listener, and any other kind pairs a MediaMetadata
     * target; the listener must be a Player.Listener in both cases.
     */
    override fun invoke(listener: Any?) = when (kind) {
        3 -> SimpleBasePlayer.d(target as Tracks, listener as Player.Listener)
        else -> SimpleBasePlayer.F(target as MediaMetadata, listener as Player.Listener)
    }

    /**
     * The target is the selector's Parameters, forwarded together with the track type index, group
     * and selected indices.
     */
    override fun create(trackTypeIndex: Int, trackGroup: TrackGroup, selectedTrackIndices: IntArray): List<DefaultTrackSelector.TrackInfo> = when (kind) {
        else -> DefaultTrackSelector.a(target as DefaultTrackSelector.Parameters, trackTypeIndex, trackGroup, selectedTrackIndices)
    }

    override fun createAdaptiveTrackSelection(definition: ExoTrackSelection.Definition): ExoTrackSelection = when (kind) {
        else -> RandomTrackSelection.Factory.a(target as RandomTrackSelection.Factory, definition)
    }

    /**
     * The seeker searches in sample numbers rather than microseconds; for a 44,100 Hz stream,
     * 1,000,000 µs maps to sample 44,100.
     */
    override fun timeUsToTargetTime(timeUs: Long): Long = when (kind) {
        else -> (target as FlacStreamMetadata).getSampleNumber(timeUs)
    }

    /**
     * Kind 9 hands the cues to the extractor, and any other kind appends them to a list builder;
     * item must be CuesWithTiming either way.
     */
    override fun accept(item: Any?) {
        when (kind) {
            9 -> SubtitleExtractor.a(target as SubtitleExtractor, item as CuesWithTiming)
            else -> (target as ImmutableList.Builder<Any?>).add(item as CuesWithTiming)
        }
    }

    /**
     * Kinds 13 to 15 select the event store, the metrics store or the uploader, and any other kind
     * selects WorkInitializer; the critical section returns whatever the chosen call returns.
     */
    override fun execute(): Any? = when (kind) {
        13 -> (target as EventStore).cleanUp()
        14 -> (target as ClientHealthMetricsStore).loadClientMetrics()
        15 -> Uploader.c(target as Uploader)
        else -> WorkInitializer.a(target as WorkInitializer)
    }

    /**
     * Kind 20 uses the native component proxy, and any other kind needs a
     * CrashlyticsRemoteConfigListener target.
     */
    override fun handle(provider: Provider<Any?>) {
        when (kind) {
            20 -> CrashlyticsNativeComponentDeferredProxy.b(target as CrashlyticsNativeComponentDeferredProxy, provider)
            else -> RemoteConfigDeferredProxy.a(target as CrashlyticsRemoteConfigListener, provider)
        }
    }

    /**
     * Kinds 22 to 25 each take a different target type (a coordinator, a latch, a Runnable or a
     * continuation), and the default expects a Task.
     */
    override fun then(task: Task<Any?>): Any? = when (kind) {
        22 -> SessionReportingCoordinator.b(target as SessionReportingCoordinator, task)
        23 -> Utils.a(target as CountDownLatch, task)
        24 -> CrashlyticsWorker.d(target as Runnable, task)
        25 -> CrashlyticsWorker.e(target as SuccessContinuation<Any?, Task<Void?>>, task)
        else -> FirebaseRemoteConfig.e(target as Task<*>, task)
    }

    /**
     * This overload serves SuccessContinuation, so the incoming value must be a ConfigContainer
     * and a Task is returned.
     */
    override fun then(task: Any?): Task<Any?> = when (kind) {
        else -> ConfigFetchHandler.b(target as ConfigFetchHandler.FetchResponse, task as ConfigContainer)
    }

    /**
     * The incoming value must be a SessionEvent, and it is passed on together with the logger
     * target.
     */
    override fun apply(result: Any?): Any? = when (kind) {
        else -> EventGDTLogger.a(target as EventGDTLogger, result as SessionEvent)
    }

    /**
     * Kind 18 draws through MaskableFrameLayout, and any other kind through NavigationView.
     */
    override fun run(canvas: Canvas) = when (kind) {
        18 -> MaskableFrameLayout.b(target as MaskableFrameLayout, canvas)
        else -> NavigationView.a(target as NavigationView, canvas)
    }

    override fun perform(view: View?, arguments: AccessibilityViewCommand.CommandArguments?): Boolean = when (kind) {
        else -> BottomSheetDragHandleView.a(target as BottomSheetDragHandleView, view, arguments)
    }

    /**
     * This is the FlagSet overload for finished iterations, and it needs a SimpleBasePlayer
     * target.
     */
    override fun invoke(listener: Any?, flags: FlagSet) = when (kind) {
        else -> SimpleBasePlayer.s(target as SimpleBasePlayer, listener as Player.Listener, flags)
    }

    /**
     * The error code, message and JSON text are passed on unchanged with the response callback as
     * target.
     */
    override fun onCallback(code: TUICommonDefine.Error?, msg: String?, jsonObject: String?) = when (kind) {
        else -> TUIRoomEngineImpl.a0(target as TUIRoomDefine.JsonAPIResponseCallback, code, msg, jsonObject)
    }

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat = when (kind) {
        else -> (target as LiveAudienceActivity).run {
            // The activity adjusts its bottom insets first, and the default inset handling then
            // produces the value that is returned.
            adjustBottomInsets(insets)
            ViewCompat.onApplyWindowInsets(view, insets)
        }
    }
}
