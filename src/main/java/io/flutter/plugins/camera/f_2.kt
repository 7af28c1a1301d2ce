/*
 * Wraps a single untyped delegate object behind many interfaces, so that one instance can act as a
 * lock, logger, rule queue, dialog-action registry, Dart messenger proxy, reflection visitor,
 * rich-media requester or deserialization holder. Each constructor picks a tag and stores the
 * matching object in delegate. Each interface method then casts delegate to the type it expects
 * and forwards to it or reads it, so calling a method that does not match the constructor used
 * fails with a cast error. The FunctionCopyBuilder setters ignore their arguments and return the
 * same instance, and build hands back delegate. The queue, stack and map methods all mutate the
 * collection that delegate holds, without any locking.
 */
package io.flutter.plugins.camera

import android.app.Dialog
import android.content.Context
import android.view.View

import com.tencent.thumbplayer.tcmedia.api.TPTimeRange
import com.tencent.thumbplayer.tcmedia.api.richmedia.ITPRichMediaAsyncRequester
import com.tencent.thumbplayer.tcmedia.api.richmedia.ITPRichMediaAsyncRequesterListener
import com.tencent.thumbplayer.tcmedia.api.richmedia.TPRichMediaFeature
import com.tencent.thumbplayer.tcmedia.core.richmedia.TPNativeTimeRange
import com.tencent.thumbplayer.tcmedia.core.richmedia.async.TPNativeRichMediaAsyncRequester
import com.tencent.thumbplayer.tcmedia.utils.TPLogUtil

import java.nio.ByteBuffer
import java.util.Arrays
import java.util.LinkedList
import java.util.Stack
import java.util.WeakHashMap
import java.util.concurrent.locks.ReentrantLock

import kotlin.reflect.jvm.internal.impl.protobuf.d_2
import kotlin.reflect.jvm.internal.impl.protobuf.e0_2

import kotlinx.coroutines.CoroutineScope

import zendesk.core.ui.android.internal.app.ProcessLifecycleEventObserver

import annotations.Annotations
import app.bridge.ConversationBridge
import app.messaging2.HiddenBannerType
import app.messaging2.WaitTimeBannerState
import binary.AnnotationArgumentVisitor
import binary.AppListRules
import binary.FlexibleTypeDeserializer
import callbacks.ResultListener
import checker.TypeChecker
import constants.AnnotationLoader
import dart.DartMessenger
import deserialization.DeserializationComponents
import deserialization.DeserializationDefaults
import descriptors.CallableKind
import descriptors.DeclarationDescriptor
import descriptors.DeclarationDescriptorVisitor
import descriptors.FunctionCopyBuilder
import descriptors.FunctionDescriptor
import descriptors.Modality
import errors.ErrorFunctionDescriptor
import features.FeatureFlagManager
import impl.ConstructorDescriptor
import impl.ModuleDescriptorImpl
import impl.PropertyDescriptor
import impl.PropertyGetterDescriptor
import impl.PropertySetterDescriptor
import impl.ReceiverParameterDescriptor
import jvm.DescriptorVisibility
import jvm.JvmAnnotationNames
import jvmbuiltins.JvmBuiltIns
import kotlinclass.ErrorReporter
import kotlinclass.KotlinJvmBinaryClass
import kotlinclass.SourceElement
import loading.CachedLoader
import loading.Loader
import loading.LoaderCache
import loading.LoaderFactory
import loading.LoaderRegistry
import logging.LogContext
import app.lifecycle.mini.ImagePicker
import messaging.ChoiceFieldRendering
import messaging.MessageHandler
import messaging.MethodResult
import messaging.Reply
import messaging.TaskQueueOptions
import names.ClassId
import names.Name
import packages.PackageFragmentProvider
import platform.AdditionalClassPartsProvider
import platform.PlatformDefaults
import platform.PlatformDependentDeclarationFilter
import protocol.BuiltInsProtocol
import reflection.ContextPropertyImpl
import reflection.DeclarationContainer
import reflection.FunctionImpl
import reflection.MainThreadHandler
import reflection.MutableContextPropertyImpl
import reflection.MutableProperty0Impl
import reflection.MutableProperty1Impl
import reflection.Property1Impl
import reflection.Property2Impl
import reflection.ZoomState
import scanner.BarcodeCallback
import scanner.BarcodeResult
import scanner.CaptureManager
import settings.ColorTheme
import settings.MessagingSettings
import shared.AppListUploader
import shared.LiveAudienceLogger
import shared.StoreRegistry
import sqlite.OperationResult
import state.ViewState
import storage.LockUtils
import storage.SimpleLock
import toast.ToastStyle
import types.TypeList
import typesystem.KotlinType
import unnamed.KindDelegate

/**
 * delegate is the only state slot and is reassigned by addRule, addRules, updateState and several
 * constructors. tag is fixed at construction and is only read by toString and the single-Int
 * constructor.
 */
class f_2(var delegate: Any?, val tag: Int) :
    SimpleLock, BarcodeCallback, ResultListener, ITPRichMediaAsyncRequester, DeclarationDescriptorVisitor<Any, Unit>,
    ToastStyle, io.flutter.view.n, AppListRules, FunctionCopyBuilder, OperationResult, ChoiceFieldRendering, LoaderFactory {

    /**
     * The flag is ignored. delegate starts as null, which addRule and addRules treat as an empty
     * rule queue.
     */
    constructor(tag: Int, flag: Boolean) : this(null, tag)

    constructor(context: Context, tag: Int) : this(null, tag) {
        // Tag 23 yields an ImagePicker. Any other tag yields the native requester that all the
        // rich-media methods below cast delegate to.
        this.delegate = if (tag == 23) {
            ImagePicker(context, 3, false)
        } else {
            TPNativeRichMediaAsyncRequester(context)
        }
    }

    /**
     * Only coroutineScope is kept, as delegate under tag 8. None of the other arguments is stored
     * or used.
     */
    constructor(
        context: Context, credentials: zendesk.android.u, baseUrl: String,
        conversationKit: zendesk.conversationkit.android.c_2, messagingSettings: MessagingSettings,
        coroutineScope: CoroutineScope, dispatchEvent: androidx.navigation.h_2,
        featureFlagManager: FeatureFlagManager, storeA: ColorTheme?, storeB: ColorTheme?,
        processLifecycleEventObserver: ProcessLifecycleEventObserver
    ) : this(coroutineScope, 8)

    /**
     * Stores the LogContext under tag 4. Every log method reads delegate's tag as the TPLogUtil
     * tag.
     */
    constructor(u: LogContext) : this(u, 4) {
        val logTag = u.tag
    }

    /**
     * Builds a new LogContext from u and str, then stores it exactly as the single-argument form
     * does.
     */
    constructor(u: LogContext, str: String) : this(LogContext(u, str), 4)

    /**
     * Both visitFunctionDescriptor and visitPropertyDescriptor cast delegate to this container, so
     * the reflection visitor must be built here.
     */
    constructor(u: DeclarationContainer) : this(u, 15)

    /**
     * Keeps the binary class as delegate under tag 21.
     */
    constructor(u: KotlinJvmBinaryClass) : this(u, 21)

    /**
     * lock and unlock cast delegate to this ReentrantLock, so only instances built here may be
     * used as a SimpleLock.
     */
    constructor(lock: ReentrantLock) : this(lock, 7)

    /**
     * Collects the arguments plus fixed defaults into one DeserializationComponents stored as
     * delegate under tag 20. The error reporter, flexible type deserializer, class substitution,
     * extension registry and enum support are constants, not parameters.
     */
    constructor(
        storageManager: LockUtils,
        moduleDescriptor: ModuleDescriptorImpl,
        classDataFinder: LiveAudienceLogger,
        annotationAndConstantLoader: AnnotationLoader,
        packageFragmentProvider: PackageFragmentProvider,
        notFoundClasses: ConversationBridge,
        kotlinTypeChecker: TypeChecker,
        typeAttributeTranslators: TypeList
    ) : this(null, 20) {
        val errorReporter = ErrorReporter.DO_NOTHING
        // The safe cast gives null for built-ins that are not JVM ones, which sends both providers
        // below to their PlatformDefaults fallbacks.
        val jvmBuiltIns = moduleDescriptor.builtIns as? JvmBuiltIns
        val flexibleTypeDeserializer = FlexibleTypeDeserializer.DEFAULT
        val classSubstitution = kotlin.collections.m0.a
        // JVM built-ins supply their own customizer; otherwise the platform defaults are used
        val additionalClassPartsProvider: AdditionalClassPartsProvider =
            jvmBuiltIns?.customizer ?: PlatformDefaults.NO_ADDITIONAL_PARTS
        // The same customizer object fills both roles, so JVM built-ins control extra class parts
        // and declaration filtering together.
        val platformDependentDeclarationFilter: PlatformDependentDeclarationFilter =
            jvmBuiltIns?.customizer ?: PlatformDefaults.ALL_DECLARATIONS
        val extensionRegistry = BuiltInsProtocol.EXTENSION_REGISTRY
        // KindDelegate shares the storage manager and class substitution with the components built
        // below.
        val kindDelegate = KindDelegate(storageManager, classSubstitution)
        val translators = typeAttributeTranslators.types
        val enumEntriesSupport = DeserializationDefaults.ENUM_ENTRIES_SUPPORT
        // The arguments are positional, so their order must match the DeserializationComponents
        // parameter list exactly.
        this.delegate = DeserializationComponents(
            storageManager,
            moduleDescriptor,
            classDataFinder,
            annotationAndConstantLoader,
            packageFragmentProvider,
            errorReporter,
            flexibleTypeDeserializer,
            classSubstitution,
            notFoundClasses,
            additionalClassPartsProvider,
            platformDependentDeclarationFilter,
            extensionRegistry,
            kotlinTypeChecker,
            kindDelegate,
            translators,
            enumEntriesSupport
        )
    }

    /**
     * Maps a tag to a starting delegate. Tag 5 gives a default banner state, 9 a ViewState for
     * updateState, 10 an empty Stack for balance, 26 a WeakHashMap for the dialog-action methods,
     * and 29 a LoaderCache for createLoader. Any other tag leaves delegate null.
     */
    constructor(tag: Int) : this(null, tag) {
        this.delegate = null
        if (tag == 5) {
            delegate = WaitTimeBannerState(HiddenBannerType.DEFAULT, 0, 0, 0)
        } else if (tag == 9) {
            delegate = ViewState(false, 0)
        } else if (tag == 10) {
            delegate = Stack<Any>()
        } else if (tag == 26) {
            delegate = WeakHashMap<Any, Any>()
        } else if (tag == 29) {
            delegate = LoaderCache(7)
        }
    }

    /**
     * Works only when delegate already holds an ErrorFunctionDescriptor. No setter call changes
     * what is returned.
     */
    override fun build(): FunctionDescriptor {
        return delegate as ErrorFunctionDescriptor
    }

    override fun toString(): String {
        // tag 2 describes an element, tag 3 lists the queued rules one per line
        if (tag == 2) {
            // The nullable cast makes a null delegate print as an empty string instead of failing.
            // For example, nodeName div with id a1 prints <div id="a1">.
            val element = delegate as StoreRegistry?
            return when (element) {
                null -> ""
                else -> {
                    "<" + element.nodeName + " id=\"" + (delegate as StoreRegistry).id + "\">"
                }
            }
        }

        if (tag == 3) {
            // Each rule is followed by a newline, so two rules print as "r1\nr2\n" with a trailing
            // newline. An empty list prints as an empty string.
            val q: LinkedList<AppListUploader>? = this.delegate as LinkedList<AppListUploader>?
            return when (q) {
                null -> ""
                else -> {
                    with(StringBuilder()) {
                        for (appListUploader in q) {
                            append(appListUploader.toString())
                            this.append('\n')
                        }
                        toString()
                    }
                }
            }
        }

        // Any tag other than 2 or 3 falls back to the default object representation.
        return super.toString()
    }

    fun logException(th: Exception?) {
        // Like the other log methods, this requires delegate to be a LogContext (tag 4); any other
        // delegate makes the cast fail.
        TPLogUtil.e((delegate as LogContext).tag, th)
    }

    override fun visitConstructorDescriptor(
        descriptor: ConstructorDescriptor,
        data: Unit,
    ): Any {
        // Constructors, property setters and getters all go through visitFunctionDescriptor, so
        // each gets a FunctionImpl over the same container.
        return visitFunctionDescriptor(descriptor, data)
    }

    override fun setSignatureChange(): FunctionCopyBuilder {
        // Every FunctionCopyBuilder setter discards its argument and returns this, so a chain of
        // them ends in build returning delegate unchanged.
        return this as FunctionCopyBuilder
    }

    override fun setModality(modality: Modality): FunctionCopyBuilder {
        return this as FunctionCopyBuilder
    }

    override fun setPreserveSourceElement(): FunctionCopyBuilder {
        return this as FunctionCopyBuilder
    }

    override fun visitPropertySetterDescriptor(
        descriptor: PropertySetterDescriptor,
        data: Unit,
    ): Any {
        return visitFunctionDescriptor(descriptor, data)
    }

    override fun setReturnType(type: KotlinType): FunctionCopyBuilder {
        return this as FunctionCopyBuilder
    }

    override fun createLoader(registry: LoaderRegistry): Loader {
        // Each call creates a new CachedLoader over the one shared LoaderCache, so all loaders
        // from this instance see the same cache. The registry argument is unused.
        return CachedLoader(delegate as LoaderCache, 1)
    }

    override fun setAdditionalAnnotations(additionalAnnotations: Annotations): FunctionCopyBuilder {
        return this as FunctionCopyBuilder
    }

    override fun setHiddenToOvercomeSignatureClash(): FunctionCopyBuilder {
        return this as FunctionCopyBuilder
    }

    override fun makeBackgroundTaskQueue(m: TaskQueueOptions?): org.slf4j.helpers.e_2? {
        // The Dart messaging methods all require delegate to be a DartMessenger and pass their
        // arguments straight through.
        return (delegate as DartMessenger).makeBackgroundTaskQueue(m)
    }

    override fun createView(p0: Context): View {
        // Forwards to a delegate ToastStyle. The layout getters below return constants and never
        // consult delegate.
        return (delegate as ToastStyle).createView(p0)
    }

    override fun setVisibility(visibility: DescriptorVisibility): FunctionCopyBuilder {
        return this as FunctionCopyBuilder
    }

    /**
     * Pauses the barcode view before the beep and vibration. It then posts the remaining handling,
     * carrying this and the result, to the capture manager's handler, so that work runs later on
     * that handler rather than inside this callback.
     */
    override fun barcodeResult(nomediaInfo: BarcodeResult?) {
        val capture = delegate as CaptureManager
        capture.decoratedView.barcodeView.pause()
        capture.beepManager.playBeepSoundAndVibrate()
        capture.handler.post(io.sentry.android.replay.capture.b_2(22, this, nomediaInfo))
    }

    override fun send(method: String?, message: ByteBuffer?) {
        (delegate as DartMessenger).send(method, message, null)
    }

    /**
     * Keeps the queue sorted ascending by selector specificity. The item goes before the first
     * rule with a strictly greater specificity, so rules of equal specificity stay in insertion
     * order. For example, inserting 3 into [1,3,5] gives [1,3,3,5], with the new rule at index 2.
     */
    fun addRule(item: AppListUploader) {
        if (delegate == null) {
            delegate = LinkedList<AppListUploader>()
        }
        val iterator = (delegate as LinkedList<AppListUploader>).listIterator()
        while (iterator.hasNext()) {
            // nextIndex is read before next(), so it is the index of the rule about to be compared
            // and the right insert position.
            val next = iterator.nextIndex()
            if (iterator.next().selector.specificity > item.selector.specificity) {
                (delegate as LinkedList<AppListUploader>).add(next, item)
                // Returning right after the add means the iterator is never advanced after the
                // list has changed under it.
                return
            }
        }
        (delegate as LinkedList<AppListUploader>).add(item)
    }

    fun addDialogAction(
        dialogKey: Dialog?,
        action: () -> Unit,
    ): Boolean {
        // Requires the tag-26 WeakHashMap, whose entries go away once a dialog key is no longer
        // strongly reachable elsewhere. A null dialog is a valid key.
        var cur = (delegate as WeakHashMap<Dialog?, Any>)[dialogKey]
        val added = cur == null
        if (cur == null) {
            cur = ArrayList<() -> Unit>()
            (delegate as WeakHashMap<Dialog?, Any>)[dialogKey] = cur
        }
        (cur as MutableList<Any?>).add(action)
        // Returns true only when this is the first action registered for the dialog, and false
        // when it joins an existing list.
        return added
    }

    fun addRules(fileUploadQueue: f_2) {
        // A source queue with a null list adds nothing. Otherwise each rule is reinserted through
        // addRule, so the specificity order is kept.
        if ((fileUploadQueue.delegate as LinkedList<AppListUploader>?) != null) {
            if (this.delegate == null) {
                this.delegate = LinkedList<AppListUploader>()
            }
            val it = (fileUploadQueue.delegate as LinkedList<AppListUploader>).iterator()
            while (it.hasNext()) {
                addRule(it.next())
            }
        }
    }

    fun logDebug(str: String?) {
        TPLogUtil.d((delegate as LogContext).tag, str)
    }

    fun logInfo(str: String?) {
        TPLogUtil.i((delegate as LogContext).tag, str)
    }

    fun logWarning(str: String?) {
        TPLogUtil.w((delegate as LogContext).tag, str)
    }

    // Pushes the string onto the stack, merging smaller neighbours so the rope stays balanced
    fun balance(byteString: d_2) {
        // f() distinguishes a piece that is pushed directly from a concatenation, which must be an
        // e0_2 and is split into its halves c and d below.
        if (byteString.f()) {
            val length = byteString.size()
            val intArray = e0_2.h
            // A negative binarySearch result is minus the insertion point minus one. Converting it
            // gives the index of the last table entry not above length. For example, a raw -4
            // means insertion point 3, so the index becomes 2; an exact match keeps its own index.
            var binarySearch = Arrays.binarySearch(intArray, length)
            if (binarySearch < 0) {
                binarySearch = -(binarySearch + 1) - 1
            }
            // h is the threshold one bucket above this string's. A stack top shorter than h must
            // be merged before the new string can be pushed.
            val h = intArray[binarySearch + 1]
            val thisCollection = delegate as Stack<d_2>
            if (!thisCollection.isEmpty() && thisCollection.peek().size() < h) {
                val h2 = intArray[binarySearch]
                var byteString2: d_2 = thisCollection.pop()
                // Pops every piece shorter than the string's own bucket threshold and joins each
                // one on the left, because stack entries that are lower down are earlier in the
                // sequence.
                while (!thisCollection.isEmpty() && thisCollection.peek().size() < h2) {
                    val left = thisCollection.pop()
                    byteString2 = e0_2(left, byteString2)
                }
                // The merged prefix goes on the left of the new string, which keeps the original
                // order of the content.
                var rope = e0_2(byteString2, byteString)
                while (!thisCollection.isEmpty()) {
                    val intArray2 = e0_2.h
                    // Finds rope.b's bucket the same way as above, then steps one entry up to get
                    // the limit the next stack piece must reach to stay separate.
                    var binarySearch2 = Arrays.binarySearch(intArray2, rope.b)
                    if (binarySearch2 < 0) {
                        binarySearch2 = -(binarySearch2 + 1) - 1
                    }
                    binarySearch2++
                    val limit = intArray2[binarySearch2]
                    // Merging stops once the top piece is at least the limit; smaller pieces keep
                    // being absorbed on the left.
                    if (thisCollection.peek().size() >= limit) {
                        break
                    }
                    val left = thisCollection.pop()
                    rope = e0_2(left, rope)
                }
                thisCollection.push(rope)
                return
            }
            // An empty stack, or a top at least h long, lets the string be pushed unchanged.
            thisCollection.push(byteString)
            return
        }
        if (byteString !is e0_2) {
            val simpleName: String = byteString.javaClass.toString()
            // Any piece that is neither a leaf nor an e0_2 is rejected here rather than silently
            // dropped.
            throw IllegalArgumentException("Has a new type of ByteString been created? Found " + simpleName)
        }
        balance(byteString.c)
        balance(byteString.d)
    }

    fun logError(str: String?) {
        TPLogUtil.e((delegate as LogContext).tag, str)
    }

    fun runDialogActions(dialogKey: Dialog?) {
        // An unknown dialog does nothing. Actions are not removed from the map here, so a later
        // call for the same dialog runs them again.
        val cur = (delegate as WeakHashMap<Dialog?, Any>)[dialogKey] as List<*>?
        if (cur != null) {
            val snapshot = kotlin.collections.j0_2.C0(cur)
            (snapshot as List<() -> Unit>?)?.forEach { it.invoke() }
        }
    }

    fun updateState(f: (ViewState) -> ViewState) {
        // Replaces the stored ViewState with f's result. The read and the write are not guarded,
        // so concurrent calls can lose an update.
        this.delegate = f.invoke(delegate as ViewState)
    }

    override fun error(errorCode: Any?, errorMessage: String?) {
        (this.delegate as MethodResult).error("sqlite_error", errorMessage, errorCode)
    }

    override fun setMessageHandler(method: String?, message: MessageHandler?, taskQueue: org.slf4j.helpers.e_2?) {
        (this.delegate as DartMessenger).setMessageHandler(method, message, taskQueue)
    }

    override fun setContextReceiverParameters(parameters: kotlin.collections.m0): FunctionCopyBuilder {
        with(this) {
            return this as FunctionCopyBuilder
        }
    }

    override fun setMessageHandler(method: String?, message: MessageHandler?) {
        (this.delegate as DartMessenger).setMessageHandler(method, message, null)
    }

    override fun setDropOriginalInContainingParts(): FunctionCopyBuilder {
        return this as FunctionCopyBuilder
    }

    /**
     * Margins and offsets are fixed at zero and gravity at a constant, whatever delegate holds.
     */
    override fun getHorizontalMargin(): Float {
        return 0.0f
    }

    override fun setDispatchReceiverParameter(type: ReceiverParameterDescriptor?): FunctionCopyBuilder {
        return this as FunctionCopyBuilder
    }

    override fun visitPropertyGetterDescriptor(
        descriptor: PropertyGetterDescriptor,
        data: Unit,
    ): Any {
        return visitFunctionDescriptor(descriptor, data)
    }

    override fun getGravity(): Int {
        return 80
    }

    override fun setHiddenForResolutionEverywhereBesideSupercalls(): FunctionCopyBuilder {
        return this as FunctionCopyBuilder
    }

    override fun putUserData(): FunctionCopyBuilder {
        return this as FunctionCopyBuilder
    }

    override fun success(p0: Any?) {
        (delegate as MethodResult).success(p0)
    }

    override fun setKind(kind: CallableKind): FunctionCopyBuilder {
        return this as FunctionCopyBuilder
    }

    override fun setOwner(newOwner: DeclarationDescriptor): FunctionCopyBuilder {
        return this as FunctionCopyBuilder
    }

    override fun visitAnnotation(
        classId: ClassId,
        source: SourceElement
    ): AnnotationArgumentVisitor? {
        // Seeing the metadata annotation sets the boolean element of the delegate holder to true.
        // Returning null in every case means no annotation's arguments are visited.
        if (classId.equals(JvmAnnotationNames.METADATA_CLASS_ID)) {
            (delegate as kotlin.jvm.internal.l0).element = true
        }
        return null
    }

    override fun visitFunctionDescriptor(
        descriptor: FunctionDescriptor,
        data: Unit,
    ): Any {
        // A new FunctionImpl is made on each visit; nothing is cached per descriptor.
        val u1 = FunctionImpl((delegate as DeclarationContainer), descriptor)
        return u1
    }

    override fun getXOffset(): Int {
        return 0
    }

    // Picks the reflection wrapper by mutability and receiver count; -1 marks context receivers
    override fun visitPropertyDescriptor(
        descriptor: PropertyDescriptor,
        data: Unit,
    ): Any {
        val container = delegate as DeclarationContainer
        val contextReceiverParameters = descriptor.contextReceiverParameters
        val contextReceiverSize: Int
        // Context receivers take precedence and mark the property -1. Otherwise the dispatch and
        // extension receivers are counted: a member extension counts 2, a top-level plain property
        // 0.
        if (!contextReceiverParameters.isEmpty()) {
            contextReceiverSize = -1
        } else {
            contextReceiverSize = (if (descriptor.dispatchReceiverParameter != null) 1 else 0) +
                (if (descriptor.extensionReceiverParameter != null) 1 else 0)
        }
        // For example, a var member extension with count 2 gets MainThreadHandler, while a val
        // with count 1 gets Property1Impl.
        if (descriptor.isVar) {
            if (contextReceiverSize == -1) {
                return MutableContextPropertyImpl(container, descriptor)
            } else if (contextReceiverSize == 0) {
                return MutableProperty0Impl(container, descriptor)
            } else if (contextReceiverSize == 1) {
                return MutableProperty1Impl(container, descriptor)
            } else if (contextReceiverSize == 2) {
                return MainThreadHandler(container, descriptor)
            }
        } else if (contextReceiverSize == -1) {
            return ContextPropertyImpl(container, descriptor)
        } else if (contextReceiverSize == 0) {
            return ZoomState(container, descriptor)
        } else if (contextReceiverSize == 1) {
            return Property1Impl(container, descriptor)
        } else if (contextReceiverSize == 2) {
            return Property2Impl(container, descriptor)
        }
        throw kotlinx.coroutines.h0_2("Unsupported property: $descriptor")
    }

    override fun getYOffset(): Int {
        return 0
    }

    override fun setValueParameters(parameters: List<*>): FunctionCopyBuilder {
        with(this)
        {
            return this as FunctionCopyBuilder
        }
    }

    override fun setName(name: Name): FunctionCopyBuilder {
        return this as FunctionCopyBuilder
    }

    /**
     * Possible result points are ignored.
     */
    override fun possibleResultPoints(valueParameters: List<*>?) {
    }

    override fun send(method: String?, message: ByteBuffer?, reply: Reply?) {
        (this.delegate as DartMessenger).send(method, message, reply)
    }

    override fun getVerticalMargin(): Float {
        return 0.0f
    }

    override fun lock() {
        (delegate as ReentrantLock).lock();
    }

    override fun unlock() {
        (delegate as ReentrantLock).unlock();
    }

    /**
     * Wraps each native feature in a TPRichMediaFeature. A null or empty native array yields an
     * empty array, never null.
     */
    override fun getFeatures(): Array<TPRichMediaFeature> {
        val requester = delegate as TPNativeRichMediaAsyncRequester;
        val nativeFeatureArray = requester.features
        if (nativeFeatureArray != null) {
            if (!nativeFeatureArray.isEmpty()) {
                val array: Array<TPRichMediaFeature?> = kotlin.arrayOfNulls(nativeFeatureArray.size)
                for (i in nativeFeatureArray.indices) {
                    array[i] = TPRichMediaFeature(nativeFeatureArray[i])
                }
                return array as Array<TPRichMediaFeature>
            }
        }
        return arrayOf<TPRichMediaFeature>();
    }

    override fun setRequesterListener(listener: ITPRichMediaAsyncRequesterListener?) {
        val requester = delegate as TPNativeRichMediaAsyncRequester;
        // The listener is not registered directly; it is wrapped together with this and the value
        // 10 in a LiveAudienceLogger before being handed to the native requester.
        requester.setRequesterListener(
            LiveAudienceLogger(
                10,
                this,
                listener
            )
        );
    }

    override fun setRichMediaSource(url: String?) {
        val requester = delegate as TPNativeRichMediaAsyncRequester;
        requester.setRichMediaSource(url)
    }

    override fun prepareAsync() {
        val requester = delegate as TPNativeRichMediaAsyncRequester;
        requester.prepareAsync()
    }

    override fun release() {
        val requester = delegate as TPNativeRichMediaAsyncRequester;
        requester.release()
    }

    override fun cancelRequest(requestId: Int) {
        val requester = delegate as TPNativeRichMediaAsyncRequester;
        requester.cancelRequest(requestId)
    }

    override fun requestFeatureDataAsyncAtTimeMs(
        featureId: Int,
        timeAtMs: Long
    ): Int {
        val requester = delegate as TPNativeRichMediaAsyncRequester;
        return requester.requestFeatureDataAsyncAtTimeMs(featureId, timeAtMs)
    }

    override fun requestFeatureDataAsyncAtTimeMsArray(
        featureId: Int,
        timeAtMs: LongArray?
    ): Int {
        val requester = delegate as TPNativeRichMediaAsyncRequester;
        return requester.requestFeatureDataAsyncAtTimeMsArray(featureId, timeAtMs);
    }

    override fun requestFeatureDataAsyncAtTimeRange(
        featureId: Int,
        timeRange: TPTimeRange?
    ): Int {
        // A null range logs a warning and returns -1 without reaching the native requester.
        // Otherwise its start and end are copied into a native range.
        if (timeRange == null) {
            TPLogUtil.w(
                "TPRichMediaAsyncRequester",
                "requestFeatureDataAsyncAtTimeRange, timeRange == null"
            )
            return -1
        }
        val requester = delegate as TPNativeRichMediaAsyncRequester;
        return requester.requestFeatureDataAsyncAtTimeRange(
            featureId,
            TPNativeTimeRange(
                timeRange.startTimeMs,
                timeRange.endTimeMs
            )
        )
    }

    override fun requestFeatureDataAsyncAtTimeRanges(
        featureId: Int,
        timeRangeArray: Array<TPTimeRange?>?
    ): Int {
        // a single null range makes the whole conversion empty
        val nativeTimeRangeArray: Array<TPNativeTimeRange?> = if (timeRangeArray != null && !timeRangeArray.isEmpty()) {
            val array: Array<TPNativeTimeRange?> = kotlin.arrayOfNulls<TPNativeTimeRange>(timeRangeArray.size)
            var hasNullRange = false
            for (index in timeRangeArray.indices) {
                val timeRange = timeRangeArray[index]
                if (timeRange == null) {
                    hasNullRange = true
                    break
                }
                array[index] = TPNativeTimeRange(timeRange.startTimeMs, timeRange.endTimeMs)
            }
            if (hasNullRange) arrayOf() else array
        } else {
            arrayOf()
        }
        // The native requester is called only when every range converted, so it never sees a
        // partial array.
        if (nativeTimeRangeArray.isEmpty()) {
            TPLogUtil.w(
                "TPRichMediaAsyncRequester",
                "requestFeatureDataAsyncAtTimeRanges, toNativeTimeRanges return empty array"
            )
            return -1
        }
        val requester = delegate as TPNativeRichMediaAsyncRequester;
        return requester.requestFeatureDataAsyncAtTimeRanges(featureId, nativeTimeRangeArray)
    }

}
