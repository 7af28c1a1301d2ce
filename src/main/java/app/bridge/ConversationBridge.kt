/*
 * A multi-purpose class whose behaviour is picked by the integer kind that each constructor sets.
 * Each constructor fills four untyped slots, and every method casts those slots to the types it
 * expects. A method only works on an instance built for its kind. Several groups of methods work
 * together. putSerializable, removeKey and drainList keep a disk-backed store plus an ordered key
 * list. putReference and a background thread keep a weak-reference resource map. The visitor
 * callbacks collect annotation arguments and complete stores them. findClassData and resolveClass
 * look up class data or build placeholder classes.
 */
package app.bridge

import android.content.Context
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.LocaleSpan
import android.text.style.TtsSpan
import android.text.style.URLSpan
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationDescriptor as AnnotationDecl
import buffers.HistoryBuffer
import buffers.SmallBuffer
import buffers.TwinBuffer
import kotlin.reflect.jvm.internal.impl.storage.MemoizedFunctionToNotNull as CachedFunction
import kotlin.reflect.jvm.internal.impl.storage.StorageManager as Storage
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger as MessageSender
import io.flutter.plugin.common.MessageCodec
import channels.ReplyAdapter
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedClassDescriptor as DeserializedClass
import collectors.MemberAnnotationStore
import common.AnnotationLoader
import common.DiskStore
import com.getkeepsafe.relinker.ApkLibraryInstaller
import kotlin.reflect.jvm.internal.impl.resolve.constants.AnnotationValue
import kotlin.reflect.jvm.internal.impl.resolve.constants.ClassLiteralValue as ClassLiteral
import kotlin.reflect.jvm.internal.impl.resolve.constants.KClassValue as ClassValue
import kotlin.reflect.jvm.internal.impl.resolve.constants.EnumValue
import kotlin.reflect.jvm.internal.impl.resolve.constants.ConstantValue
import kotlin.reflect.jvm.internal.impl.resolve.constants.TypedArrayValue
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor as ClassDecl
import kotlin.reflect.jvm.internal.impl.descriptors.NotFoundClasses
import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.impl.EmptyPackageFragmentDescriptor
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor as Declaration
import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement as ElementSource
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor as ModuleDecl
import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement as NoSource
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ClassDataFinder as ClassFinder
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ClassData as ClassRecord
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.NameResolverUtilKt
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.DeserializationComponents
import engine.ReferenceThreadFactory
import engine.ResourceListener
import engine.ResourceReference
import engine.SharedResource
import factories.StorageFactory
import features.FeatureFlagManager
import kotlin.reflect.jvm.internal.impl.descriptors.ValueDescriptor as TypedDecl
import io.flutter.embedding.engine.FlutterJNI
import io.flutter.view.v
import java.io.File
import java.io.Serializable
import java.lang.ref.ReferenceQueue
import java.util.Locale
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import json.JsonCodec
import json.JsonFormat
import com.bumptech.glide.load.Key as CacheKey
import kotlinx.coroutines.CoroutineScope
import lambdas.LazyComputation
import linker.LibraryLoader
import loading.ArgumentCollector
import kotlin.reflect.jvm.internal.impl.load.java.components.DescriptorResolverUtils as ParameterLookup
import messaging.Messaging
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.NameResolver as NameTable
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.BinaryVersion as VersionInfo
import model.AuthorType
import model.DisplayMode
import kotlin.reflect.jvm.internal.impl.name.ClassId as ClassIdentifier
import kotlin.reflect.jvm.internal.impl.name.Name as SimpleName
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.Class as ClassProto
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.PackageFragment as PackageProto
import kotlin.reflect.jvm.internal.impl.load.java.lazy.JavaResolverComponents as ResolverComponents
import kotlin.reflect.jvm.internal.impl.load.java.lazy.TypeParameterResolver as TypeParamResolver
import kotlinx.coroutines.Dispatchers
import serial.Serializer
import serial.ValueDescriptor
import settings.MessagingSettings
import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement as SourceRef
import sqlite.OperationResult
import kotlin.reflect.jvm.internal.impl.types.KotlinType as TypeRef
import ui.ViewState
import kotlin.reflect.jvm.internal.impl.utils.CollectionsKt as ListUtil
import visitors.AnnotationReader
import visitors.ArgumentReader
import visitors.ArrayReader
import visitors.SignatureKey
import xyz.lanreria.audioplayers.player.i_2
import zendesk.conversationkit.android.internal.m1_2
import zendesk.core.ui.android.internal.app.ProcessLifecycleEventObserver

/**
 * Shared implementation whose slots [first] to [fourth] hold different objects depending on [kind].
 */
class ConversationBridge : ClassFinder, OperationResult, AnnotationReader, ArgumentReader, ArrayReader {

    /**
     * The meaning of first to fourth depends entirely on kind, so every cast below assumes the
     * instance was built by the constructor for that kind. A mismatch fails with a cast exception
     * at the point of use. The slots are fields, as DispatchHandler (Java) reads them.
     */
    var kind = 0;
    /**
     * In kind 2 this is the value store, in kind 11 the executor, in kind 12 the member signature,
     * and in kind 14 the list of collected values.
     */
    @JvmField var first: Any? = null;
    @JvmField var second: Any? = null;
    @JvmField var third: Any? = null;
    @JvmField var fourth: Any? = null;

    /**
     * Stores the slots exactly as given. sendRequest and subscribe read first as the messenger,
     * second as the channel name, third as the codec and fourth as an optional task queue.
     * buildSpannable reads first as the text, second as the span list, third as a language tag and
     * fourth as a URL. Instances for those methods must be built with this constructor in that
     * order.
     */
    constructor(kind : Int, first: Any?, second: Any?, third: Any?, fourth : Any?) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * The flag is ignored and all four slots stay null, so only methods that assign slots before
     * reading them, such as success or setSqliteError, work on such an instance.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    /**
     * Kind 2 uses two disk stores. One holds the values under caller keys. The other, named name
     * plus "_key", holds only the key list, stored under that same name. For example, name
     * "events" opens "events" and "events_key", and third is the in-memory copy of the list read
     * at start.
     */
    constructor(context: Context, name: String) {
        this.kind = 2
        this.first = DiskStore.open(context, name)
        val keyName = name + "_key"
        this.fourth = keyName
        val keyStore = DiskStore.open(context, keyName)
        this.second = keyStore
        // A fresh store has no saved list, so this read is null and is replaced with an empty
        // list; later add and remove calls can then cast it safely.
        this.third = keyStore.read(keyName) as ArrayList<*>?
        if (this.third == null) {
            this.third = ArrayList<String?>()
        }
    }

    constructor(conversationKit: zendesk.conversationkit.android.c_2, messaging: Messaging, featureFlagManager: FeatureFlagManager, settings: MessagingSettings) {
        this.kind = 0
        this.first = conversationKit
        this.second = messaging
        this.third = featureFlagManager
        this.fourth = settings
    }

    constructor(applicationContext: Context, mainScope: CoroutineScope, componentConfig: ComponentConfig, processLifecycleEventObserver: ProcessLifecycleEventObserver) {
        this.kind = 1
        this.first = applicationContext
        this.second = mainScope
        this.third = componentConfig
        this.fourth = processLifecycleEventObserver
    }

    /**
     * Kind 26 is read by createConversationKit, which uses first as the context and third as the
     * storage key; second is the IO dispatcher.
     */
    constructor(context: Context, storageKey: String, json: JsonCodec) {
        this.kind = 26
        this.first = context
        this.second = Dispatchers.IO
        this.third = storageKey
        this.fourth = json
    }

    constructor(storageManager: Storage, module: ModuleDecl) {
        this.kind = 18
        this.first = storageManager
        this.second = module
        // The two lookups of kotlin-reflect's NotFoundClasses, written in place (its request class is
        // package-private, so a request is the class id with its type parameter counts): an empty
        // package fragment per package, and a mock class inside its outer class or package.
        this.third = storageManager.createMemoizedFunction<FqName, PackageFragmentDescriptor> { EmptyPackageFragmentDescriptor(module, it) }
        // The function is memoized per (class id, counts) pair, so repeated resolveClass calls for
        // the same pair return the same descriptor instance.
        this.fourth = storageManager.createMemoizedFunction<Pair<ClassIdentifier, List<Int>>, ClassDecl> { (classId, counts) ->
            if (classId.isLocal) throw UnsupportedOperationException("Unresolved local class: $classId")
            // For a nested class, the container is its outer class, resolved recursively with the
            // first count dropped. The counts list starts with the innermost class. For example,
            // A.B with counts [1, 2] gives B one type parameter and resolves A with [2].
            val container = classId.outerClassId?.let { resolveClass(it, counts.drop(1)) }
                ?: (third as CachedFunction<FqName, PackageFragmentDescriptor>).invoke(classId.packageFqName)
            // The class gets the first count as its number of type parameters, or zero when the
            // list is empty.
            NotFoundClasses.MockClassDescriptor(storageManager, container, classId.shortClassName, classId.isNestedClass, counts.firstOrNull() ?: 0)
        }
    }

    /**
     * Kind 4 backs findClassData: first, second and third feed each ClassRecord it builds, and
     * fourth is the lookup map.
     */
    constructor(proto: PackageProto, nameResolver: NameTable, metadataVersion: VersionInfo, classSource: (ClassIdentifier) -> ElementSource) {
        this.kind = 4
        this.first = nameResolver
        this.second = metadataVersion
        this.third = classSource
        // Class protos keyed by the class id resolved from their name index
        this.fourth = proto.class_List.associateBy { NameResolverUtilKt.getClassId(nameResolver, it.fqName) }
    }

    /**
     * Kind 25 is read by createConversationKitApp and createProactiveMessaging, which use first as
     * the context, second as the serializer and third as the storage key.
     */
    constructor(context: Context, serializer: Serializer, integrationId: String, json: JsonFormat) {
        this.kind = 25
        this.first = context
        this.second = serializer
        this.third = integrationId
        this.fourth = json
    }

    /**
     * Any kind other than 11 or 15 takes the last branch and gets the library-loading setup.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            11 -> {
                // The single thread exists only to run the blocking drain loop below.
                val executor: Executor = Executors.newSingleThreadExecutor(ReferenceThreadFactory())
                this.second = HashMap<CacheKey?, ResourceReference>()
                this.third = ReferenceQueue<Any?>()
                this.first = executor
                // Every slot is assigned before the task is submitted, so the task never sees an
                // unset map or queue.
                // The reference queue is drained until the thread is interrupted.
                executor.execute {
                    try {
                        // remove blocks until the garbage collector enqueues a reference. Only
                        // references built by putReference are registered with this queue, so each
                        // one can be cast and passed to onResourceClear.
                        while (true) onResourceClear((third as ReferenceQueue<Any?>).remove() as ResourceReference)
                    } catch (e: InterruptedException) {
                        // The interrupt flag is set again and the loop ends, so the drain thread
                        // exits.
                        Thread.currentThread().interrupt()
                    }
                }
            }
            // Kind 15 starts with two buffers of capacity 2, a history of 20 and a blank view
            // state.
            15 -> {
                this.first = SmallBuffer(2)
                this.second = TwinBuffer(2)
                this.third = HistoryBuffer(20)
                this.fourth = ViewState("", null, true, null, null, null, null, false, DisplayMode.FULL, null, AuthorType.BOT)
            }
            else -> {
                // getNativeLibraryFile later casts second to this loader.
                val loader = LibraryLoader()
                val installer = ApkLibraryInstaller()
                this.first = HashSet<String>()
                this.second = loader
                this.third = installer
            }
        }
    }

    /**
     * Kind 12 collects the annotations of one member signature. visitAnnotationArray fills the
     * list in second, and complete files it under the signature; third and fourth both refer to
     * the store.
     */
    constructor(annotationStore: MemberAnnotationStore, signature: SignatureKey) {
        this.kind = 12
        this.fourth = annotationStore
        this.third = annotationStore
        this.first = signature
        this.second = ArrayList<Any?>()
    }

    constructor(components: ResolverComponents, typeParameterResolver: TypeParamResolver, delegateForDefaultTypeQualifiers: Lazy<*>) {
        this.kind = 5
        this.first = components
        this.second = typeParameterResolver
        this.third = delegateForDefaultTypeQualifiers
        this.fourth = com.privelio.sdk.axhttp.retrofit.a_2(this, typeParameterResolver)
    }

    constructor(allDependencies: List<Any?>, modulesWhoseInternalsAreVisible: Set<*>, directExpectedByDependencies: List<*>, allExpectedByDependencies: Set<*>) {
        this.kind = 20
        this.first = allDependencies
        this.second = modulesWhoseInternalsAreVisible
        this.third = directExpectedByDependencies
        this.fourth = allExpectedByDependencies
    }

    /**
     * Kind 14 collects the elements of one array argument. The add methods append to first, and
     * complete (the else branch) turns the list into the argument value.
     */
    constructor(loader: AnnotationLoader, name: SimpleName?, collector: ArgumentCollector) {
        this.kind = 14
        this.second = loader
        this.third = name
        this.fourth = collector
        this.first = ArrayList<Any?>()
    }

    /**
     * Kind 13 handles one annotation nested inside an array. The visit calls go to the collector
     * in first. complete then moves the single result in fourth into the parent's list.
     */
    constructor(collector: ArgumentCollector, parent: ConversationBridge, results: ArrayList<Any?>) {
        this.kind = 13
        this.second = collector
        this.third = parent
        this.fourth = results
        this.first = collector
    }

    /**
     * Kind 8 maps each enum entry proto to its resolved name. second is a memoized lookup and
     * third is a lazy value, both from the owner's storage manager.
     */
    constructor(owner: DeserializedClass) {
        this.kind = 8
        this.fourth = owner
        // Enum entry protos keyed by their resolved name
        this.first = owner.classProto.enumEntryList.associateBy { NameResolverUtilKt.getName(owner.c.nameResolver, it.name) }
        val components = owner.c.components as DeserializationComponents
        this.second = components.storageManager.createMemoizedFunctionWithNullableValues(coil.util.l_2(5, this, owner))
        // This reads the same storage manager as the components above, reached again through
        // fourth.
        val storage = ((this.fourth as DeserializedClass).c.components as DeserializationComponents).storageManager
        this.third = storage.createLazyValue(LazyComputation(this, 8))
    }

    constructor(name: String?, values: Array<String>?, label: String?, descriptor: ValueDescriptor?) {
        this.kind = 22
        this.first = name
        this.second = values
        this.fourth = label
        this.third = descriptor
    }

    /**
     * Returns the platform file name for "flutter" inside the app's private "lib" directory; on
     * Android, mapLibraryName yields "libflutter.so". getDir creates the directory if it is
     * missing.
     */
    fun getNativeLibraryFile(context: Context) : File {

        // This cast only checks the type: an instance whose second is not a LibraryLoader fails
        // here with ClassCastException.
        second as LibraryLoader

        val mapLibraryName = System.mapLibraryName("flutter")

        return File(context.getDir("lib", 0), mapLibraryName)
    }

    /**
     * This needs a kind 26 instance. The storage name is fixed, so every call opens the same
     * storage.
     */
    fun createConversationKit() : m1_2 {
        return m1_2(
            StorageFactory.create("zendesk.conversationkit", first as Context, BasicStorageTypeHolder.basic(), third as String)
        )
    }

    /**
     * The app id is appended to the storage name, so each id gets separate storage; for example,
     * id "abc" gives a name ending ".app.abc".
     */
    fun createConversationKitApp(appId: String) : zendesk.conversationkit.android.internal.app.u {
        return zendesk.conversationkit.android.internal.app.u(
            StorageFactory.create("zendesk.conversationkit.app.$appId", first as Context, app.storage.SerializedStorageType(second as Serializer), third as String)
        )
    }

    fun createProactiveMessaging() : zendesk.conversationkit.android.internal.proactivemessaging.e_2 {
        return zendesk.conversationkit.android.internal.proactivemessaging.e_2(
            StorageFactory.create("zendesk.conversationkit.proactivemessaging", first as Context, app.storage.SerializedStorageType(second as Serializer), third as String)
        )
    }

    /**
     * Kinds 13 and 12 have their own branches, and any other kind is handled as a kind 14 array
     * collector.
     */
    override fun complete() { when(this.kind) {
        // The nested collector finishes first so that results holds its annotation. single then
        // throws if it holds zero or more than one entry.
        13 -> {
            (second as ArgumentCollector).complete()

            ((third as ConversationBridge).first as ArrayList<Any?>).add(AnnotationValue((fourth as ArrayList<*>).single() as AnnotationDecl))
        }
        // A list is stored only when at least one annotation was collected, so members without
        // annotations leave no entry in the map.
        12 -> {

            val list = second as Collection<Any?>

            if (!list.isEmpty()) {

                ((third as MemberAnnotationStore).annotations as HashMap<SignatureKey, Any?>)[first as SignatureKey] = list
            }
        }
        else -> {

            val message = fourth as ArgumentCollector

            val field = third as SimpleName?

            val arrayList = first as ArrayList<Any?>

            // An array with no argument name is dropped.
            if (field != null) {

                // The parameter is looked up by name on the annotation class to get its declared
                // array type.
                val descriptor = ParameterLookup.getAnnotationParameterByName(field, message.annotationClass as ClassDecl)

                if (descriptor != null) {

                    val arguments = message.arguments as HashMap<SimpleName, Any?>
                    val values = ListUtil.compact(arrayList) as List<ConstantValue<*>>
                    val type: TypeRef = (descriptor as TypedDecl).type
                    // The typed array replaces any value already recorded under this name.
                    arguments[field] = TypedArrayValue(values, type)
                } else if ((message.loader as AnnotationLoader).isRepeatableContainer(message.annotationClassId as ClassIdentifier) && field.asString() == "value") {

                    // When no parameter matches but the class is a repeatable container and the
                    // name is "value", each nested annotation is unwrapped into the collector's
                    // results as a separate annotation. Non-annotation elements are ignored.
                    val args = ArrayList<Any?>()

                    for (item in arrayList) {
                        if(item is AnnotationValue) {
                            args.add(item)
                        }
                    }

                    val results = message.results as MutableCollection<Any?>
                    for (descriptorx in args) {
                        results.add((descriptorx as AnnotationValue).value)
                    }
                }
            }
        } }
    }

    /**
     * Reads the key list from disk rather than from third. It returns the values in key order,
     * skipping empty keys and keys with no stored value, and then wipes both stores and the
     * in-memory list. For example, keys ["a", "", "b"] with only "a" stored return [valueA] and
     * leave everything empty.
     */
    @Synchronized
    fun drainList() : ArrayList<Any?>? {

        val keysList = (second as DiskStore).read(fourth as String?) as ArrayList<*>?

        var arrayList: ArrayList<Any?>? = null

        if(keysList != null) {
            if (keysList.size>0) {

                for (key in keysList) {
                    if (!TextUtils.isEmpty(key as String?)) {
                        val value = (first as DiskStore).read(key)
                        if (value != null) {
                            if (arrayList == null) {
                                arrayList = ArrayList()
                            }

                            arrayList.add(value)
                        }
                    }
                }

                (this.first as DiskStore).clear()
                (this.second as DiskStore).clear()
                (this.third as ArrayList<*>).clear()
                // The stores have already been cleared at this point, even when no value was found
                // and the result is null.
                return arrayList
            }
        }

        // This is reached when no key list is saved or the saved list is empty.
        return null
    }

    /**
     * Null or empty keys are ignored. The saved list is deleted and written again only when it is
     * non-empty, so removing the last key leaves no saved list and drainList returns null.
     */
    @Synchronized
    fun removeKey(key: String?) {

        if (TextUtils.isEmpty(key)) {
            return
        }

        (first as DiskStore).remove(key)

        (this.third as ArrayList<String?>).remove(key)

        (this.second as DiskStore).remove(this.fourth as String?)

        if (!(this.third as ArrayList<String?>).isEmpty()) {
            (this.second as DiskStore).write(this.fourth as String?, this.third as ArrayList<String?>)
        }
    }

    /**
     * The reference is registered with the queue, so once the resource is collected, the drain
     * thread receives it. An earlier reference for the same key loses its resource and is cleared,
     * so it hands nothing back later.
     */
    @Synchronized
    fun putReference(key: CacheKey?, resource: SharedResource?) {
        val reference = ResourceReference(key, resource, this.third as ReferenceQueue<Any?>?)

        val remove: ResourceReference? = (this.second as HashMap<CacheKey?, ResourceReference>).put(key, reference)

        if (remove != null) {
            remove.resource = null
            remove.clear()
        }
    }

    /**
     * Null objects and empty keys are ignored. Removing and then adding the key moves it to the
     * end, so each key appears once in order of last write; for example, [a, b] with a written
     * again becomes [b, a]. The whole list is rewritten on every call.
     */
    @Synchronized
    fun putSerializable(key: String?, `object`: Serializable?) {
        if( `object` != null ) {
            if (!TextUtils.isEmpty(key)) {

                (first as DiskStore).remove(key)

                (first as DiskStore).write(key, `object`)

                (this.third as ArrayList<String?>).remove(key)
                (this.third as ArrayList<String?>).add(key)
                (this.second as DiskStore).remove(this.fourth as String?)
                (this.second as DiskStore).write(this.fourth as String?, this.third as ArrayList<String?>)
            }
        }
    }

    /**
     * The map entry is removed under the lock. Only a cacheable reference that still holds its
     * resource goes on; otherwise the method returns. The listener is called after the lock is
     * released, and fourth is read as that listener.
     */
    fun onResourceClear(resource: ResourceReference) {

        val cached = synchronized(this) {
            (this.second as HashMap<CacheKey?, ResourceReference>).remove(resource.key)
            if (resource.cacheable) resource.resource else null
        } ?: return

        // Hand the still cacheable resource back to the listener outside the lock
        val released = SharedResource(cached, true, false, resource.key, this.fourth as ResourceListener)
        (this.fourth as ResourceListener).onReleased(resource.key, released)
    }

    /**
     * The result replaces whatever first held before.
     */
    override fun success(resource: Any?) {
        this.first = resource
    }

    /**
     * Each add method appends to the kind 14 list in call order; complete reads that list.
     */
    override fun addValue(instance: Any?) {
        (first as ArrayList<Any?>).add(AnnotationLoader.createValue(second as AnnotationLoader, third as SimpleName?, instance))
    }

    override fun addValueArgument(value: ClassLiteral) {
        (first as ArrayList<Any?>).add(ClassValue(value))
    }

    override fun addEnumValue(enumClassId: ClassIdentifier, enumEntryName: SimpleName) {
        (first as ArrayList<Any?>).add(EnumValue(enumClassId, enumEntryName))
    }

    /**
     * Marks the error with the tag "sqlite_error" in second, keeping the path in third and the
     * name in fourth.
     */
    override fun setSqliteError(preSubclassName: Any?, preSubclassFilePath: String?) {
        this.second = "sqlite_error"
        this.third = preSubclassFilePath
        this.fourth = preSubclassName
    }

    /**
     * Returns null when the class id is not in this package's map. associateBy builds a
     * LinkedHashMap, so the cast holds.
     */
    override fun findClassData(classId: ClassIdentifier) : ClassRecord? {

        val o: ClassProto = (fourth as LinkedHashMap<ClassIdentifier, ClassProto>)[classId] ?: return null

        return ClassRecord((first as NameTable), o, (second as VersionInfo), (third as (ClassIdentifier) -> ElementSource).invoke(classId))
    }

    /**
     * The new kind 13 child gets this instance as parent and shares the collection as its results,
     * which loadAnnotation fills.
     */
    override fun createNestedClass(classId: ClassIdentifier): ArgumentReader {
        val collection = ArrayList<Any?>()
        val loader = second as AnnotationLoader
        val noSource: NoSource = ElementSource.NO_SOURCE
        val collector = loader.loadAnnotation(classId, noSource, collection)
        return ConversationBridge(collector, this, collection)
    }

    /**
     * Kind 13 forwards each visit call unchanged to the collector in first.
     */
    override fun visitConstant(name: SimpleName?, Field: Any?) {
        (first as ArgumentCollector).visitConstant(name, Field)
        return
    }

    override fun visitValue(name: SimpleName?, value: ClassLiteral) {
        (first as ArgumentCollector).visitValue(name, value)
        return
    }

    override fun visitAnnotation(classId: ClassIdentifier, type: SimpleName?) : ArgumentReader? {
        return (first as ArgumentCollector).visitAnnotation(classId, type)
    }

    override fun visitEnumValue(name: SimpleName?, enumClassId: ClassIdentifier, enumEntryName: SimpleName) {
        (first as ArgumentCollector).visitEnumValue(name, enumClassId, enumEntryName)
        return
    }

    /**
     * In kind 12, each loaded annotation goes into the list in second. A null return means the
     * caller skips this annotation.
     */
    override fun visitAnnotationArray(classId: ClassIdentifier, source: SourceRef) : ArgumentReader? {
        val loader = (third as MemberAnnotationStore).loader as AnnotationLoader
        return loader.loadIfNotSpecial(classId, source, (second as ArrayList<Any?>))
    }

    override fun visitArrayValue(name: SimpleName?) : ArrayReader? {
        return (first as ArgumentCollector).visitArrayValue(name)
    }

    /**
     * The message is encoded with the codec in third and sent on the channel named in second. A
     * null callback means no reply handling.
     */
    fun sendRequest(message: Any?, callback: BasicMessageChannel.Reply<Any?>?) {
        (this.first as MessageSender).send(this.second as String?, (this.third as MessageCodec<Any?>).encodeMessage(message),
            if (callback == null) null else ReplyAdapter(0, this, callback)
        )
    }

    /**
     * A null handler clears the channel's handler. When fourth holds a task queue, the overload
     * that takes it is used.
     */
    fun subscribe(l: BasicMessageChannel.MessageHandler<Any?>?) {
        val t: String? = this.second as String?
        val s: MessageSender = this.first as MessageSender
        val taskQueue = this.fourth as MessageSender.TaskQueue?
        if (taskQueue != null) {
            s.setMessageHandler(t, if (l == null) null else i_2(3, this, l), taskQueue)
            return
        }
        s.setMessageHandler(t, if (l == null) null else i_2(3, this, l))
    }

    /**
     * Annotations for one parameter are filed under the signature plus "@" and the index; for
     * example, "foo(I)V" with cap 1 becomes "foo(I)V@1". The list is added to the map before
     * loading, so the key exists even if nothing is collected.
     */
    fun findOrCreateList(cap : Int, classId: ClassIdentifier, source: SourceRef) : ArgumentCollector {
        val signature = first as SignatureKey
        val indexedSignature = SignatureKey(signature.value + "@" + cap)
        val store = fourth as MemberAnnotationStore
        val hashMap = store.annotations as HashMap<SignatureKey, MutableList<Any?>>
        var arrayList = hashMap[indexedSignature]
        if (arrayList == null) {
            arrayList = ArrayList()
            hashMap[indexedSignature] = arrayList
        }
        return (store.loader as AnnotationLoader).loadIfNotSpecial(classId, source, arrayList)
    }

    /**
     * Returns null when there is no text. Entries with ordinal 0 get a verbatim TTS span and
     * entries with ordinal 1 get a locale span; other entries are ignored. A URL span and a locale
     * span then cover the whole text when fourth or third is non-empty.
     */
    fun buildSpannable(): SpannableString? {
        if (this.first as String? == null) {
            return null
        }

        val spannableString = SpannableString(this.first as String)
        if (this.second != null) {
            for (next in (this.second as List<v>?)!!) {
                when (next.c.ordinal) {
                    0 -> spannableString.setSpan(TtsSpan.Builder<TtsSpan.Builder<*>>("android.type.verbatim").build(), next.a, next.b, 0)
                    1 -> spannableString.setSpan(
                        LocaleSpan(Locale.forLanguageTag((next as io.flutter.view.t).d)),
                        next.a,
                        next.b,
                        0)
                }
            }
        }

        // The null check runs first, so requireNonNull never throws here.
        if (this.fourth != null && !java.util.Objects.requireNonNull(this.fourth as String).isEmpty()) {
            spannableString.setSpan(URLSpan(this.fourth as String), 0, (this.first as String).length, 0)
        }

        if (this.third != null && !java.util.Objects.requireNonNull(this.third as String).isEmpty()) {
            spannableString.setSpan(LocaleSpan(Locale.forLanguageTag(this.third as String)), 0, (this.first as String).length, 0)
        }
        return spannableString
    }

    /**
     * Walks the chain of parents through first until one holds this descriptor in second. It
     * returns true on a match and false when the chain ends at null.
     */
    fun hasDescriptor(descriptor: Declaration): Boolean {
        if ((this.second as Declaration?) != descriptor) {

            val listener = (this.first as ConversationBridge?)

            return listener != null && (listener.hasDescriptor(descriptor))

        }
        return true
    }

    /**
     * Formatting with Locale.US keeps numbers independent of the device locale. The message is
     * only passed on when fourth is non-null.
     */
    fun logFormat(format: String, vararg args: Any?) {
        val message = String.format(Locale.US, format, *args)
        if ((fourth as io.sentry.android.replay.capture.c_2?) != null) {
            FlutterJNI.a(message)
        }
    }

    /**
     * Kind 18 only: asking again for the same id and counts returns the cached descriptor.
     */
    fun resolveClass(classId: ClassIdentifier, typeParametersCount: List<Int>) : ClassDecl {

        val classDescriptor = (fourth as CachedFunction<Pair<ClassIdentifier, List<Int>>, ClassDecl>).invoke(classId to typeParametersCount)

        return classDescriptor
    }
}
