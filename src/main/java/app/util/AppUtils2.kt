/*
 * Gathers unrelated static helpers on the companion of an abstract codec callback class, whose
 * subclasses supply the buffer, format and error callbacks and the stream properties. The helpers
 * turn throwables into three-entry detail lists, perform reflective value-class unboxing, read
 * text from readers, look up resources and package data through a Context, keep a lazily created
 * shared Gson, and map message DTOs into action objects. For unboxing, getInlineValueType feeds
 * toJavaClass, whose class goes to getUnboxMethod inside unboxInlineValue, while
 * getUnboxPropertyNames recursively supplies the names that getUnboxMethods resolves. The only
 * shared mutable state is gsonInstance, which the gson getter fills on first read under a lock.
 */
package app.util

import android.app.AppOpsManager
import android.content.Context
import android.content.ContextWrapper
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Color
import android.media.MediaCodec
import android.media.MediaFormat
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.util.Log
import android.util.TypedValue
import app.codec.CodecWrapper
import app.encoding.ByteEncoder
import app.math.Rounding
import app.player.PlayerError
import com.google.gson.Gson
import java.io.BufferedReader
import java.io.File
import java.io.IOException
import java.io.Reader
import java.io.StringWriter
import java.io.UnsupportedEncodingException
import java.lang.reflect.Method
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Arrays
import kotlinx.coroutines.h0_2

abstract class AppUtils2 : CodecListener {
    abstract override fun onOutputBufferAvailable(
        codec: CodecWrapper, index: Int, info: MediaCodec.BufferInfo
    )

    abstract override fun onInputBufferAvailable(codec: CodecWrapper, index: Int)

    abstract override fun onOutputFormatChanged(codec: CodecWrapper, format: MediaFormat)

    abstract override fun onError(codec: CodecWrapper, error: MediaCodec.CodecException)

    abstract val mimeType: String
    abstract val bufferCount: Int
    abstract val width: Int
    abstract val height: Int
    abstract val sampleRate: Int
    abstract val channelCount: Int
    abstract val trackIndex: Int

    companion object {
        /**
         * Backing field for the gson getter; it stays null until the first read, and as a public
         * JvmField Java callers can also replace it directly.
         */
        @JvmField
        var gsonInstance: Gson? = null

        /**
         * Looks up the declared no-argument method named unbox-impl; a missing method is rethrown
         * as h0_2 naming both the class and the descriptor, so the failing call can be identified.
         */
        @JvmStatic
        fun getUnboxMethod(c: Class<*>, descriptor: rd.d_2): Method {
            return try {
                c.getDeclaredMethod("unbox-impl")
            } catch (ignored: NoSuchMethodException) {
                throw h0_2("No unbox method found in inline class: $c (calling $descriptor)")
            }
        }

        /**
         * Always returns three entries: for PlayerError, its description, message and data; for
         * any other throwable, the simple class name, the toString text, and one string joining
         * the cause with the full stack trace.
         */
        @JvmStatic
        fun getErrorDetails(error: Throwable): List<Any?> {
            return if (error is PlayerError) {
                val playerError = error as PlayerError
                listOf(
                    playerError.getDescription(),
                    playerError.message,
                    playerError.getData()
                )
            } else listOf(
                error.javaClass.getSimpleName(),
                error.toString(),
                "Cause: " + error.cause + ", Stacktrace: " + Log.getStackTraceString(error)
            )
        }

        /**
         * Produces the same three-entry shape as the non-PlayerError branch of getErrorDetails,
         * for every throwable.
         */
        @JvmStatic
        fun getGenericErrorDetails(error: Throwable): List<Any?> {
            return listOf<Any?>(
                error.javaClass.getSimpleName(),
                error.toString(),
                "Cause: " + error.cause + ", Stacktrace: " + Log.getStackTraceString(error)
            )
        }

        /**
         * Fills a three-slot mutable list; the generic branch puts toString before the simple
         * class name, the reverse of getErrorDetails, so consumers that read by position must know
         * which helper built the list.
         */
        @JvmStatic
        fun getErrorDetailsList(error: Throwable): ArrayList<Any?> {
            val list = ArrayList<Any?>(3)
            // For this error type, the code, message and details are copied in that order.
            if (error is io.flutter.plugins.firebase.auth.x) {
                val flutterError = error
                list.add(flutterError.code)
                list.add(flutterError.message)
                list.add(flutterError.details)
            } else {
                list.add(error.toString())
                list.add(error.javaClass.getSimpleName())
                list.add(
                    "Cause: " + error.cause.toString() + ", Stacktrace: " + Log.getStackTraceString(error)
                )
            }
            return list
        }

        /**
         * An f0.a_2 dimension returns its g value whatever the scale; otherwise FIT gives
         * Float.MAX_VALUE and FILL gives Float.MIN_VALUE, the smallest positive float rather than
         * a negative number. The when has no else branch, so these two entries cover every f0.g_2
         * value.
         */
        @JvmStatic
        fun getScaleFactor(dimension: h6.c_2, scale: f0.g_2): Float {
            return if (dimension is f0.a_2) {
                dimension.g
            } else when (scale) {
                f0.g_2.FIT -> Float.MAX_VALUE
                f0.g_2.FILL -> Float.MIN_VALUE
            }
        }

        /**
         * Builds the resource name from prefix plus the ByteEncoder form of the SHA-256 digest of
         * value's UTF-8 bytes. It returns null when no string resource has that name, when the
         * resource cannot be loaded, or when hashing or encoding throws.
         */
        @JvmStatic
        fun getResourceString(context: Context, packageName: String, prefix: String, value: String): String? {
            try {
                val bytes = value.toByteArray(charset("utf-8"))
                val resourceName = prefix + ByteEncoder.encode(MessageDigest.getInstance("SHA-256").digest(bytes))
                if (!TextUtils.isEmpty(resourceName)) {
                    val identifier = context.resources.getIdentifier(resourceName, "string", packageName)
                    // getIdentifier reports 0 for a name it does not know.
                    if (0 != identifier) {
                        try {
                            return context.resources.getString(identifier)
                        } catch (e: Resources.NotFoundException) {
                            return null
                        }
                    }
                }
            } catch (e: NoSuchAlgorithmException) {
                // The message is read and discarded, so control falls through to the null return.
                e.message
            } catch (e: UnsupportedEncodingException) {
                e.message
            }
            return null
        }

        /**
         * Reads versionName through a Context held in a static field; when that field is null or
         * any throwable escapes the lookup, the result is an empty string rather than null, though
         * versionName itself may be null.
         */
        @JvmStatic
        fun getAppVersion(packageName: String): String? {
            val appContext: Context? = com.bumptech.glide.f_2.a
            if (appContext != null) {
                try {
                    return appContext
                        .packageManager
                        .getPackageInfo(packageName, 0)
                        .versionName
                } catch (e: PackageManager.NameNotFoundException) {
                    e.message
                } catch (e: Exception) {
                    e.message
                } catch (e: Throwable) {
                }
            }
            return ""
        }

        /**
         * Resolves a theme attribute with reference resolution on and returns the raw data word;
         * if the attribute cannot be resolved, the fresh TypedValue keeps its default data of 0.
         */
        @JvmStatic
        fun resolveAttributeData(context: Context, attr: Int): Int {
            val value = TypedValue()
            context.theme.resolveAttribute(attr, value, true)
            return value.data
        }

        /**
         * Unwraps an l0 value: the j0_2 case throws the throwable it holds, the k0_2 case returns
         * its held value, and any other subtype throws pc.p(0).
         */
        @JvmStatic
        fun getOrThrow(event: zendesk.conversationkit.android.l0): Any? {
            if (event is zendesk.conversationkit.android.j0_2) {
                throw event.a
            } else if (event is zendesk.conversationkit.android.k0_2) {
                val dataResult = event
                return dataResult.a
            } else {
                throw pc.p(0)
            }
        }

        /**
         * Copies scopes in order into a new vf.f_2, dropping nulls and the df.o.b marker, which is
         * compared by identity.
         */
        @JvmStatic
        fun filterScopes(scopes: ArrayList<Any?>): vf.f_2<Any?> {
            val ret: vf.f_2<Any?> = vf.f_2()
            for (scope in scopes) {
                if (scope != null && scope !== df.o.b) {
                    ret.add(scope)
                }
            }
            return ret
        }

        /**
         * Only an rd.f_2 descriptor that passes we.i_2.b is mapped; if ld.k2_2.j returns null for
         * it, h0_2 is thrown with the name and class id, and every other descriptor yields null.
         */
        @JvmStatic
        fun toJavaClassOrNull(descriptor: rd.l_2?): Class<*>? {
            if (descriptor is rd.f_2 && we.i_2.b(descriptor)) {
                return ld.k2_2.j(descriptor)
                    ?: throw h0_2(
                        "Class object for the class " + descriptor.name + " cannot be found (classId=" + af.e_2.f(
                            descriptor
                        ) + ")"
                    )
            }
            return null
        }

        /**
         * Takes the class of the type's constructor descriptor; when lf.f1_2.e holds for the type,
         * that class is kept only if we.i_2.h gives a type for which neither lf.f1_2.e nor
         * od.i_2.G holds, and null is returned otherwise.
         */
        @JvmStatic
        fun toJavaClass(type: lf.b0_2): Class<*>? {
            val clazz = toJavaClassOrNull(type.Y().d()) ?: return null
            if (lf.f1_2.e(type)) {
                val expandedType = we.i_2.h(type)
                if (expandedType == null || lf.f1_2.e(expandedType) || od.i_2.G(expandedType)) return null
            }
            return clazz
        }

        /**
         * Prefers the type of descriptor.X(). Failing that, when V() is present, it uses V()'s
         * type for an rd.k_2 descriptor, or else h() of the containing declaration if that is an
         * rd.f_2. Null comes back when both are absent or the container is not rd.f_2.
         */
        @JvmStatic
        fun getInlineValueType(descriptor: rd.d_2): lf.b0_2? {
            val valueParameter = descriptor.X()
            val returnValueParameter = descriptor.V()
            if (valueParameter != null) {
                return valueParameter.type
            } else if (returnValueParameter != null) {
                if (descriptor is rd.k_2) {
                    return returnValueParameter.type
                }
                (descriptor.e_3() as? rd.f_2)?.apply {
                    return this.h()
                }
            }
            return null
        }

        /**
         * Prefixes each flattened property name with unbox-impl- and resolves those declared
         * methods in order, so names [x, y-z] give unbox-impl-x and unbox-impl-y-z. A missing
         * method throws NoSuchMethodException, and the !! throws when no Java class is found.
         */
        @JvmStatic
        fun getUnboxMethods(type: lf.f0_2): ArrayList<Method>? {
            val unboxPropertyNames = getUnboxPropertyNames(lf.c_2.b(type)) ?: return null
            val methodNames = unboxPropertyNames.map { "unbox-impl-$it" }
            val klass = type.Y().d() as rd.f_2
            val javaClass = ld.k2_2.j(klass)!!
            return methodNames.mapTo(ArrayList(methodNames.size)) { javaClass.getDeclaredMethod(it) }
        }

        /**
         * Recursive: returns null when we.i_2.g rejects the type. Otherwise a property whose type
         * is accepted again contributes its own nested names, each prefixed with the property name
         * and a hyphen, while any other property contributes just its name. Pairs (a, leaf) and
         * (b, T), where T yields [c, d], give [a, b-c, b-d].
         */
        @JvmStatic
        fun getUnboxPropertyNames(type: lf.f0_2): ArrayList<String>? {
            if (!we.i_2.g(type)) return null
            val classDescriptor = type.Y().d() as rd.f_2
            // If Z() is not an rd.c0_2, the safe cast gives null and the !! throws
            // NullPointerException.
            val representation = (classDescriptor.Z() as? rd.c0_2<*>)!!
            val result = ArrayList<String>()
            for (pair in representation.a) {
                val propertyName = pair.first as ue.f_2
                val propertyType = pair.second as lf.f0_2
                val nestedStructure: List<String>
                val nestedStructure1 = getUnboxPropertyNames(propertyType)
                if (nestedStructure1 != null) {
                    val collection = ArrayList<String>(nestedStructure1.size)
                    for (element in nestedStructure1) {
                        val item = propertyName.c() + "-" + element
                        collection.add(item)
                    }
                    nestedStructure = collection
                } else {
                    nestedStructure = listOf(propertyName.c())
                }
                result.addAll(nestedStructure)
            }
            return result
        }

        /**
         * Answers from provider.b(fqName) when that is non-null, and otherwise from whether the
         * collected package fragments are empty.
         */
        @JvmStatic
        fun isPackageEmpty(provider: rd.j0_2, fqName: ue.c_2): Boolean {
            return provider?.b(fqName) ?: getPackageFragments(provider, fqName).isEmpty()
        }

        /**
         * For an lf.x, pairs each argument in c with its parameter in b, stopping at the shorter
         * list, and rebuilds lf.x from the mapped arguments with true; any other substitution is
         * wrapped in lf.x0_2 with 1.
         */
        @JvmStatic
        fun substituteTypeArguments(substitution: lf.y0_2): lf.y0_2 {
            return if (substitution is lf.x) {
                val indexed: lf.x = substitution
                val parameters = indexed.b
                val pairs = indexed.c.zip(parameters)
                val collection = ArrayList<lf.v0_2>(pairs.size)
                for (pair in pairs) {
                    val newArgument: lf.v0_2 =
                        substituteProjection(pair.first, pair.second)
                    collection.add(newArgument)
                }
                val toTypedArray: Array<lf.v0_2> = collection.toTypedArray<lf.v0_2>()
                lf.x(parameters, toTypedArray, true)
            } else lf.x0_2(substitution, 1)
        }

        /**
         * Returns the projection unchanged when there is no parameter or its a() is INVARIANT.
         * When typeParameter.o() is identical to projection.a(), the result wraps either a lazy
         * lf.d0_2, built on kf.k_2.e when c() holds, or b() directly. Any other combination wraps
         * a captured xe.a_2 over an xe.c_2 constructor.
         */
        @JvmStatic
        fun substituteProjection(projection: lf.v0_2, typeParameter: rd.u0_2?): lf.v0_2 {
            return if (typeParameter == null || projection.a() == lf.i1_2.INVARIANT) {
                projection
            } else if (typeParameter.o() === projection.a()) {
                if (projection.c()) {
                    val noLocks: kf.b_2 = kf.k_2.e
                    val computation = ve.g_2(projection, 1)
                    val wrappedType = lf.d0_2(noLocks, computation)
                    lf.k0_2(wrappedType)
                } else {
                    val type = projection.b()
                    lf.k0_2(type)
                }
            } else {
                val capturedConstructor = xe.c_2(projection)
                val attributes: lf.n0_2 = lf.n0_2.c
                val capturedType = xe.a_2(projection, capturedConstructor, false, attributes)
                lf.k0_2(capturedType)
            }
        }

        /**
         * Returns caller untouched only when every check is negative: we.i_2.a on the descriptor,
         * we.i_2.f on any o0() or Q() type, we.i_2.b on the return type's classifier, and we.i_2.f
         * on the inline value type. A null return type or a null inline value type counts as
         * negative; otherwise md.c0_2 wraps the caller.
         */
        @JvmStatic
        fun wrapForInlineClasses(
            caller: md.f_2,
            descriptor: rd.d_2,
            isDefault: Boolean
        ): md.f_2 {
            if (!we.i_2.a(descriptor) &&
                descriptor.o0().none { we.i_2.f(it.type) } &&
                descriptor.Q().none { we.i_2.f(it.type) } &&
                descriptor.returnType?.Y()?.d()?.let { we.i_2.b(it) } != true &&
                getInlineValueType(descriptor)?.let { we.i_2.f(it) } != true
            ) {
                return caller
            }
            return md.c0_2(caller, descriptor, isDefault)
        }

        /**
         * Returns value unchanged for an rd.n0_2 passing we.i_2.d, or when no inline value type or
         * Java class is found. Otherwise it reflectively calls unbox-impl on value, so value must
         * be an instance of that class or invoke throws.
         */
        @JvmStatic
        fun unboxInlineValue(value: Any?, descriptor: rd.d_2): Any? {
            if (descriptor is rd.n0_2 && we.i_2.d(descriptor)) {
                return value
            }
            val inlineValueType = getInlineValueType(descriptor) ?: return value
            val inlineClass = toJavaClass(inlineValueType) ?: return value
            return getUnboxMethod(inlineClass, descriptor).invoke(value)
        }

        /**
         * Because use wraps the whole iteration, the reader is closed both when the lines run out
         * and when action throws; lines arrive without terminators.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun forEachLine(reader: BufferedReader, action: (Any?) -> Unit) {
            reader.use { it: BufferedReader ->
                it.lineSequence().forEach(action)
            }
        }

        /**
         * Copies in 8192-char chunks until read returns -1; unlike forEachLine, it leaves the
         * reader open for the caller to close.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun readText(reader: Reader): String {
            val writer = StringWriter()
            val buffer = CharArray(8192)
            var read = reader.read(buffer)
            while (read >= 0) {
                writer.write(buffer, 0, read)
                read = reader.read(buffer)
            }
            return writer.toString()
        }

        @JvmStatic
        fun getPackageFragments(
            provider: rd.j0_2,
            fqName: ue.c_2
        ): ArrayList<Any?> {
            val packageFragments = ArrayList<Any?>()
            // Fills a fresh list through addPackageFragments, so both entry points share one
            // collection path.
            addPackageFragments(provider, fqName, packageFragments)
            return packageFragments
        }

        @JvmStatic
        fun addPackageFragments(
            provider: rd.j0_2,
            fqName: ue.c_2,
            packageFragments: ArrayList<Any?>
        ) {
            // Delegates to provider.c, which appends into the caller's list instead of returning a
            // new one.
            if (provider != null) {
                provider.c(fqName, packageFragments)
                return
            }
            packageFragments.addAll(provider.a(fqName))
        }

        /**
         * Double-checked creation: the outer check skips locking once the instance exists, and the
         * inner check under the Gson class lock stops two threads that both saw null from each
         * building one.
         */
        @JvmStatic
        val gson: Gson
            get() {
                if (gsonInstance == null) {
                    synchronized(Gson::class.java) {
                        if (gsonInstance == null) {
                            gsonInstance = Gson()
                        }
                    }
                }
                return gsonInstance!!
            }

        /**
         * An empty collection returns existing unchanged, even when it is null, and a null
         * existing returns collection itself, not a copy. An existing LinkedHashSet is modified in
         * place; any other existing is copied into a new LinkedHashSet, so duplicates collapse in
         * first-seen order, and the list [1, 2] merged with [2, 3] gives the set [1, 2, 3].
         */
        @JvmStatic
        fun mergeCollections(
            existing: Collection<Any>?,
            collection: Collection<Any>
        ): Collection<Any>? {
            if (collection.isEmpty()) return existing
            if (existing == null) return collection
            if (existing is LinkedHashSet) {
                existing.addAll(collection)
                return existing
            }
            val linkedHashSet = LinkedHashSet(existing)
            linkedHashSet.addAll(collection)
            return linkedHashSet
        }

        @JvmStatic
        fun isMediaUri(uri: Uri?): Boolean {
            // Matches only content URIs whose authority is media; both comparisons are
            // case-sensitive, and putting the literal on the left keeps a null scheme or authority
            // from throwing.
            return uri != null && "content" == uri.scheme && "media" == uri.authority
        }

        @JvmStatic
        fun buildJsonConfig(function: (pg.h_2) -> Unit): pg.r_2 {
            val base = pg.c_2.d
            val builder = pg.h_2()
            // Seeds every builder field from pg.c_2.d so that function only needs to override what
            // it changes.
            builder.a = base.a.a
            builder.b = base.a.d
            builder.c = base.a.b
            builder.d = base.a.c
            builder.e = base.a.e
            val configuredIndent = builder.e
            builder.f = base.a.f
            builder.g = base.a.h
            builder.h = base.a.g
            builder.i = base.b
            function(builder)
            if (configuredIndent != "    ") {
                throw IllegalArgumentException("Indent should not be specified when default printing mode is used")
            }
            // The constructor takes the builder fields in a different order from the copy above: c
            // and d come before b, and h before g.
            val configuration = pg.j_2(
                builder.a,
                builder.c,
                builder.d,
                builder.b,
                builder.e,
                builder.f,
                builder.h,
                builder.g
            )
            val module = builder.i
            val p = pg.r_2(configuration, module)
            // The qg.h_2.a module skips module.a; any other module receives an e7.a_2 built from
            // the configuration.
            if (module == qg.h_2.a) {
                return p
            }
            module.a(e7.a_2(configuration))
            return p
        }

        /**
         * Picks the action subtype whose ti.e2_2 value equals dto.b and returns null when none
         * matches. Missing strings become empty, metadata an empty map, flags false and the amount
         * 0L.
         */
        @JvmStatic
        fun toConversationMessage(
            dto: pi.a1_2,
            sourceType: String
        ): ti.x1_2? {
            val type = dto.b
            val payload = dto.h
            val id = dto.a
            val isDefault = dto.e
            val uri = dto.d
            val text = dto.c
            val metadata = dto.i
            // Look up the action type by its serialized value
            val actionType = ti.e2_2.values().firstOrNull { it.value == type }
            return when (actionType) {
                ti.e2_2.LINK -> ti.h1_2(
                    id,
                    metadata ?: emptyMap(),
                    text ?: "",
                    uri ?: "",
                    isDefault ?: false,
                    ti.p3_2.a(sourceType)
                )

                ti.e2_2.REPLY -> ti.k1_2(
                    id,
                    text ?: "",
                    metadata ?: emptyMap()
                )

                // The last argument is always false here, whatever the DTO holds.
                ti.e2_2.POSTBACK -> ti.n1_2(
                    id,
                    metadata ?: emptyMap(),
                    text ?: "",
                    payload ?: "",
                    false
                )

                ti.e2_2.SHARE -> ti.t1_2(id, metadata ?: emptyMap())
                ti.e2_2.CARD -> ti.q1_2(
                    id,
                    text ?: "",
                    dto.f,
                    payload ?: "",
                    metadata ?: emptyMap()
                )

                // A null dto.n_2 falls back to FULL; a non-null string that does not name an entry
                // after uppercasing makes valueOf throw IllegalArgumentException.
                ti.e2_2.LOCATION_REQUEST -> ti.w1(
                    id,
                    metadata ?: emptyMap(),
                    text ?: "",
                    uri ?: "",
                    dto.g ?: "",
                    isDefault ?: false,
                    dto.m ?: false,
                    ti.c2_2.valueOf(
                        dto.n_2?.uppercase() ?: ti.c2_2.FULL.toString()
                    ),
                    ti.p3_2.a(sourceType)
                )

                // Only the exact string paid selects PAID; null or any other value selects
                // OFFERED.
                ti.e2_2.BUY -> run {
                    ti.c1_2(
                        id,
                        metadata ?: emptyMap(),
                        text ?: "",
                        uri ?: "",
                        dto.j ?: 0L,
                        dto.k ?: "",
                        if (dto.l == "paid") ti.z1_2.PAID else ti.z1_2.OFFERED
                    )
                }

                null -> null
            }
        }

        /**
         * Returns the input itself when it is already an ag.b_2 or ag.d_2, builds from an ag.c_2
         * through bg.f_2.a(), and otherwise starts from the shared bg.i_2.b.
         */
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun toPersistentList(iterable: Iterable<Any?>): ag.b_2<Any?> {
            (iterable as? ag.b_2<Any?>)?.let { return it }
            (iterable as? ag.d_2<Any?>)?.let { return it }
            val built = (iterable as? ag.c_2<Any?>)?.let { (it as bg.f_2<Any?>).a() }
            if (built != null) {
                return built
            }
            val empty: bg.i_2<Any?> = bg.i_2.b as bg.i_2<Any?>
            if (iterable is Collection<*>) {
                if (iterable.isEmpty()) {
                    return empty
                }
                // Small lists stay in a single flat buffer
                if (iterable.size + empty.size <= 32) {
                    val buffer = Arrays.copyOf(empty.a, empty.size + iterable.size)
                    var index = empty.size
                    for (element in iterable) {
                        buffer[index] = element
                        index++
                    }
                    return bg.i_2(buffer)
                }
                // Larger collections go through the builder, which handles sizes beyond a single
                // buffer.
                val builder = empty.a()
                builder.addAll(iterable as Collection<Any?>)
                return builder.a()
            }
            // Plain iterables have no size to check, so they always go through the builder.
            val builder = empty.a()
            builder.addAll(iterable)
            return builder.a()
        }

        /**
         * Scales only the alpha channel and keeps red, green and blue: a color with alpha 200 and
         * an alpha factor of 0.5 passes 100.0 to Rounding.round.
         */
        @JvmStatic
        fun applyAlphaToColor(alpha: Float, color: Int): Int {
            val finalAlpha = Rounding.round(Color.alpha(color) * alpha)
            return Color.argb(finalAlpha, Color.red(color), Color.green(color), Color.blue(color))
        }
    }
}
