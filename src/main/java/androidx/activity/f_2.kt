/*
 * Holds a target in b, an int in c and a payload in d, and on run() dispatches by the kind in a.
 * Kinds 0 to 6 forward these fields to a static helper, kind 7 adjusts a view's top margin, and
 * any other kind scrolls a LinearLayoutManager. Every cast happens inside run(), so a kind paired
 * with the wrong field types fails there with ClassCastException, not at construction.
 */
package androidx.activity

import android.content.IntentSender
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContract
import androidx.media3.common.util.ListenerSet
import androidx.media3.exoplayer.drm.DrmSessionEventListener
import androidx.profileinstaller.DeviceProfileWriter
import androidx.recyclerview.widget.LinearLayoutManager
import com.tencent.cloud.tuikit.engine.impl.room.TUIRoomEngineImpl
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine
import com.tencent.trtcplugin.trtc.TRTCCloudManager
import java.util.concurrent.CopyOnWriteArraySet
import kotlin.jvm.internal.n0_2
import zendesk.messaging.android.internal.conversationscreen.messagelog.MessageLogView

// Runs one of several deferred callbacks; [a] selects which one.
class f_2 : Runnable {
   /**
    * Values 0 to 7 each have their own branch in run(); any other value takes the final scroll
    * branch.
    */
   @JvmField val a: Int
   @JvmField val b: Any?
   @JvmField val c: Int
   @JvmField val d: Any?

   constructor(target: Any?, value: Int, payload: Any?, kind: Int) {
      this.a = kind
      this.b = target
      this.c = value
      this.d = payload
   }

   /**
    * Sets the same fields as the first constructor, with payload and value swapped in the
    * parameter list. The two signatures differ in parameter types, so each call site picks one by
    * its argument order.
    */
   constructor(target: Any?, payload: Any?, value: Int, kind: Int) {
      this.a = kind
      this.b = target
      this.d = payload
      this.c = value
   }

   override fun run() {
      when (this.a) {
         0 -> `ComponentActivity$activityResultRegistry$1`.c(
            this.b as `ComponentActivity$activityResultRegistry$1`,
            this.c,
            this.d as ActivityResultContract.SynchronousResult<*>
         )
         1 -> `ComponentActivity$activityResultRegistry$1`.b(
            this.b as `ComponentActivity$activityResultRegistry$1`,
            this.c,
            this.d as IntentSender.SendIntentException
         )
         2 -> ListenerSet.a(this.b as CopyOnWriteArraySet<*>, this.c, this.d as ListenerSet.Event<*>)
         3 -> DrmSessionEventListener.EventDispatcher.c(
            this.b as DrmSessionEventListener.EventDispatcher,
            this.d as DrmSessionEventListener,
            this.c
         )
         4 -> DeviceProfileWriter.a(this.b as DeviceProfileWriter, this.c, this.d)
         5 -> TUIRoomEngineImpl.E(this.c, this.b as TUIRoomEngineImpl, this.d as TUIRoomDefine.ActionCallback)
         6 -> TRTCCloudManager.d(this.b as TRTCCloudManager, this.d as String, this.c)
         7 -> {
            val view = this.b as View
            val statusBarHeight = this.d as n0_2
            val params = view.layoutParams
            val marginParams = params as? ViewGroup.MarginLayoutParams
            if (marginParams != null) {
               val location = IntArray(2)
               view.getLocationInWindow(location)
               val top = location[1]
               val currentMargin = marginParams.topMargin
               // top minus the current margin is the view's y without its margin, and the margin
               // must bring that down to the int in d's element, clamped at 0, plus c. For
               // example, element 80, top 50 and margin 10 give a base of 40 and an offset of 40,
               // so with c 16 the new margin is 56. If the base already exceeds element, the
               // offset becomes 0 and the margin is just c.
               var offset = statusBarHeight.element - (top - currentMargin)
               if (offset < 0) {
                  offset = 0
               }

               val newMargin = offset + this.c
               // Layout params are written back only on a change, so no new layout is requested
               // when the margin is already right. Views without MarginLayoutParams are left
               // untouched.
               if (currentMargin != newMargin) {
                  marginParams.topMargin = newMargin
                  view.layoutParams = marginParams
               }
            }
         }
         else -> {
            val layout = this.b as LinearLayoutManager
            val messageLogView = this.d as MessageLogView
            // findViewByPosition returns null when the item at position c is not laid out, and
            // then nothing scrolls. Otherwise the offset puts the item's bottom at the bottom of
            // the message log: a log height of 1000 and an item of 200 give an offset of 800.
            val scrollToView = layout.findViewByPosition(this.c)
            if (scrollToView != null) {
               layout.scrollToPositionWithOffset(this.c, messageLogView.measuredHeight - scrollToView.measuredHeight)
            }
         }
      }
   }
}
