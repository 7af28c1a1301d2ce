/*
 * Implements one no-argument callback that runs one of twenty-one unrelated actions depending on
 * caseId, using firstArg and secondArg as that action's two inputs. Each branch casts the two
 * arguments to the types it needs, so a caller must pair each caseId with arguments of exactly
 * those types or invoke() throws ClassCastException. The actions cover navigation and dialog
 * cleanup, image decoding, live-list fetching, serializer
 * descriptor building, scrolling and attachment capture. Branches that only cause side effects
 * return Unit, and the rest return whatever their delegate returns.
 */
package androidx.navigation

import android.graphics.ImageDecoder
import android.view.Window
import androidx.activity.f_2
import androidx.compose.runtime.State
import androidx.navigation.compose.DialogHostKt
import androidx.navigation.compose.DialogNavigator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import builders.DescriptorBuilders
import bytestream.BufferFactory
import callback.ImageCellState
import coil.decode.b0_2
import coil.decode.c0_2
import coil.decode.e0_2
import coil.decode.s
import coil.decode.t
import coil.decode.y_2
import com.selsaren.business.live.LiveListFetchCallback
import conversation.CompletedStatus
import conversation.ConversationSettings
import conversationlist.ConversationEntry
import conversationlist.LoadMoreEntry
import descriptors.EnumKind
import descriptors.HierarchyKinds
import descriptors.TypeDescriptor
import descriptors.ValueKinds
import events.ConversationKitEvent
import filemessage.FileMessageEntry
import formactions.SubmitAction
import generated.EnumTypeDescriptor
import io.trtc.tuikit.atomicx.basecomponent.basiccontrols.FullScreenDialogKt
import io.trtc.tuikit.atomicxcore.api.live.LiveListStore
import json.AlternativeNames
import json.JsonFormat
import kotlin.collections.j0_2
import kotlin.collections.v0_2
import kotlin.jvm.internal.Ref
import kotlin.jvm.internal.l0
import kotlinx.serialization.json.internal.n
import providers.ContextValueProvider
import results.ResultListener
import serialization.DescriptorBuildAction
import serialization.EnumTypeSerializer
import serialization.HierarchySerializer
import serialization.SerializerException
import zendesk.conversationkit.android.c_2
import zendesk.conversationkit.android.internal.o2_2
import zendesk.conversationkit.android.internal.s2_2
import zendesk.conversationkit.android.q
import zendesk.conversationkit.android.v
import zendesk.messaging.android.internal.conversationscreen.messagelog.MessageLogView
import zendesk.messaging.android.internal.conversationscreen.messagelog.`MessageLogView$fastSmoothScrollToBottom$smoothScroller$1`
import zendesk.messaging.android.internal.conversationslistscreen.list.ConversationsListLoadMoreViewHolder
import zendesk.ui.android.conversation.form.FieldView
import zendesk.ui.android.conversation.form.FormView
import zendesk.ui.android.conversation.imagecell.ImageCellView

// Lớp Kotlin thể hiện một Function0 (lambda) duy nhất
// Được phân biệt bởi caseId
class d_2(
    val caseId: Int,
    val firstArg: Any?,
    val secondArg: Any?,
) : Function0<Any?> {

    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(): Any? = when (caseId) {
        // Navigation case: forwards the back stack entry in secondArg to the navigator state held
        // in firstArg.
        0 -> {
            val backStackEntry = secondArg as NavBackStackEntry
            NavController.NavControllerNavigatorState.a(
                firstArg as NavController.NavControllerNavigatorState,
                backStackEntry
            )
        }

        1 -> {
            val backStackEntry = secondArg as NavBackStackEntry
            DialogHostKt.d(firstArg as DialogNavigator, backStackEntry)
        }

        // Kind 2 (an image cell tapped) stands in messaging.rendering.ImageCellClickCallback (un-merged).

        // Decoding case: the source's opening bytes are compared with two byte prefixes, and a
        // match replaces the source with a buffered wrapper that is given the request's context.
        3 -> run {
            val decodeRequest = firstArg as b0_2
            val decoder = secondArg as l0
            val decodeResult = Ref.ObjectRef<ImageDecoder?>()

            var source: c0_2 = decodeRequest.a
            val bufferedSource = source.m()
            if (bufferedSource.rangeEquals(0L, t.b) || bufferedSource.rangeEquals(0L, t.a)) {
                val buffered = BufferFactory.buffer(s(source.m()))
                val context = decodeRequest.b.a
                source = e0_2(buffered, ContextValueProvider(context, 5), null)
            }
            // The finally block always closes the decoder captured in decodeResult (if the
            // callback set one) and whichever source was used, even when decodeDrawable throws.
            try {
                ImageDecoder.decodeDrawable(
                    decodeRequest.b(source),
                    y_2(decodeResult, decodeRequest, decoder)
                )
            } finally {
                decodeResult.element?.close()
                source.close()
            }
        }

        // Starts a live-list fetch on the shared store, with both listeners wrapped in one
        // callback object. This branch returns Unit before any result arrives.
        4 -> run {
            val success = firstArg as ResultListener
            val failure = secondArg as ResultListener
            val liveListStore: LiveListStore = LiveListStore.shared()
            liveListStore.fetchLiveList("", 20,
                LiveListFetchCallback(success, failure))
            Unit
        }

        // Kind 5 (entering a live room with a guest session) stands in
        // LiveAudienceActivity.enterLiveWithSession (un-merged).

        // Builds a SEALED descriptor with no type parameters, named by firstArg. Its elements are
        // filled in by an action built from the serializer.
        6 -> run {
            val entityData = firstArg as String
            val intervalRunner = secondArg as HierarchySerializer
            DescriptorBuilders.buildDescriptor(
                entityData,
                HierarchyKinds.SEALED,
                arrayOf<TypeDescriptor>(),
                DescriptorBuildAction(intervalRunner, 0)
            )
        }

        // Maps every alternative name declared on an element to that element's index, so a decoder
        // can resolve the other names.
        7 -> run {
            val serialDescriptor = firstArg as TypeDescriptor
            val jsonDecoders = secondArg as JsonFormat
            val registry = mutableMapOf<String, Int>()

            n.p(serialDescriptor, jsonDecoders)

            val numElements = serialDescriptor.elementCount()

            for (i in 0..<numElements) {
                val annotations = serialDescriptor.elementAnnotations(i).filterIsInstance<AlternativeNames>()
                val jsonAnnotation = j0_2.q0(annotations) as AlternativeNames?
                if (jsonAnnotation == null) {
                    continue
                }
                jsonAnnotation.names?.forEach { name ->
                    val kind = if (serialDescriptor.kind == EnumKind.INSTANCE) "enum value" else "property"
                    // A name that is already registered throws, and the message names both
                    // elements. For example, element 0 with names a and b plus element 1 with name
                    // b gives a registry of {a:0, b:0}, and then b throws while naming element 1
                    // and element 0.
                    if (name in registry) {
                        throw SerializerException("The suggested name '$name' for $kind ${serialDescriptor.elementName(i)} is already one of the names for $kind "
                            + "${serialDescriptor.elementName((v0_2.e(registry, name) as Number).toInt())} in $serialDescriptor")
                    }
                    registry[name] = i
                }
            }

            if (registry.isEmpty()) v0_2.d() else registry
        }

        // Kind 8 (the renewed login's success) stands in GuestSessionManager.onRenewed (un-merged).

        // Kind 9 (a select field's dropdown after a layout) stands in app.ui.DropDownLayoutListener (un-merged).

        // Returns the serializer's existing descriptor when it has one. Otherwise it builds one
        // holding an element for each enum constant name, in declaration order.
        10 -> run {
            val delegate = firstArg as EnumTypeSerializer
            val name = secondArg as String
            (delegate.descriptor as EnumTypeDescriptor?) ?: run {
                val values = delegate.values as Array<Enum<*>>
                EnumTypeDescriptor(name, values.size).also { serialDescriptor ->
                    for (variant in values) {
                        serialDescriptor.addElement(variant.name, false)
                    }
                }
            }
        }

        // Builds an ENUM descriptor named by firstArg with no type parameters, and passes the
        // serializer to the element-building action.
        11 -> run {
            val serialName = firstArg as String
            val delegate = secondArg as EnumTypeSerializer
            DescriptorBuilders.buildDescriptor(
                serialName,
                ValueKinds.ENUM,
                arrayOf<TypeDescriptor>(),
                h_2(delegate, 17)
            )
        }

        // The click handler receives the file content only when the message status is completed.
        // Otherwise the tap is ignored.
        12 -> run {
            val entry = firstArg as FileMessageEntry
            val onClick = secondArg as Function1<Any?, Any?>
            if (entry.status is CompletedStatus) {
                onClick.invoke(entry.content)
            }
            Unit
        }

        // Smooth-scrolls to the last item of the given list, whose size may differ from the
        // adapter's current count. The view's r.k callback runs even when there is no layout
        // manager.
        13 -> {
            val view = firstArg as MessageLogView
            val list = secondArg as List<*>
            val manager = view.s
            val lastPosition = list.size - 1
            val smoothScroller: RecyclerView.SmoothScroller =
                `MessageLogView$fastSmoothScrollToBottom$smoothScroller$1`(view.n.context)
            smoothScroller.setTargetPosition(lastPosition)
            if (lastPosition >= 0) manager?.startSmoothScroll(smoothScroller)
            view.r.k.invoke()
            Unit
        }

        // Jumps to the last adapter item right away, then posts a follow-up task on the root view
        // that runs after the current UI work. It does nothing when there is no adapter or the
        // layout manager is not a LinearLayoutManager.
        14 -> run {
            val messageList = firstArg as RecyclerView

            val rootView = secondArg as MessageLogView
            val adapter = messageList.adapter
            if (adapter != null) {
                val lastPosition = adapter.itemCount - 1
                val manager = messageList.layoutManager as? LinearLayoutManager
                if (manager != null) {
                    manager.scrollToPosition(lastPosition)
                    rootView.post(
                        f_2(
                            manager,
                            lastPosition,
                            rootView,
                            8
                        )
                    )
                }
            }
            Unit
        }

        // Passes the dialog window and the edge-to-edge state to the full-screen dialog helper and
        // returns its result.
        15 -> run {
            val dialogWindow = firstArg as Window
            val isEdgeToEdge = secondArg as State<*>
            FullScreenDialogKt.a(dialogWindow, isEdgeToEdge)
        }

        // Forwards the load-more entry to the holder's callback and does nothing when that
        // callback is null.
        16 -> run {
            val holder = firstArg as ConversationsListLoadMoreViewHolder
            val entry = secondArg as LoadMoreEntry
            holder.b?.invoke(entry)
            Unit
        }

        17 -> q(
            firstArg as List<*>,
            (secondArg as o2_2).a
        )

        18 -> run {
            val conversationSettings = firstArg as ConversationSettings
            v(
                conversationSettings.settings,
                conversationSettings.config,
                (secondArg as s2_2).b,
                conversationSettings.environment
            )
        }

        // Hands the event in secondArg to the object in firstArg and discards any result.
        19 -> run {
            (firstArg as c_2).m(secondArg as ConversationKitEvent)
            Unit
        }

        // Kind 20 (the camera capture) stands in zendesk.messaging.android.internal.AttachmentIntentsLauncher.capturePhoto (un-merged).

        // Passes the conversation entry in secondArg to the callback in firstArg.
        21 -> run {
            (firstArg as Function1<ConversationEntry, Any?>).invoke(secondArg as ConversationEntry)
            Unit
        }

        else -> run {
            // Every caseId outside 0–21, including negative values, reaches this form branch. The
            // submit action runs only when formView.d() is true, and FormView.e is always called
            // afterwards on a field taken from formView.f.
            val formView = firstArg as FormView
            val onSubmit = secondArg as SubmitAction
            if (formView.d()) {
                onSubmit.invoke()
            }
            FormView.e(j0_2.c0(formView.f) as FieldView)
            Unit
        }
    }
}
