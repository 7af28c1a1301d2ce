/*
 * Holds an abstract permission-result dispatcher together with a companion object of unrelated
 * static helpers. Subclasses supply showRationale, onGranted and onDenied, and onPermissionResult
 * maps an integer result code onto the two callbacks. The companion covers several areas:
 * type-parameter and type-argument walks over descriptors, bitmap building and crop math,
 * dimension conversion, Gson checks, and mapping message DTOs into EssentialMessageData. Shared
 * mutable state lives only in the companion fields, which are global to the process. getPrefs
 * caches its result in prefs, and nextCount advances one of three counters.
 */
package app.chat.util

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Looper
import android.util.Log
import android.util.TypedValue
import com.privelio.sdk.axhttp.okhttp.a_2 as AccessorPair
import com.privelio.sdk.axhttp.retrofit.a_2 as CompositeResult
import com.bumptech.glide.c_2 as SizeMath
import com.bumptech.glide.e_2 as ConfigChecks
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import af.b_2 as ParentStep
import coil.util.k_2 as DimensionConversions
import d4.b_2 as ValueStore
import dd.c_2 as RoundingMath
import e4.j_2 as ValueStoreWriter
import f0.g_2 as ScaleType
import f0.h_2 as FieldRendering
import g9.a_2 as FieldMappers
import g9.d_2 as ActionMappers
import i7.a_2 as ClassLookup
import java.nio.ByteBuffer
import java.util.Date
import kotlin.collections.e1_2 as SetOperations
import kotlin.collections.j0_2 as CollectionOperations
import kotlin.collections.v0_2 as MapOperations
import lf.f0_2 as SimpleType
import nf.l_2 as ErrorTypes
import oa.h_2 as MetaDataKey
import org.slf4j.helpers.e_2 as OverlayPermissionCheck
import org.slf4j.helpers.f_2 as WriteSettingsCheck
import pc.p as UnmatchedBranchException
import pi.a1_2 as MessageActionDto
import pi.e1_2 as MessageDto
import pi.h1_2 as MessageFieldDto
import pi.n1_2 as MessageItemDto
import pi.t1_2 as MessageSource
import rd.b_2 as CallableDeclaration
import rd.e_2 as CapturedTypeParameter
import rd.f_2 as ClassifierDeclaration
import rd.g0_2 as PackageDeclaration
import rd.j_2 as ClassDescriptor
import rd.r_2 as DescriptorFilters
import rd.u0_2 as TypeParameter
import ti.a3_2 as TextMessage
import ti.d3_2 as UnsupportedContent
import ti.e3_2 as ContentBase
import ti.h2_2 as Carousel
import ti.i0_2 as Email
import ti.i3_2 as MessageItem
import ti.i4_2 as Sent
import ti.k3 as MessageSize
import ti.k_2 as Author
import ti.l0 as SelectField
import ti.l2_2 as FileContent
import ti.m as AuthorTag
import ti.n4_2 as ContentType
import ti.o as AuthorType
import ti.o0_2 as TextAction
import ti.p0_2 as Element
import ti.p3_2 as SourceTypeResolver
import ti.r2_2 as Form
import ti.t as Conversation
import ti.u2_2 as FormResponse
import ti.w1 as ConversationMessageAction
import ti.x1_2 as FormFieldBase
import ti.x2_2 as ImageContent
import ti.z0_2 as EssentialMessageData
import ud.b0_2 as PackageDeclarationImpl
import ue.f_2 as DeclarationName
import va.c_2 as Registration
import we.e_2 as DescriptorDiagnostics
import xf.i_2 as PredicateSequence
import xf.n as SequenceBuilders
import xf.q as SequenceOperations
import zd.b_2 as LookupSite
import zd.c_2 as LookupRecorder
import zendesk.conversationkit.android.internal.user.i_2 as UserData

/**
 * Shared helpers for messages, bitmaps, descriptors and result callbacks.
 */
abstract class ChatHelpers {

    /**
     * Each ClassLookup.b call receives a package and a simple class name. The overlay and
     * write-settings permission strings are each paired with a check object built with the
     * argument 11, and both pairs are passed together to MapOperations.f.
     */
    constructor() {
        ClassLookup.b("permissions.dispatcher", "PermissionUtils")
        ClassLookup.b("permissions.dispatcher", "GrantableRequest")
        ClassLookup.b("android.os", "Build")
        val overlayCheck = OverlayPermissionCheck(11)
        ClassLookup.b("permissions.dispatcher", "PermissionUtils")
        ClassLookup.b("android.provider", "Settings")
        ClassLookup.b("android.content", "Intent")
        ClassLookup.b("android.net", "Uri")
        val overlayEntry = Pair("android.permission.SYSTEM_ALERT_WINDOW", overlayCheck)
        val writeSettingsCheck = WriteSettingsCheck(11)
        ClassLookup.b("permissions.dispatcher", "PermissionUtils")
        ClassLookup.b("android.provider", "Settings")
        ClassLookup.b("android.content", "Intent")
        ClassLookup.b("android.net", "Uri")
        val writeSettingsEntry = Pair("android.permission.WRITE_SETTINGS", writeSettingsCheck)
        // Special permissions mapped to their checks
        MapOperations.f(overlayEntry, writeSettingsEntry)
    }

    /**
     * This constructor runs none of the lookups or pair building above, and its argument is
     * ignored.
     */
    constructor(@Suppress("UNUSED_PARAMETER") variant: Int)

    abstract fun showRationale()

    /**
     * Routes a result code to the matching callback.
     */
    open fun onPermissionResult(result: Int) {
        // Both negative codes reach onDenied: -2 passes true and -1 passes false. Only 1 reaches
        // onGranted, and any other code, such as 0, matches no branch and invokes nothing.
        when (result) {
            -2 -> onDenied(true)
            -1 -> onDenied(false)
            1 -> onGranted()
        }
    }

    /**
     * These are function-typed properties rather than methods, so a subclass supplies them as
     * lambdas, and onPermissionResult calls them through their getters.
     */
    abstract val onGranted: () -> Unit;
    abstract val onDenied: (neverAskAgain: Boolean) -> Unit;

    companion object {
        @JvmField
        var prefs: SharedPreferences? = null

        /**
         * countOne, countTwo and countThree are advanced only by nextCount, each starting from 0.
         */
        @JvmField
        var countTwo = 0

        @JvmField
        var countThree = 0

        @JvmField
        var countOne = 0

        @JvmField
        var activity: Activity? = null

        @JvmField
        var registration: Registration? = null

        @JvmStatic
        fun getAllTypeParameters(descriptor: ClassDescriptor): List<*> {
            // declared is returned unchanged unless n() is true or the parent from e_3() is a
            // CallableDeclaration.
            val declared = descriptor.i()
            if (!descriptor.n() && descriptor.e_3() !is CallableDeclaration) {
                return declared
            }
            // Type parameters taken from enclosing declarations
            val fromFunctions = SequenceOperations.r(
                SequenceOperations.l(
                    SequenceOperations.i(
                        PredicateSequence(
                            SequenceOperations.h(SequenceBuilders.e(descriptor, ParentStep.b), 1),
                            DescriptorFilters.d
                        ),
                        DescriptorFilters.e
                    ),
                    DescriptorFilters.f
                )
            )
            // Type parameters of the nearest enclosing classifier
            val iterator = SequenceOperations.h(SequenceBuilders.e(descriptor, ParentStep.b), 1).iterator()
            // This walks the same parent sequence used for the function-derived parameters and
            // keeps the first ClassifierDeclaration it meets. It stays null if none appears.
            var enclosingClassifier: ClassifierDeclaration? = null
            while (iterator.hasNext()) {
                val next = iterator.next()
                if (next is ClassifierDeclaration) {
                    enclosingClassifier = next
                    break
                }
            }
            // The list is empty when no classifier was found or when L() yields null.
            val fromClassifier = enclosingClassifier?.L()?.parameters ?: emptyList()
            // With nothing captured from either source, the method returns a fresh i() list, the
            // same content as declared.
            if (fromFunctions.isEmpty() && fromClassifier.isEmpty()) {
                return descriptor.i()
            }
            // Every wrapper receives the same declared.size value and the descriptor being
            // queried. The function-derived parameters come before the classifier-derived ones.
            val captured = (fromFunctions + fromClassifier).map {
                CapturedTypeParameter(it as TypeParameter, descriptor, declared.size)
            }
            // The declared parameters come first. For example, 2 declared, 1 from functions and 2
            // from the classifier give a list of 5.
            return declared + captured
        }

        @JvmStatic
        fun buildTypeChain(type: SimpleType, descriptor: ClassDescriptor?, startIndex: Int): CompositeResult? {
            // The recursion also ends here when e_3() is not a ClassDescriptor, because the safe
            // cast passes null.
            if (descriptor == null || ErrorTypes.f(descriptor)) {
                return null
            }
            val endIndex = descriptor.i().size + startIndex
            if (!descriptor.n()) {
                // A size mismatch only triggers DescriptorDiagnostics.n. The tail from startIndex
                // is still returned either way.
                if (endIndex != type.H().size) {
                    DescriptorDiagnostics.n(descriptor)
                }
                return CompositeResult(descriptor, type.H().subList(startIndex, type.H().size), null)
            }
            // subList throws IndexOutOfBoundsException if the descriptor chain declares more
            // parameters than H() holds.
            val arguments = type.H().subList(startIndex, endIndex)
            return CompositeResult(
                descriptor,
                arguments,
                buildTypeChain(type, descriptor.e_3() as? ClassDescriptor, endIndex)
            )
        }

        @JvmStatic
        fun selectValue(set: Set<*>, first: Enum<*>, second: Enum<*>, preferred: Enum<*>?, checkSet: Boolean): Any? {
            if (checkSet) {
                // first is checked before second, so when the set holds both, found is first.
                val found = if (set.contains(first)) first else if (set.contains(second)) second else null
                // For example, a set holding first with preferred second yields null. A set
                // holding only second with preferred second yields second. A null preferred yields
                // found, which may itself be null.
                if (found == first && preferred == second) {
                    return null
                }
                // In this branch, preferred is returned even when the set does not contain it.
                return preferred ?: found
            }
            var effectiveSet: Set<*> = set
            // The set passed to p0 is the result of H0 applied to SetOperations.e(set, preferred).
            // It falls back to the original set when H0 returns null or when preferred is null.
            if (preferred != null) {
                val withPreferred: Set<*>? = CollectionOperations.H0(SetOperations.e(set, preferred))
                if (withPreferred != null) {
                    effectiveSet = withPreferred
                }
            }
            return CollectionOperations.p0(effectiveSet)
        }

        @JvmStatic
        fun nextCount(type: Int): Int {
            // Post-increment returns the value before incrementing, so the first nextCount(1)
            // returns 0 and the second returns 1. Any other type returns -1 and touches no
            // counter.
            return when (type) {
                1 -> countOne++
                2 -> countTwo++
                3 -> countThree++
                else -> -1
            }
        }

        @JvmStatic
        fun createBitmapFromBytes(width: Int, height: Int, rotation: Int, bytes: ByteArray?): Bitmap? {
            // RGB_565 stores 2 bytes per pixel, so bytes must hold at least width*height*2. For
            // example, 640x480 needs 614,400 bytes, or copyPixelsFromBuffer throws.
            val argbByteBuffer = ByteBuffer.wrap(bytes)
            var bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)
            bitmap.copyPixelsFromBuffer(argbByteBuffer)

            // Rotate bitmap if required.
            if (rotation != 0) {
                val preRotateMatrix = Matrix()
                preRotateMatrix.postRotate(rotation.toFloat())
                // This creates a new bitmap, filtered because the last argument is true, and
                // replaces the variable. At 90 or 270 degrees the result's width and height are
                // swapped.
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, preRotateMatrix, true)
            }
            return bitmap
        }

        @JvmStatic
        fun computeCropRect(width: Float, height: Float, cropRect: RectF, rotation: Int): RectF? {
            // Returns null for a non-positive view size or an empty or inverted crop, so the
            // divisions below never divide by zero.
            if (width <= 0 || height <= 0) return null
            val cropW = cropRect.right - cropRect.left
            val cropH = cropRect.bottom - cropRect.top
            if (cropW <= 0 || cropH <= 0) return null

            // Normalize rotation to 0..359
            val rot = ((rotation % 360) + 360) % 360
            // Only quarter turns to the side swap axes. Other angles, such as 45, are treated like
            // 0.
            val rotated = rot == 90 || rot == 270

            // Scale factors that stretch the crop over the (possibly rotated) view
            val scaleX = (if (rotated) height else width) / cropW
            val scaleY = (if (rotated) width else height) / cropH

            // Offset of the scaled crop, centred for the rotation
            val tx = (width - (if (rotated) height else width)) / 2f - cropRect.left * scaleX
            val ty = (height - (if (rotated) width else height)) / 2f - cropRect.top * scaleY

            // That example returns RectF(50, -50, 52, -42).
            return RectF(tx, ty, tx + (scaleX), ty + (scaleY))
        }

        /**
         * Returns the shared preferences kept in device-protected storage, creating them on first use.
         */
        @JvmStatic
        @Synchronized
        fun getPrefs(context: Context): SharedPreferences? {
            // Once prefs is set, the context passed on later calls is ignored. @Synchronized keeps
            // two first calls from each creating the preferences.
            if (prefs == null) {
                prefs = context.createDeviceProtectedStorageContext()
                    .getSharedPreferences("aegis", Context.MODE_PRIVATE)
            }
            return prefs
        }

        @JvmStatic
        fun getDimensionFromAttr(context: Context, dimensionAttr: IntArray): Int {
            val outValue = TypedValue()
            // A fresh TypedValue has data 0, and that value is what is passed as the style
            // resource.
            val attrs = context.obtainStyledAttributes(outValue.data, dimensionAttr)
            // Only the first attribute in dimensionAttr is read, and 0 is returned when it is not
            // set.
            val actionBarHeight = attrs.getDimensionPixelSize(0, 0)
            // The TypedArray must be recycled after reading and not used afterwards.
            attrs.recycle()
            return actionBarHeight
        }

        @JvmStatic
        fun dpToPx(dp: Float): Float {
            // Uses the system display metrics rather than the app's resources. For example, at
            // density 2.0, 16dp becomes 32px.
            return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dp,
                Resources.getSystem().displayMetrics
            )
        }

        /**
         * Throws a [IllegalStateException] if the current thread is not the main thread.
         */
        @JvmStatic
        fun checkMainThread() {
            // myLooper() is null on a thread without a Looper, so such threads also fail the
            // check.
            check(Looper.getMainLooper() == Looper.myLooper()) { "Must be called from the main thread." }
        }

        @JvmStatic
        fun toErrorList(e: Throwable): ArrayList<Any?> {
            // The list always has exactly three entries, in the order the branch below adds them.
            val errorList: ArrayList<Any?> = ArrayList(3)
            if (e is io.flutter.plugins.googlesignin.e_2) {
                errorList.add(e.code)
                errorList.add(e.message)
                errorList.add(e.details)
            } else {
                errorList.add(e.toString())
                errorList.add(e.javaClass.simpleName)
                // The third entry merges the cause and the full stack trace into one string, and
                // the cause prints as "null" when absent.
                errorList.add("Cause: " + e.cause + ", Stacktrace: " + Log.getStackTraceString(e))
            }
            return errorList
        }

        @JvmStatic
        fun asInt(element: JsonElement) = element.asInt

        @JvmStatic
        fun isJsonNumber(element: JsonElement?) =
            element is JsonPrimitive && element.isNumber

        @JvmStatic
        fun isJsonString(element: JsonElement?) =
            element is JsonPrimitive && element.isString

        @JvmStatic
        fun hasMediaPath(content: ContentBase): Boolean {
            if (content is FileContent) {
                // An empty string counts as no path. Content types other than these two always
                // yield false.
                return !content.h.isNullOrEmpty()
            }
            if (content is ImageContent) {
                return !content.i.isNullOrEmpty()
            }
            return false
        }

        @JvmStatic
        fun isExpiredUser(user: UserData): Boolean {
            val now = System.currentTimeMillis()
            val expirationTime = user.b
            // user.b is treated as seconds and scaled to milliseconds, so 1,700,000,000 is
            // compared as 1,700,000,000,000 ms. A null expiry never expires, and the equal instant
            // does not count.
            return expirationTime != null && now > expirationTime * 1000L
        }

        @JvmStatic
        fun isSameMessage(user: EssentialMessageData, userFromDb: EssentialMessageData) =
            user.j == userFromDb.j || user.a == userFromDb.a

        @JvmStatic
        fun findFirstFlagged(list: List<FormFieldBase>): ConversationMessageAction? {
            // Entries of other FormFieldBase types are skipped. The result is null when no action
            // has j set.
            return list.filterIsInstance<ConversationMessageAction>().firstOrNull { it.j }
        }

        @JvmStatic
        fun drawableToBitmap(
            drawable: Drawable,
            config: Bitmap.Config?,
            size: FieldRendering,
            scale: ScaleType,
            allowInexactSize: Boolean
        ): Bitmap {
            if (drawable is BitmapDrawable) {
                val bitmap = drawable.bitmap
                // A null config, or one for which ConfigChecks.s is true, falls back to ARGB_8888.
                val targetConfig = if (config != null && !ConfigChecks.s(config)) config else Bitmap.Config.ARGB_8888
                if (bitmap.config == targetConfig) {
                    // The existing bitmap is returned without copying only when its config already
                    // matches and the size is either inexact-allowed or gives a multiplier of
                    // exactly 1.0.
                    if (allowInexactSize) {
                        return bitmap
                    }
                    // When size equals FieldRendering.c, the bitmap's own dimensions serve as the
                    // target. Otherwise DimensionConversions.e derives each target from size and
                    // scale.
                    val original = FieldRendering.c
                    val multiplier = SizeMath.h(
                        bitmap.width,
                        bitmap.height,
                        if (size == original) bitmap.width else DimensionConversions.e(size.a, scale),
                        if (size == original) bitmap.height else DimensionConversions.e(size.b, scale),
                        scale
                    )
                    if (multiplier == 1.0) {
                        return bitmap
                    }
                }
            }
            val mutated = drawable.mutate()
            var srcWidth = (mutated as? BitmapDrawable)?.bitmap?.width ?: mutated.intrinsicWidth
            // Drawables without an intrinsic size report -1 or 0. A 512 fallback is used so
            // createBitmap never receives a non-positive dimension.
            if (srcWidth <= 0) {
                srcWidth = 512
            }
            var srcHeight = (mutated as? BitmapDrawable)?.bitmap?.height ?: mutated.intrinsicHeight
            if (srcHeight <= 0) {
                srcHeight = 512
            }
            val original = FieldRendering.c
            val multiplier = SizeMath.h(
                srcWidth,
                srcHeight,
                if (size == original) srcWidth else DimensionConversions.e(size.a, scale),
                if (size == original) srcHeight else DimensionConversions.e(size.b, scale),
                scale
            )
            // RoundingMath.a turns each scaled double into an int. For example, a 1000x500 source
            // with multiplier 0.5 yields a 500x250 bitmap.
            val outWidth = RoundingMath.a(srcWidth * multiplier)
            val outHeight = RoundingMath.a(multiplier * srcHeight)
            val result = Bitmap.createBitmap(
                outWidth,
                outHeight,
                if (config == null || ConfigChecks.s(config)) Bitmap.Config.ARGB_8888 else config
            )
            // Draw at the output size, then restore the drawable's bounds
            val bounds = mutated.bounds
            val left = bounds.left
            val top = bounds.top
            val right = bounds.right
            val bottom = bounds.bottom
            // draw() renders into the current bounds, so they are set to the output size first.
            // Restoring them afterwards leaves the caller's layout unaffected.
            mutated.setBounds(0, 0, outWidth, outHeight)
            mutated.draw(Canvas(result))
            mutated.setBounds(left, top, right, bottom)
            return result
        }

        @JvmStatic
        fun toMessage(dto: MessageDto, date: Date?, localId: String): EssentialMessageData {
            val id = dto.a
            val source = dto.y
            val authorId = dto.b
            val authorTypeValue = dto.c
            val authorType = AuthorType.entries.firstOrNull {
                it.`getValue$zendesk_conversationkit_conversationkit_android`() == authorTypeValue
            } ?: AuthorType.USER
            val tags = ArrayList<AuthorTag>()
            // A null tag list counts as empty. Tag names that match no AuthorTag entry are dropped
            // rather than failing.
            for (tagName in (dto.d ?: emptyList<String>()) as Iterable<String>) {
                val tag = AuthorTag.entries.firstOrNull { it.name == tagName }
                if (tag != null) {
                    tags.add(tag)
                }
            }
            val authorName = dto.e ?: ""
            val author = Author(authorId, authorType, tags, authorName, dto.f)
            val status = Sent()
            // dto.g is in seconds, so 1,700,000,000 becomes a Date at 1,700,000,000,000 ms, while
            // timestamp keeps the raw value.
            val received = Date(dto.g.toLong() * 1000L)
            val timestamp = dto.g
            val typeValue = dto.h
            val fieldDtos = dto.w
            val blocking = dto.v
            val mediaType = dto.k
            val actionDtos = dto.s
            val mediaSize = dto.p
            val altText = dto.o_2
            val mediaUrl = dto.n_2
            val text = dto.i
            val type = ContentType.entries.firstOrNull {
                it.`getValue$zendesk_conversationkit_conversationkit_android`() == typeValue
            } ?: ContentType.UNSUPPORTED
            val content: ContentBase = when (type) {
                ContentType.TEXT -> {
                    val actions = ArrayList<FormFieldBase>()
                    for (action in (actionDtos ?: emptyList<MessageActionDto>()) as Iterable<MessageActionDto>) {
                        val sourceType = source?.b ?: ""
                        // A missing source gives an empty source type. Actions that
                        // ActionMappers.I maps to null are left out.
                        val mapped = ActionMappers.I(action, sourceType)
                        if (mapped != null) {
                            actions.add(mapped)
                        }
                    }
                    TextMessage(text ?: "", actions, dto.A, SourceTypeResolver.a(source?.b ?: ""), dto.v)
                }
                ContentType.FILE -> FileContent(
                    text ?: "",
                    mediaType ?: "",
                    mediaUrl ?: "",
                    altText ?: "",
                    mediaSize ?: 0L,
                    dto.z,
                    SourceTypeResolver.a(source?.b ?: ""),
                    dto.v
                )
                ContentType.FORM -> {
                    val fields = ArrayList<Element>()
                    for (field in (fieldDtos ?: emptyList<MessageFieldDto>()) as Iterable<MessageFieldDto>) {
                        val mapped = FieldMappers.M(field)
                        if (mapped != null) {
                            fields.add(mapped)
                        }
                    }
                    // Fields that FieldMappers.M cannot map are dropped. The form receives the
                    // message id dto.a.
                    Form(dto.a, fields, blocking)
                }
                ContentType.FORM_RESPONSE -> {
                    val fields = ArrayList<Element>()
                    for (field in (fieldDtos ?: emptyList<MessageFieldDto>()) as Iterable<MessageFieldDto>) {
                        val mapped = FieldMappers.M(field)
                        if (mapped != null) {
                            fields.add(mapped)
                        }
                    }
                    // A null dto.x becomes an empty string.
                    FormResponse(dto.x ?: "", fields)
                }
                ContentType.CAROUSEL -> {
                    // A null item list yields an empty carousel, while each item's action list
                    // item.c is used without a null check.
                    val items = ((dto.t ?: emptyList<MessageItemDto>()) as Iterable<MessageItemDto>).map { item ->
                        val sourceType = source?.b ?: ""
                        val itemActions = ArrayList<FormFieldBase>()
                        for (action in item.c as Iterable<MessageActionDto>) {
                            val mapped = ActionMappers.I(action, sourceType)
                            if (mapped != null) {
                                itemActions.add(mapped)
                            }
                        }
                        // Only the exact string "large" selects LARGE. Anything else, including
                        // null or "Large", gives COMPACT.
                        val itemSize = if (item.d == "large") MessageSize.LARGE else MessageSize.COMPACT
                        MessageItem(item.a, item.b, itemActions, itemSize, item.e, item.f, item.g)
                    }
                    Carousel(items, SourceTypeResolver.a(source?.b ?: ""), blocking)
                }
                ContentType.IMAGE -> {
                    val imageText = text ?: ""
                    val actions = ArrayList<FormFieldBase>()
                    for (action in (actionDtos ?: emptyList<MessageActionDto>()) as Iterable<MessageActionDto>) {
                        val sourceType = source?.b ?: ""
                        val mapped = ActionMappers.I(action, sourceType)
                        if (mapped != null) {
                            actions.add(mapped)
                        }
                    }
                    // The third argument is always null here. Missing text, URL, alt text and
                    // media type default to empty strings, and a missing size defaults to 0.
                    ImageContent(
                        imageText,
                        mediaUrl ?: "",
                        null,
                        altText ?: "",
                        mediaSize ?: 0L,
                        actions,
                        dto.z,
                        dto.A,
                        mediaType ?: "",
                        SourceTypeResolver.a(source?.b ?: ""),
                        dto.v
                    )
                }
                else -> {
                    // Fall back to plain text when the type is unknown but text is present
                    if (!dto.j.isNullOrBlank()) {
                        // This fallback reads dto.j, not dto.i. A blank or null dto.j leads to
                        // UnsupportedContent instead.
                        TextMessage(dto.j, dto.A, SourceTypeResolver.a(source?.b ?: ""), dto.v, 2)
                    } else {
                        UnsupportedContent()
                    }
                }
            }
            val metadata = dto.m
            // A message without a source gets an empty source id.
            val sourceId = source?.a ?: ""
            return EssentialMessageData(
                id, author, status, date, received, timestamp, content, metadata, sourceId, localId, dto.l
            )
        }

        @JvmStatic
        fun toMessageWithoutDate(dto: MessageDto): EssentialMessageData {
            // dto.y?.c is preferred as the local id, and the server id dto.a is used only when the
            // source or its c is null.
            val localId = dto.y?.c ?: dto.a
            return toMessage(dto, null, localId)
        }

        @JvmStatic
        fun readMetaDataConfig(context: Context): CompositeResult {
            val applicationInfo: ApplicationInfo
            try {
                applicationInfo = context.packageManager.getApplicationInfo(
                    context.packageName,
                    PackageManager.GET_META_DATA
                )
            } catch (e: PackageManager.NameNotFoundException) {
                // The package always queries itself, so the checked exception is wrapped rather
                // than declared.
                throw RuntimeException(e)
            }
            val metaData = applicationInfo.metaData
            val primaryKey = MetaDataKey.a.b
            val fallbackKey = MetaDataKey.b.b
            val firstValue: String? = if (metaData == null) {
                null
            } else {
                // The fallback key is read only when the primary key is absent or null. A null
                // metaData bundle makes firstValue null.
                metaData.getString(primaryKey, null) ?: metaData.getString(fallbackKey)
            }
            val thirdKey = MetaDataKey.f.b
            applicationInfo.metaData?.getString(thirdKey, null)
            val fourthKey = MetaDataKey.g.b
            applicationInfo.metaData?.getString(fourthKey, null)
            val secondMetaData = applicationInfo.metaData
            val secondKey = MetaDataKey.c.b
            val secondFallbackKey = MetaDataKey.d.b
            var secondValue: String? = null
            if (secondMetaData != null) {
                // The second value uses the same primary-then-fallback order with its own pair of
                // keys.
                secondValue = secondMetaData.getString(secondKey, null) ?: secondMetaData.getString(secondFallbackKey)
            }
            return CompositeResult(firstValue, secondValue, applicationInfo.nativeLibraryDir)
        }

        @JvmStatic
        fun stringAccessors(store: ValueStore, default: String): AccessorPair {
            // Both objects are built around the same store, so the pair reads from and writes to
            // one backing store.
            return AccessorPair(androidx.navigation.c_2(4, store, default), ValueStoreWriter(store, 1))
        }

        @JvmStatic
        fun recordClassLookup(
            recorder: LookupRecorder,
            from: LookupSite,
            scopeOwner: ClassifierDeclaration,
            name: DeclarationName
        ) {
            // This is an identity comparison, so only the exact LookupRecorder.a instance returns
            // early.
            if (recorder === LookupRecorder.a) {
                return
            }
            from.location
        }

        @JvmStatic
        fun recordPackageLookup(
            recorder: LookupRecorder,
            from: LookupSite,
            scopeOwner: PackageDeclaration,
            name: DeclarationName
        ) {
            // The cast runs before the recorder check, so a scopeOwner that is not a
            // PackageDeclarationImpl throws ClassCastException even for LookupRecorder.a.
            val packageName = (scopeOwner as PackageDeclarationImpl).f.a.a
            val nameString = name.b()
            if (recorder === LookupRecorder.a) {
                return
            }
            from.location
        }
    }
}
