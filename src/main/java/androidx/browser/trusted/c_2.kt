/*
 * Holds a kind in a and two operands in b and c, and on run() hands the operands to the helper or
 * inline handler matched by the kind. Kinds 0 to 16, 21 to 25, 27 and 28 call static helpers, and
 * kind 17 builds and runs a FingerTokenTask on the current thread. Kinds 18 and 26 pass c to
 * success on b's field b, and kinds 19 and 20 update a LiveAudienceActivity. Operand types are
 * fixed per kind only by the casts in run(), so the creator must pair each kind with the matching
 * b and c.
 */
package androidx.browser.trusted

import android.app.job.JobParameters
import android.content.Context
import android.graphics.SurfaceTexture
import android.graphics.Typeface
import android.net.Uri
import android.view.View
import androidx.constraintlayout.motion.widget.ViewTransition
import androidx.core.content.res.ResourcesCompat
import androidx.media3.common.SimpleBasePlayer
import androidx.media3.common.util.NetworkTypeObserver
import androidx.media3.common.util.Util
import androidx.media3.exoplayer.audio.AudioRendererEventListener
import androidx.media3.exoplayer.audio.AudioSink
import androidx.media3.exoplayer.audio.DefaultAudioSink
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.preload.BasePreloadManager
import androidx.media3.exoplayer.video.spherical.SphericalGLSurfaceView
import androidx.room.MultiInstanceInvalidationClient
import androidx.room.`MultiInstanceInvalidationClient$callback$1`
import androidx.room.TransactionExecutor
import androidx.window.embedding.ExtensionEmbeddingBackend
import androidx.window.layout.WindowLayoutInfo
import androidx.window.layout.adapter.sidecar.SidecarWindowBackend
import androidx.work.impl.WorkerWrapper
import androidx.work.impl.constraints.trackers.ConstraintTracker
import androidx.work.impl.utils.WorkForegroundRunnable
import com.selsaren.business.live.LiveAudienceActivity
import com.selsaren.business.live.R
import app.risk.FingerTokenTask
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.common.cache.RemovalListener
import com.google.common.cache.RemovalListeners
import com.google.common.cache.RemovalNotification
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.SettableFuture
import com.google.firebase.crashlytics.internal.metadata.UserMetadata
import com.google.firebase.perf.config.DeviceCacheManager
import com.google.firebase.perf.metrics.AppStartTrace
import com.google.firebase.perf.v1.TraceMetric
import com.mr.flutter.plugin.filepicker.i_2
import com.tencent.cloud.tuikit.engine.extension.TUILiveListManager
import com.tencent.cloud.tuikit.engine.extension.internal.TUILiveConnectionManagerImpl
import com.tencent.cloud.tuikit.engine.extension.internal.TUILiveListManagerImpl
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine
import dev.sytetia.plus.connectivity.ConnectivityBroadcastReceiver
import java.util.ArrayList
import java.util.HashMap
import mute.MessageMuteState
import androidx.compose.foundation.b_2

// Runs one of several deferred callbacks; [a] selects which one.
class c_2(@JvmField val a: Int, @JvmField val b: Any?, @JvmField val c: Any?) : Runnable {

   /**
    * Nothing here catches exceptions, so a failing cast or helper propagates to whatever executes
    * this Runnable.
    */
   override fun run() {
      when (this.a) {
         0 -> TrustedWebActivityServiceConnectionPool.a(this.b as TrustedWebActivityServiceConnectionPool, this.c as Uri)
         1 -> ViewTransition.a(this.b as ViewTransition, this.c as Array<View>)
         2 -> ResourcesCompat.FontCallback.a(this.b as ResourcesCompat.FontCallback, this.c as Typeface)
         3 -> SimpleBasePlayer.p(this.b as SimpleBasePlayer, this.c as ListenableFuture<*>)
         4 -> NetworkTypeObserver.a(this.b as NetworkTypeObserver, this.c as NetworkTypeObserver.Listener)
         // Here both operands are futures: b is cast to a SettableFuture and c to a
         // ListenableFuture.
         5 -> Util.b(this.b as SettableFuture<Any?>, this.c as ListenableFuture<Any?>)
         6 -> AudioRendererEventListener.EventDispatcher.l(this.b as AudioRendererEventListener.EventDispatcher, this.c as String)
         7 -> DefaultAudioSink.b(this.b as AudioSink.Listener, this.c as AudioSink.AudioTrackConfig)
         8 -> BasePreloadManager.a(this.b as BasePreloadManager<*>, this.c as MediaSource)
         9 -> SphericalGLSurfaceView.b(this.b as SphericalGLSurfaceView, this.c as SurfaceTexture)
         10 -> `MultiInstanceInvalidationClient$callback$1`.a(this.b as MultiInstanceInvalidationClient, this.c as Array<String>)
         // The operand roles are reversed from most kinds: b holds the Runnable and c the
         // TransactionExecutor, so the creator must store them in that order.
         11 -> TransactionExecutor.a(this.b as Runnable, this.c as TransactionExecutor)
         12 -> ExtensionEmbeddingBackend.SplitListenerWrapper.a(
            this.b as ExtensionEmbeddingBackend.SplitListenerWrapper,
            this.c as ArrayList<*>
         )
         13 -> SidecarWindowBackend.WindowLayoutChangeCallbackWrapper.a(
            this.b as SidecarWindowBackend.WindowLayoutChangeCallbackWrapper,
            this.c as WindowLayoutInfo
         )
         14 -> WorkerWrapper.a(this.b as WorkerWrapper, this.c as ListenableFuture<*>)
         // The roles are reversed here too: b is the list and c the ConstraintTracker.
         15 -> ConstraintTracker.a(this.b as List<*>, this.c as ConstraintTracker<*>)
         16 -> WorkForegroundRunnable.a(
            this.b as WorkForegroundRunnable,
            this.c as androidx.work.impl.utils.futures.SettableFuture<*>
         )
         // Fetches a risk token for the user in b and passes it to the callback in c.
         17 -> FingerTokenTask(this.b as String?, this.c as ((Any?) -> Any?)?).run()
         // c is cast to a non-null ArrayList, so a null c throws at the cast before success is
         // reached.
         18 -> (this.b as ConnectivityBroadcastReceiver).b.success(this.c as ArrayList<*>)
         19 -> {
            val activity = this.b as LiveAudienceActivity
            val detail = this.c as String
            val msg: String
            // Only a non-empty detail is passed to b_2.s, together with the failure text and the
            // ": " separator. Otherwise the failure string is shown on its own, with no separator.
            if (detail.length > 0) {
               msg = b_2.s(activity.getString(R.string.live_feedback_failed), ": ", detail)
            } else {
               msg = activity.getString(R.string.live_feedback_failed)
            }

            activity.showErrorToast(msg)
         }
         20 -> {
            val activity = this.b as LiveAudienceActivity
            // A null UserInfo makes the safe call yield null, which is not true, so it maps to
            // ALLOWED just as isMessageDisabled being false does. Only true gives MUTED.
            val userInfo = this.c as TUIRoomDefine.UserInfo?
            val roomStatus = if (userInfo?.isMessageDisabled == true) MessageMuteState.MUTED else MessageMuteState.ALLOWED
            activity.setRoomStatus(roomStatus)
         }
         21 -> JobInfoSchedulerService.a(this.b as JobInfoSchedulerService, this.c as JobParameters)
         22 -> RemovalListeners.a(this.b as RemovalListener<Any?, Any?>, this.c as RemovalNotification<Any?, Any?>)
         23 -> UserMetadata.b(this.b as UserMetadata, this.c as List<*>)
         24 -> DeviceCacheManager.a(this.b as DeviceCacheManager, this.c as Context)
         25 -> AppStartTrace.b(this.b as AppStartTrace, this.c as TraceMetric.Builder)
         // Unlike kind 18, c is passed uncast, so any value, including null, reaches success.
         26 -> (this.b as i_2).b.success(this.c)
         27 -> TUILiveConnectionManagerImpl.i(this.b as TUILiveConnectionManagerImpl, this.c as TUIRoomDefine.ActionCallback)
         // Kind 28 calls i with c cast to StopLiveCallback. Kind 29 and any value outside 0 to 28
         // fall through to the else branch, which calls d with c cast to ActionCallback instead.
         28 -> TUILiveListManagerImpl.i(this.b as TUILiveListManagerImpl, this.c as TUILiveListManager.StopLiveCallback)
         else -> TUILiveListManagerImpl.d(this.b as TUILiveListManagerImpl, this.c as TUIRoomDefine.ActionCallback)
      }
   }
}
