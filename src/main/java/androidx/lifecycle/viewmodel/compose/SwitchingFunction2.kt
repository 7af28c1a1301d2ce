/*
 * Routes one two-argument call to one of several unrelated behaviours chosen by caseId, casting
 * the captured object and both arguments to the types that case expects. Cases 1 to 3 act on the
 * captured object and return Unit. Cases 4 and 5 search text and return an (index, length) pair or
 * null. Case 6 folds a coroutine context element into an Int count, and any other id renders a
 * ComposeDialog's content. A cast that does not match the chosen case throws ClassCastException.
 */
package androidx.lifecycle.viewmodel.compose

import androidx.compose.runtime.Composer

import app.bridge2.ChildJobElement
import quickreply.QuickReplyOption

import basicchannel.HandlerPoster

import com.selsaren.lib.compose.components.ComposeDialog

import kotlinx.coroutines.a2
import kotlinx.coroutines.flow.internal.z_2
import kotlinx.coroutines.n1_2
import kotlinx.coroutines.o1_2
import kotlinx.coroutines.p

import pip.dialog.LambdaInvoker

import zendesk.ui.android.conversation.quickreply.QuickReplyOptionView

/**
 * caseId is fixed at construction, so each instance always runs the same branch.
 */
class SwitchingFunction2(val captured: Any, val caseId: Int) :
  (Any?, Any?) -> Any? {
  override fun invoke(first: Any?, second: Any?): Any? {
    return when (caseId) {
      0 -> b(
        captured as androidx.compose.runtime.saveable.Saver<Any, Any>,
        first as androidx.compose.runtime.saveable.SaverScope,
        second as androidx.compose.runtime.MutableState<Any>
      )
      1 -> {
        (captured as HandlerPoster).invoke("login failed code=" + (first as Int) + ": " + (second as String))
        Unit
      }
      2 -> {
        val activity = captured as com.selsaren.business.live.LiveAnchorActivity
        val innerCode = first as Int
        val msg = second as String
        activity.showToast("登录失败 code=$innerCode: $msg")
        Unit
      }
      3 -> {
        val quickReplyView = captured as zendesk.ui.android.conversation.quickreply.QuickReplyView
        val id = first as String
        val text = second as String
        // The callback is optional; when it is null no option is reported, but the disabling below
        // still runs.
        quickReplyView.c.callback?.invoke(QuickReplyOption(id, text))
        val childrenToClick = ArrayList<QuickReplyOptionView>()
        for (index in 0 until quickReplyView.a.childCount) {
          val child = quickReplyView.a.getChildAt(index) as? zendesk.ui.android.conversation.quickreply.QuickReplyOptionView
          // Only unselected option views that have at least one child are kept, since their first
          // child is disabled below.
          if (child == null || child.isSelected || child.childCount <= 0) {
            continue
          }
          childrenToClick.add(child)
        }
        val iterator = childrenToClick.iterator()
        while (iterator.hasNext()) {
          val toBeClicked = iterator.next()
          toBeClicked.getChildAt(0).isEnabled = false
        }
        Unit
      }
      4 -> {
        val input = first as CharSequence
        // The search starts at the given index without ignoring case, and a hit always reports
        // length 1, e.g. "a,b" with ',' from index 0 gives (1, 1).
        val matched = input.indexOfAny(captured as CharArray, second as Int, false)
        if (matched >= 0) Pair(matched, 1)
        else null
      }
      5 -> {
        val startIndex = second as Int
        val input = first as CharSequence
        val delimiters = captured as List<String>
        (if (delimiters.size == 1) {
          val delimiter = delimiters.single()
          val delimiterIndex = input.indexOf(delimiter, startIndex, false)
          if (delimiterIndex < 0) null else Pair(delimiterIndex, delimiter)
        } else {
          // A negative start is clamped to 0 and the range ends at input.length inclusive; a start
          // past the end leaves the range empty and the result null.
          val indices = (if (startIndex >= 0) startIndex else 0)..input.length
          var foundPair: Pair<Int, String>? = null
          val first = indices.first
          val last = indices.last
          val step = indices.step
          if ((step > 0 && first <= last) || (step < 0 && last <= first)) {
            var currentIndex = first
            while (true) {
              // At each position the first delimiter in list order that matches wins, so ["ab",
              // "a"] on "xab" from 0 gives (1, "ab"), mapped below to (1, 2).
              foundPair = delimiters.firstOrNull {
                val delimiter = it
                input.regionMatches(currentIndex, delimiter, 0, delimiter.length, false)
              }?.let { matchedDelimiter -> Pair(currentIndex, matchedDelimiter) }
              if (foundPair == null) {
                if (currentIndex == last) {
                  break
                }
                currentIndex += step
                continue
              }
              break
            }
          }
          foundPair
        })?.let { Pair(it.first, it.second.length) }
      }
      6 -> {
        val thisIndex = first as Int
        val element = second as kotlin.coroutines.CoroutineContext.Element
        val collector = captured as z_2
        val key = element.key
        val collectElement = collector.collectContext[key]
        // For any other key, an element not identical to the collector's element for that key
        // yields Int.MIN_VALUE; otherwise the running count grows by one.
        if (key !== n1_2.a) {
          if (element !== collectElement) Int.MIN_VALUE else thisIndex + 1
        }
        else {
          val collectJob = collectElement as o1_2?
          var emittingJob: o1_2? = null
          var nextInContext: o1_2? = element as o1_2
          // Walk up through scope jobs until the collecting job or any other job is reached
          while (nextInContext != null) {
            // The walk stops at the collector's own element or at the first element that is not a
            // ChildJobElement; any other element is replaced by the parent reached through a2.b.
            if (nextInContext === collectJob || nextInContext !is ChildJobElement) {
              emittingJob = nextInContext
              break
            }
            val job = a2.b.get(nextInContext) as p?
            nextInContext = job?.parent
          }
          // If the walk ended anywhere but the collector's element, the exception is thrown; this
          // includes reaching null while the collector has an element.
          if (emittingJob !== collectJob) {
            throw IllegalStateException(
              ("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of "
                + emittingJob + ", expected child of " + collectJob
                + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'")
                .toString()
            )
          }
          // The count grows only when the collector has an element for this key; when both are
          // null the walk matches and the count stays.
          if (collectJob != null) thisIndex + 1 else thisIndex
        }
      }
      else -> {
        val dialog = captured as ComposeDialog
        val composer = first as androidx.compose.runtime.Composer
        val flags = second as Int
        // The body runs unless the low two flag bits equal 2 and the composer allows skipping, in
        // which case the whole group is skipped.
        if ((flags and 3) != 2 || !composer.skipping) {
          if (androidx.compose.runtime.isTraceInProgress()) {
            androidx.compose.runtime.traceEventStart(1114070378, flags, -1, "com.selsaren.lib.compose.components.ComposeDialog.onCreateView.<anonymous>.<anonymous> (ComposeDialogUtils.kt:22)")
          }
          composer.startReplaceableGroup(5004770)
          val invalid = composer.changedInstance(dialog)
          var remembered = composer.rememberedValue()
          // The LambdaInvoker is rebuilt only when the dialog instance changed or nothing was
          // stored yet, so recompositions reuse the same function object.
          if (invalid || remembered === Composer.Empty) {
            remembered = LambdaInvoker(dialog, 4)
            composer.updateRememberedValue(remembered)
          }
          val function = remembered as Function0<*>
          composer.endReplaceableGroup()
          (dialog.content as androidx.compose.runtime.internal.ComposableLambda?)?.invoke(function, composer, 0)
          if (androidx.compose.runtime.isTraceInProgress()) {
            androidx.compose.runtime.traceEventEnd()
          }
          Unit
        } else {
          composer.skipToGroupEnd()
        }
      }
    }
  }
}
