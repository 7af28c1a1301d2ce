/*
 * Adapts many unrelated one-argument callbacks to one Function1. The constructor stores a bound
 * object b_3 and an index a, and invoke casts b_3 (and usually its argument p0) to the types that
 * index expects before running that branch. Callers must pair each index with a bound object of
 * the matching type, or the cast in invoke throws ClassCastException. Branches run only for their
 * side effects return Unit, while others return a computed Boolean, String, serializer or
 * LoadMoreState. The two secondary constructors fix the index at 24 or 10 for their argument
 * types.
 */
package androidx.navigation

import android.content.Intent
import android.security.keystore.KeyPermanentlyInvalidatedException
import android.text.Editable
import androidx.compose.runtime.MutableState
import androidx.lifecycle.lifecycleScope
import articleattachments.ArticleAttachmentItem
import builtinserializers.TripleTypeSerializer
import builtinserializers.TypeNameSerializer
import app.player.ResultCallback
import app.client.ClientListener
import com.selsaren.business.live.LiveAudienceActivity
import com.selsaren.business.live.LiveAudienceArgumentProvider
import com.selsaren.business.live.LiveListActivity
import com.selsaren.client.base.paging.BasePagingAdapter
import com.selsaren.lib.config.AppEnv
import com.selsaren.lib.config.AppEnvironment
import com.selsaren.lib.eventbus.EventBus
import com.selsaren.lib.flutter.TokenCallbackContinuation
import com.selsaren.lib.mvvm.BaseFragment
import com.selsaren.lib.mvvm.ShowFragmentDialog
import com.selsaren.lib.upgrade.core.api.ApkInfo
import connection.ConnectionMessage
import continuation.ContinuationHolder
import continuation.ResultSubscriber
import conversation.LoadMoreItem
import conversationlist.LoadMoreStatusValue
import descriptorfactory.DescriptorFactory
import descriptors.DescriptorBuilder
import descriptors.DescriptorKind
import descriptors.TypeDescriptor
import io.trtc.tuikit.atomicx.elnetia.AtomicElneTiaPlugin
import io.trtc.tuikit.atomicxcore.api.live.LiveInfo
import kotlin.jvm.internal.p0_2
import kotlin.jvm.internal.u0_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import app.loadmore.LoadMoreState
import conversation.LoadMoreStatus
import messagelist.MessageLoadStatus
import messagelist.StoreHolder
import methodchannel.MethodResult
import serializerlookup.BuiltinSerializerLookup
import serializers.AnnotatedTypeSerializer
import serializers.PolymorphicTypeSerializer
import serializers.ProvidedSerializer
import session.BridgeHost
import textactions.StringCallback
import zendesk.android.internal.q
import zendesk.ui.android.conversation.articleviewer.articleattachmentcarousel.ArticleAttachmentCarouselRecyclerViewAdapter
import zendesk.ui.android.conversation.composer.MessageComposerView

/**
 * The pair (b_3, a) is the whole state, and neither field changes after construction, so one
 * instance always runs the same branch.
 */
class h_2(
    @JvmField val b_3: Any?,
    @JvmField val a: Int,
) : Function1<Any?, Any?> {

    /**
     * Binds the adapter with index 24, whose branch returns Unit without reading the bound object.
     */
    constructor(adapter: BasePagingAdapter, i2: Int) : this(adapter as Any?, 24)

    /**
     * Binds the holder with index 10, so each invoke completes that holder with null whatever
     * argument is passed.
     */
    constructor(holder: ContinuationHolder, subscriber: ResultSubscriber) : this(holder, 10)

    // Each index selects one of the merged lambda bodies.
    override fun invoke(p0: Any?): Any? = when (a) {
        0 -> NavGraphNavigator.c(b_3 as p0_2, p0 as String)
        // Membership test that returns true when p0 is in the bound collection, using that
        // collection's own contains rules.
        1 -> (b_3 as Collection<*>).contains(p0)
        2 -> {
            (b_3 as coil.disk.f_2).k = true
            Unit
        }
        3 -> {
            // The argument is ignored: the bound provider is called and Unit is returned.
            val function1 = b_3 as LiveAudienceArgumentProvider
            function1.invoke()
            Unit
        }
        4 -> {
            val activity = b_3 as LiveListActivity
            val info = p0 as LiveInfo
            // Opens the audience screen for the chosen room, passing its liveID under the "liveId"
            // extra.
            val intent = Intent(activity, LiveAudienceActivity::class.java)
            intent.putExtra("liveId", info.liveID)
            activity.startActivity(intent)
            Unit
        }
        5 -> {
            val callback = b_3 as ResultCallback
            val message = p0 as String
            // A new MainScope is created on each call, so the continuation runs on the main
            // dispatcher without being tied to any lifecycle.
            MainScope().launch(block = TokenCallbackContinuation(callback, message, null))
            Unit
        }
        6 -> {
            val fragment = b_3 as BaseFragment
            // True starts the dialog coroutine in the fragment's lifecycleScope, so it is
            // cancelled when that lifecycle is destroyed. False dismisses the current loading
            // dialog and does nothing when none is set.
            if (p0 as Boolean) {
                fragment.lifecycleScope.launch(block = ShowFragmentDialog(fragment, null))
            } else {
                fragment.loadingDialog?.dismiss()
            }
            Unit
        }
        7 -> {
            val apkInfo = b_3 as ApkInfo
            // The install event is posted only when the channel differs from the AppStore value;
            // in the AppStore channel this branch does nothing.
            if (AppEnv.channel != AppEnvironment.AppStore.value) {
                EventBus.post(apkInfo, "install_apk")
            }
            Unit
        }
        8 -> {
            val e = b_3 as KeyPermanentlyInvalidatedException
            p0 as MethodResult
            // Reports code "KEY_INVALIDATED" with the exception's simple class name as the message
            // and no details; the exception's own message is not sent.
            p0.error("KEY_INVALIDATED", e::class.java.simpleName, null)
            Unit
        }
        9 -> {
            val listener = b_3 as ClientListener
            // Returns true only when p0 equals the bound listener.
            p0 as ClientListener == listener
        }
        10 -> {
            val holder = b_3 as ContinuationHolder
            // Completes with null on every call, regardless of p0.
            holder.complete(null)
            Unit
        }
        11 -> AtomicElneTiaPlugin.a(b_3 as AtomicElneTiaPlugin, p0 as Map<*, *>)
        12 -> {
            val focusState = b_3 as MutableState<Boolean>
            // Writing the MutableState makes composables that read it recompose with the new focus
            // flag.
            focusState.value = p0 as Boolean
            Unit
        }
        13 -> {
            val classDescriptor = b_3 as PolymorphicTypeSerializer
            val subclassDescriptor = p0 as DescriptorBuilder
            BuiltinSerializerLookup.serializerFor(u0_2.a)
            // "type" is added before "value", so the descriptor's element index 0 is the type name
            // and index 1 is the value.
            DescriptorBuilder.addElement(subclassDescriptor, "type", TypeNameSerializer.descriptor)
            // The serial name wraps the base class's m() result in
            // "kotlinx.serialization.Polymorphic<...>", and the value descriptor built from it
            // gets no element descriptors.
            val serialName = "kotlinx.serialization.Polymorphic<" + classDescriptor.baseClass.m() + ">"
            DescriptorBuilder.addElement(
                subclassDescriptor,
                "value",
                DescriptorFactory.build(serialName, DescriptorKind.valueKind, arrayOf<TypeDescriptor>()),
            )
            // The serializer's annotations are copied onto the builder after both elements are
            // added.
            subclassDescriptor.annotations = classDescriptor.annotationList
            Unit
        }
        14 -> {
            val element = p0
            // The identity check prints a self-reference as "(this Collection)", so printing a
            // collection that contains itself does not recurse without end.
            if (element === b_3 as kotlin.collections.a_2) "(this Collection)" else element.toString()
        }
        15 -> {
            val map = b_3 as kotlin.collections.g_2
            val entry = p0 as Map.Entry<*, *>
            val builder = StringBuilder()
            val key = entry.key
            // Builds "key=value", and either side that is the map itself prints as "(this Map)".
            // For example, an entry mapping "a" to the map gives "a=(this Map)".
            val keyPart = builder.append(if (key === map) "(this Map)" else key.toString()).append('=')
            val value = entry.value
            keyPart.append(if (value !== map) value.toString() else "(this Map)").toString()
        }
        16 -> (b_3 as kotlin.collections.j_2).a(p0 as Int)
        17 -> {
            val serializer = b_3 as AnnotatedTypeSerializer
            val subclassDescriptor = p0 as DescriptorBuilder
            // Only annotations are set here; no elements are added to the builder.
            subclassDescriptor.annotations = serializer.annotationList as List<Annotation>
            Unit
        }
        18 -> {
            val descriptor = b_3 as TypeDescriptor
            val index = p0 as Int
            // Describes one element as "name: serialName". For example, if element 0 is named "id"
            // and its descriptor's serialName() returns "Key", the result is "id: Key".
            descriptor.elementName(index) + ": " + descriptor.elementDescriptor(index).serialName()
        }
        19 -> {
            val classDescriptor = b_3 as TripleTypeSerializer
            val subclassDescriptor = p0 as DescriptorBuilder
            // Elements are added in first, second, third order, which fixes their indices at 0, 1
            // and 2.
            DescriptorBuilder.addElement(subclassDescriptor, "first", classDescriptor.firstSerializer.descriptor)
            DescriptorBuilder.addElement(subclassDescriptor, "second", classDescriptor.secondSerializer.descriptor)
            DescriptorBuilder.addElement(subclassDescriptor, "third", classDescriptor.thirdSerializer.descriptor)
            Unit
        }
        // Returns the bound serializer; p0 is not read.
        20 -> b_3 as ProvidedSerializer
        21 -> {
            val loadState = b_3 as StoreHolder
            val input = p0 as LoadMoreState
            // Maps the store's load status onto the matching LoadMoreStatus. The when has no else,
            // so it must list every MessageLoadStatus value to compile.
            val status = when (loadState.status) {
                MessageLoadStatus.LOADING -> LoadMoreStatus.LOADING
                MessageLoadStatus.FAILED -> LoadMoreStatus.FAILED
                MessageLoadStatus.NONE -> LoadMoreStatus.NONE
            }
            // Keeps the input's colours, sets the retry text to null and uses the mapped status.
            LoadMoreState(null, input.progressBarColor, input.retryTextColor, status)
        }
        // Kind 22 (a cell's Copy item) stands in messaging.rendering.CopyTextCallback (un-merged).
        23 -> {
            val adapter = b_3 as ArticleAttachmentCarouselRecyclerViewAdapter
            val dimensions = p0 as ArticleAttachmentItem
            // Forwards the tapped item to b when b is set, and does nothing when it is null.
            adapter.b?.invoke(dimensions)
            Unit
        }
        // Returns Unit and ignores p0.
        24 -> Unit
        25 -> {
            val item = b_3 as LoadMoreItem
            // Same status mapping as kind 21, but from LoadMoreItem's own enum, and the item's
            // retry text is kept.
            val status = when (item.status) {
                LoadMoreStatusValue.LOADING -> LoadMoreStatus.LOADING
                LoadMoreStatusValue.FAILED -> LoadMoreStatus.FAILED
                LoadMoreStatusValue.NONE -> LoadMoreStatus.NONE
            }
            LoadMoreState(item.retryText, item.progressBarColor, item.retryTextColor, status)
        }
        26 -> {
            val view = b_3 as MessageComposerView
            val text = p0 as Editable?
            if (text != null && !text.isBlank()) {
                view.c(true)
            }
            // This callback runs on every change, with leading and trailing whitespace removed
            // from the text.
            view.e.d.invoke(text.toString().trim())
            Unit
        }
        27 -> {
            val function0 = b_3 as Function0<*>
            // Returns whatever the bound Function0 returns, and ignores p0.
            function0.invoke()
        }
        else -> {
            // Any index not matched above reaches this branch, which launches q in the scope
            // returned by the session's scopeProvider.
            val session = b_3 as BridgeHost
            p0 as ConnectionMessage
            (session.scopeProvider.get() as CoroutineScope).launch(block = q(session, p0, null))
            Unit
        }
    }
}
