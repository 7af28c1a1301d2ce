package app.util2

import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import android.webkit.MimeTypeMap
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.content.res.ResourcesCompat
import annotations.AnnotationNames
import approximation.ApproximationBounds
import approximation.TypeArgument
import attachments.PendingUpload
import builtins.BuiltIns
import builtins.CoroutineTypes
import builtins.PrimitiveType
import callbacks.GenericTypeWriter
import captured.CapturedLike
import checker.SimpleTypeSystemContext
import checker.TypeEqualityChecker
import checks.ClassDescriptorChecker
import com.blankj.utilcode.util.c_2
import com.blankj.utilcode.util.z_2
import com.selsaren.lib.upgrade.core.R
import com.selsaren.lib.upgrade.core.api.ApkInfo
import com.tencent.qcloud.tim.push.TIMPushMessage
import com.tencent.thumbplayer.tcmedia.api.proxy.TPDownloadParamData
import com.tencent.thumbplayer.tcmedia.core.downloadproxy.api.TPDownloadParam
import com.tencent.thumbplayer.tcmedia.utils.TPLogUtil
import descriptorimpl.ClassConstructorDescriptor
import descriptorimpl.PackageFragmentImpl
import descriptorimpl.ValueParameterDescriptor
import descriptors.ClassDescriptor
import descriptors.ClassKind
import descriptors.DeclarationDescriptor
import descriptors.PackageFragmentDescriptor
import descriptors.TypeAliasDescriptor
import descriptors.TypeParameter
import deserialization.DeserializedTypeAlias
import callback.SwitchFunction2
import encoding.StringArrayDecoder
import errors.ErrorReporter
import errortypes.ErrorUtils
import handlers.SwitchFunction1
import header.ClassHeader
import header.ClassHeaderReader
import header.HeaderAnnotationVisitor
import header.HeaderKind
import helpers.CommonUtils
import java.io.DataInputStream
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.text.SimpleDateFormat
import java.util.AbstractCollection
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.LinkedHashSet
import java.util.Locale
import javacomponents.OverrideCollectingStrategy
import javadescriptors.JavaClassDescriptor
import jvmnames.ClassIdNames
import jvmnames.JvmPrimitiveType
import jvmtypes.FieldRendering
import jvmtypes.InlineExpansionContext
import jvmtypes.JvmPrimitive
import jvmtypes.JvmType
import jvmtypes.StringUtils
import kotlin.Pair
import mapping.ClassMapping
import metadata.MetadataVersion
import names.Name
import names.SpecialNames
import overriding.InlineClassUtils
import overriding.OverrideResolver
import properties.PropertyRef
import reflectclasses.KotlinClassFile
import reflection.ReflectClassIds
import rendering.DescriptorPrinter
import resolve.DescriptorHelpers
import scopes.ChainedScope
import scopes.EmptyScope
import scopes.IntersectionScope
import scopes.MemberScope
import scopeutils.ScopeUtils
import storage.LazyValue
import tasks.ControlsHideTask
import types.IntersectionTypeConstructor
import types.KotlinType
import types.TypeAttributes
import types.TypeConstructorLike
import types.TypeHelpers
import types.TypeProjectionImpl
import types.TypeUtils
import types.Variance
import types.VarianceCombiner
import typeutils.DimensUtils
import unnamed.ComposeHelpers
import unnamed.StartupSupplier
import uploads.UploadedFile
import utils.FallbackTypeWriter
import versioning.ApkInfoList
import xyz.lanreria.audioplayers.player.i_2

abstract class AppHelper {
    abstract fun describe(): String

    companion object {
        @JvmField var sdkVersion: Int = 0
        @Volatile @JvmField var appCompatAvailable: Boolean = true

        @JvmStatic fun getSdkInt(): Int {
            // Zero means the value has not been cached yet. The check is repeated under the class
            // lock so that racing callers agree on one read of SDK_INT.
            if (sdkVersion == 0) {
                synchronized(AppHelper::class.java) {
                    if (sdkVersion == 0) {
                        sdkVersion = Build.VERSION.SDK_INT
                    }
                }
            }
            return sdkVersion
        }

        @JvmStatic fun describeIfAllowed(checker: ClassDescriptorChecker, functionDescriptor: ControlsHideTask): String? {
             // Returns the checker's description only when the check fails; null means the check
             // passed.
             if (!checker.check(functionDescriptor)) {
                 return checker.getDescription()
             }
             return null
        }

        // liveHelper, liveConfig and liveTracker moved to locator.AppServiceLocator, audioPlayer,
        // trackLiveEvent and mapOfNonEmptyPairs to livebridge.LiveBridge.

        @JvmStatic fun mapKotlinTypeToSignature(kotlinType: KotlinType, mode: StringUtils, writeGenericType: GenericTypeWriter): Any {
            val typeMappingConfiguration = FieldRendering.CONFIGURATION

            if (DimensUtils.isSuspendFunctionType(kotlinType)) {
                // A suspend function type is mapped as a plain function type with a trailing continuation parameter
                DimensUtils.isSuspendFunctionType(kotlinType)
                val builtIns = DimensUtils.getBuiltIns(kotlinType)
                val annotations = kotlinType.getAnnotations()
                val receiverType = DimensUtils.getReceiverTypeFromFunctionType(kotlinType)
                val contextReceiverTypes = DimensUtils.getContextReceiverTypes(kotlinType)
                val parameterTypes = DimensUtils.getValueParameterTypes(kotlinType).map { it.getType() }
                val continuationConstructor = CoroutineTypes.CONTINUATION_CLASS.getTypeConstructor()
                DimensUtils.isFunctionType(kotlinType)
                // The last type argument of a function type is its return type, and it becomes
                // Continuation's only argument.
                val returnType = kotlinType.getArguments().last().getType()
                val continuationType = TypeHelpers.createSimpleType(listOf(DimensUtils.asTypeProjection(returnType)), TypeAttributes.EMPTY, continuationConstructor, false)
                val nullableAnyType = DimensUtils.getBuiltIns(kotlinType).getNullableAnyType()
                // Example: suspend (Int) -> String is remapped as (Int, Continuation<String>) ->
                // Any?. The receiver, context receivers, annotations and the original nullability
                // are kept.
                val functionType = DimensUtils.createFunctionType(builtIns, annotations, receiverType, contextReceiverTypes, parameterTypes + continuationType, nullableAnyType, false)
                    .makeNullableAsSpecified(kotlinType.isMarkedNullable())
                return mapKotlinTypeToSignature(functionType, mode, writeGenericType)
            }

            val typeSystem = SimpleTypeSystemContext.INSTANCE
            val constructor = typeSystem.typeConstructor(kotlinType)
            // Primitives, primitive arrays and classes with a known JVM counterpart
            val knownType: Any? = run {
                // A null from this block means there is no fixed JVM mapping, and the type falls
                // through to the descriptor-based cases below.
                if (!CommonUtils.isClassTypeConstructor(constructor)) {
                    return@run null
                }
                require(constructor is TypeConstructorLike) { "ClassicTypeSystemContext couldn't handle: $constructor, ${constructor::class}" }
                val primitiveType = BuiltIns.getPrimitiveType(constructor.getDeclarationDescriptor() as ClassDescriptor)
                if (primitiveType != null) {
                    val jvmPrimitive: JvmPrimitive = when (primitiveType) {
                        PrimitiveType.BOOLEAN -> JvmType.BOOLEAN
                        PrimitiveType.CHAR -> JvmType.CHAR
                        PrimitiveType.BYTE -> JvmType.BYTE
                        PrimitiveType.SHORT -> JvmType.SHORT
                        PrimitiveType.INT -> JvmType.INT
                        PrimitiveType.FLOAT -> JvmType.FLOAT
                        PrimitiveType.LONG -> JvmType.LONG
                        PrimitiveType.DOUBLE -> JvmType.DOUBLE
                    }
                    // Int? counts as nullable, and so does an Int carrying the
                    // enhanced-nullability annotation.
                    val nullable = CommonUtils.isNullableType(kotlinType) ||
                        CommonUtils.hasAnnotation(kotlinType, AnnotationNames.ENHANCED_NULLABILITY_ANNOTATION)
                    return@run com.bumptech.glide.e_2.b(jvmPrimitive, nullable)
                }

                require(constructor is TypeConstructorLike) { "ClassicTypeSystemContext couldn't handle: $constructor, ${constructor::class}" }
                val arrayElementType = BuiltIns.getPrimitiveArrayType(constructor.getDeclarationDescriptor() as ClassDescriptor)
                if (arrayElementType != null) {
                    return@run FieldRendering.fromDescriptor("[" + JvmPrimitiveType.get(arrayElementType).getDesc())
                }

                require(constructor is TypeConstructorLike) { "ClassicTypeSystemContext couldn't handle: $constructor, ${constructor::class}" }
                val classifier = constructor.getDeclarationDescriptor()
                // Only classifiers under the kotlin package are looked up in ClassMapping.
                // Everything else is mapped by its own name further down.
                if (classifier == null || !BuiltIns.isUnderKotlinPackage(classifier)) {
                    return@run null
                }

                require(constructor is TypeConstructorLike) { "ClassicTypeSystemContext couldn't handle: $constructor, ${constructor::class}" }
                val fqName = DescriptorHelpers.getFqNameUnsafe(constructor.getDeclarationDescriptor() as ClassDescriptor)
                val classId = if (fqName != null) ClassMapping.mapKotlinToJava(fqName) else null
                if (classId == null) {
                    return@run null
                }
                // Unless the mode asks for Java collections, a class that appears as a Java id in
                // the mutability mappings is left to the class path below.
                if (!mode.kotlinCollectionsToJavaCollections && ClassMapping.mutabilityMappings.any { it.javaClassId == classId }) {
                    return@run null
                }
                FieldRendering.objectType(ClassIdNames.internalNameByClassId(classId))
            }
            if (knownType != null) {
                // Known types are reported to writeGenericType too, with mode.needPrimitiveBoxing
                // passed alongside.
                val boxedType = com.bumptech.glide.e_2.b(knownType, mode.needPrimitiveBoxing)
                writeGenericType.invoke(kotlinType, boxedType, mode)
                return boxedType
            }

            val intersectionTypeLike = kotlinType.getConstructor()
            // An intersection type must carry an alternative type, or this ends in AssertionError.
            // The alternative is mapped after its arguments are replaced by star projections.
            if (intersectionTypeLike is IntersectionTypeConstructor) {
                val alternativeType = intersectionTypeLike.alternativeType
                if (alternativeType == null) {
                    val intersectedTypes = intersectionTypeLike.intersectedTypes
                    throw AssertionError("There should be no intersection type in existing descriptors, but found: " + intersectedTypes.joinToString())
                }
                return mapKotlinTypeToSignature(DimensUtils.replaceArgumentsWithStarProjections(alternativeType), mode, writeGenericType)
            }

            val descriptor = intersectionTypeLike.getDeclarationDescriptor()
                ?: throw UnsupportedOperationException("no descriptor for type constructor of $kotlinType")

            // Error types map to the fixed internal name error/NonExistentClass instead of
            // failing. The cast requires the error descriptor to be a ClassDescriptor.
            if (ErrorUtils.isError(descriptor)) {
                val errorType = FieldRendering.objectType("error/NonExistentClass")
                descriptor as ClassDescriptor
                return errorType
            }

            val isClass = descriptor is ClassDescriptor
            if (isClass && BuiltIns.isArray(kotlinType)) {
                if (kotlinType.getArguments().size != 1) {
                    throw UnsupportedOperationException("arrays must have one type argument")
                }
                val argument = kotlinType.getArguments()[0]
                val elementType = argument.getType()
                // Array<in X> gives no readable element type, so its element maps to
                // java/lang/Object.
                val signature: Any = if (argument.getProjectionKind() == Variance.IN_VARIANCE) {
                    FieldRendering.objectType("java/lang/Object")
                } else {
                    val argumentMode = when (argument.getProjectionKind()) {
                        Variance.IN_VARIANCE -> mode.genericContravariantArgumentMode ?: mode
                        Variance.INVARIANT -> mode.genericInvariantArgumentMode ?: mode
                        else -> mode.genericArgumentMode ?: mode
                    }
                    mapKotlinTypeToSignature(elementType, argumentMode, writeGenericType)
                }
                // The recursive result must be a JvmType, or the cast throws. The "[" prefix turns
                // the element descriptor into an array descriptor. The argument mode falls back to
                // the current mode when its field is null.
                return FieldRendering.fromDescriptor("[" + FieldRendering.descriptorOf(signature as JvmType))
            }

            if (isClass) {
                // When wrapping is not requested, an inline class maps as its expanded type. If
                // expansion yields null, the class is mapped by its own name below.
                if (InlineClassUtils.isInlineClass(descriptor) && !mode.needInlineClassWrapping) {
                    val expansionContext = InlineExpansionContext()
                    val expandedType = TypeHelpers.computeExpandedType(expansionContext, kotlinType, HashSet()) as KotlinType?
                    if (expandedType != null) {
                        return mapKotlinTypeToSignature(
                            expandedType,
                            StringUtils(mode.needPrimitiveBoxing, true, mode.genericArgumentMode, mode.kotlinCollectionsToJavaCollections,
                                mode.genericContravariantArgumentMode, mode.genericInvariantArgumentMode, mode.mapTypeAliases, mode.isForAnnotationParameter),
                            writeGenericType
                        )
                    }
                }

                var classDesc = descriptor as ClassDescriptor
                // Enum entries are represented by their enum class
                if (classDesc.getKind() == ClassKind.ENUM_ENTRY) {
                    classDesc = classDesc.getContainingDeclaration() as ClassDescriptor
                }
                val resolvedClassDescriptor = classDesc.getOriginal()
                // A nested class comes out as Outer$Inner through getInternalClassName.
                val classType = FieldRendering.objectType(getInternalClassName(resolvedClassDescriptor, typeMappingConfiguration))
                writeGenericType.invoke(kotlinType, classType, mode)
                return classType
            }

            if (descriptor is TypeParameter) {
                // A type parameter maps as its representative upper bound, made nullable when the
                // use site is marked nullable. For example, T : Number used as T? maps as Number?.
                // FallbackTypeWriter replaces the caller's writer for this step.
                val possiblyNullableReplacement = DimensUtils.getRepresentativeUpperBound(descriptor)
                val type = if (kotlinType.isMarkedNullable()) DimensUtils.makeNullable(possiblyNullableReplacement) else possiblyNullableReplacement

                return mapKotlinTypeToSignature(type, mode, FallbackTypeWriter.INSTANCE)
            }

            // Type aliases are expanded only when mode.mapTypeAliases is set, and the alias must
            // be a DeserializedTypeAlias or the cast throws. Any other classifier ends in
            // UnsupportedOperationException.
            if (descriptor !is TypeAliasDescriptor || !mode.mapTypeAliases) {
                throw UnsupportedOperationException("Unknown type $kotlinType")
            }
            return mapKotlinTypeToSignature((descriptor as DeserializedTypeAlias).getExpandedType(), mode, writeGenericType)
        }



        @JvmStatic @Throws(IOException::class) fun readIntArrayFromStream(stream: InputStream): ApkInfoList {
            // Expects a big-endian int count followed by that many big-endian ints, so 00000002
            // 00000005 00000007 gives [5, 7]. A count of zero or less yields an empty list, and a
            // short stream throws EOFException. The stream is left open.
            val dataStream = DataInputStream(stream)
            val length = dataStream.readInt()
            val intArray = (1..length).map { dataStream.readInt() }.toIntArray()
            return ApkInfoList(*intArray)
        }

        @JvmStatic fun substituteTypeArguments(kotlinType: KotlinType, list: ArrayList<*>): KotlinType {
            kotlinType.getArguments().size
            list.size
            // The list must hold only TypeArgument values, or the cast throws ClassCastException.
            // Projections are built in list order.
            val projections = list.map { typeSubstitution ->
                val currentTypeSubstitution = typeSubstitution as TypeArgument
                val substitutingType = currentTypeSubstitution.outProjection
                val originalType = currentTypeSubstitution.inProjection
                val typeProjection = currentTypeSubstitution.typeParameter

                TypeEqualityChecker.DEFAULT.equalTypes(originalType, substitutingType)

                // Each TypeArgument holds an in-bound (inProjection) and an out-bound
                // (outProjection). If the bounds are equal, or the parameter is declared `in`, the
                // in-bound is kept as an invariant argument. Otherwise a Nothing in-bound gives an
                // out-projection of the out-bound. An Any? out-bound gives an in-projection of the
                // in-bound. Anything else gives an out-projection of the out-bound.
                if (originalType != substitutingType && typeProjection.getVariance() != Variance.IN_VARIANCE) {
                    if (BuiltIns.isNothing(originalType) && typeProjection.getVariance() != Variance.IN_VARIANCE) {
                        // A projection that repeats the parameter's declared variance is written
                        // as invariant. For example, an `out T` parameter with bounds
                        // Nothing..String gets plain String, while an invariant parameter gets
                        // `out String`.
                        TypeProjectionImpl(substitutingType, if (Variance.OUT_VARIANCE == typeProjection.getVariance()) Variance.INVARIANT else Variance.OUT_VARIANCE)
                    } else if (BuiltIns.isAny(substitutingType) && substitutingType.isMarkedNullable()) {
                        TypeProjectionImpl(originalType, if (Variance.IN_VARIANCE == typeProjection.getVariance()) Variance.INVARIANT else Variance.IN_VARIANCE)
                    } else {
                        TypeProjectionImpl(substitutingType, if (Variance.OUT_VARIANCE == typeProjection.getVariance()) Variance.INVARIANT else Variance.OUT_VARIANCE)
                    }
                } else {
                    TypeProjectionImpl(originalType)
                }
            }
            return TypeHelpers.replaceArguments(kotlinType, projections, null, 6)
        }

        @JvmStatic fun collectOverrides(name: Name?, membersFromSupertypes: Collection<*>?, membersFromCurrent: Collection<*>?, classDescriptor: ClassDescriptor?, errorReporter: ErrorReporter?, overridingUtil: OverrideResolver?, check: Boolean): LinkedHashSet<Any?> {
            if (name == null) {
                // reportNullArgument always throws IllegalArgumentException for these indices. The
                // NullPointerException after it only ends the branch, because the call's Unit
                // return type does not. Indices 12–17 label this method as resolveOverrides.
                reportNullArgument(12)
                throw NullPointerException()
            }
            if (membersFromSupertypes == null) {
                reportNullArgument(13)
                throw NullPointerException()
            }
            if (membersFromCurrent == null) {
                reportNullArgument(14)
                throw NullPointerException()
            }
            if (classDescriptor == null) {
                reportNullArgument(15)
                throw NullPointerException()
            }
            if (errorReporter == null) {
                reportNullArgument(16)
                throw NullPointerException()
            }
            if (overridingUtil == null) {
                reportNullArgument(17)
                throw NullPointerException()
            }
            // The strategy adds results to this set, so they keep the order in which
            // generateOverrides produces them, and duplicates are dropped.
            val overriddenDescriptors = LinkedHashSet<Any?>()
            overridingUtil.generateOverrides(name, membersFromSupertypes, membersFromCurrent, classDescriptor, OverrideCollectingStrategy(errorReporter, overriddenDescriptors, check))
            return overriddenDescriptors
        }

        @JvmStatic fun resolveNonStaticOverrides(name: Name?, membersFromSupertypes: AbstractCollection<*>?, membersFromCurrent: Collection<*>?, classDescriptor: ClassDescriptor?, errorReporter: ErrorReporter?, overridingUtil: OverrideResolver?): LinkedHashSet<Any?> {
            // Every argument except membersFromSupertypes is checked here. A null there is
            // rejected one level down in collectOverrides and reported with index 13 under
            // resolveOverrides. Overrides are collected with check set to false.
            if (name == null) {
                reportNullArgument(0)
                throw NullPointerException()
            }
            if (membersFromCurrent == null) {
                reportNullArgument(2)
                throw NullPointerException()
            }
            if (classDescriptor == null) {
                reportNullArgument(3)
                throw NullPointerException()
            }
            if (errorReporter == null) {
                reportNullArgument(4)
                throw NullPointerException()
            }
            if (overridingUtil == null) {
                reportNullArgument(5)
                throw NullPointerException()
            }
            return collectOverrides(name, membersFromSupertypes, membersFromCurrent, classDescriptor, errorReporter, overridingUtil, false)
        }

        @JvmStatic fun resolveStaticOverrides(name: Name?, membersFromSupertypes: Collection<*>?, membersFromCurrent: AbstractCollection<*>?, classDescriptor: JavaClassDescriptor?, errorReporter: ErrorReporter?, overridingUtil: OverrideResolver?): LinkedHashSet<Any?> {
            // Every argument except membersFromCurrent is checked here. A null there is reported
            // by collectOverrides with index 14. Static members are collected with check set to
            // true.
            if (name == null) {
                reportNullArgument(6)
                throw NullPointerException()
            }
            if (membersFromSupertypes == null) {
                reportNullArgument(7)
                throw NullPointerException()
            }
            if (classDescriptor == null) {
                reportNullArgument(9)
                throw NullPointerException()
            }
            if (errorReporter == null) {
                reportNullArgument(10)
                throw NullPointerException()
            }
            if (overridingUtil == null) {
                reportNullArgument(11)
                throw NullPointerException()
            }
            return collectOverrides(name, membersFromSupertypes, membersFromCurrent, classDescriptor, errorReporter, overridingUtil, true)
        }

        @JvmStatic fun toUploadFileInfos(list: List<*>): ArrayList<UploadedFile> {
            // Every element must be a PendingUpload, or the cast throws. Entries with an empty url
            // are dropped.
            return ArrayList(list.filter { (it as PendingUpload).url.length > 0 }.map {
                val fileInfo = it as PendingUpload
                val id = fileInfo.id
                val fileName = fileInfo.fileName
                val contentType = fileInfo.contentType
                val dotIndex = fileName.lastIndexOf('.')
                // Take the extension from the file name when it has one, else from the content type
                val extension = if (dotIndex != -1 && dotIndex != 0 && dotIndex != fileName.length - 1) {
                    fileName.substringAfterLast('.', "")
                } else {
                    MimeTypeMap.getSingleton().getExtensionFromMimeType(contentType) ?: ""
                }

                // A missing size is stored as 0.
                val length = fileInfo.size ?: 0L
                val response = fileInfo.url
                UploadedFile(id, fileName, extension, length, response)
            })
        }

        @JvmStatic fun writeNullableParcelable(parcel: Parcel, parcelable: Parcelable?, flags: Int) {
            // Writes 1 followed by the payload, or 0 alone. readNullableParcelable must read the
            // same layout.
            if (parcelable != null) {
                parcel.writeInt(1)
                parcelable.writeToParcel(parcel, flags)
            }else {
                parcel.writeInt(0)
            }
        }

        // Throws the exception for a null argument or null result; the index selects the parameter and method
        @JvmStatic fun reportNullArgument(index: Int) {
            val format = if (index != 18) "Argument for @NotNull parameter '%s' of %s.%s must not be null"
                else "@NotNull method %s.%s must not return null"
            // Index 18 is the null-return form and takes only two format arguments, so it must
            // stay out of every branch that writes args[2]; every other index fills three. For
            // example, index 13 gives "Argument for @NotNull parameter 'membersFromSupertypes' of
            // kotlin/reflect/jvm/internal/impl/load/java/components/DescriptorResolverUtils.resolveOverrides
            // must not be null".
            val args = arrayOfNulls<Any>(if (index != 18) 3 else 2)
            args[0] = when (index) {
                1, 7, 13 -> "membersFromSupertypes"
                2, 8, 14 -> "membersFromCurrent"
                3, 9, 15 -> "classDescriptor"
                4, 10, 16 -> "errorReporter"
                5, 11, 17 -> "overridingUtil"
                18 -> "kotlin/reflect/jvm/internal/impl/load/java/components/DescriptorResolverUtils"
                20 -> "annotationClass"
                else -> "name"
            }
            if (index != 18) {
                args[1] = "kotlin/reflect/jvm/internal/impl/load/java/components/DescriptorResolverUtils"
            } else {
                args[1] = "resolveOverrides"
            }
            // Index ranges select the method name: 6–11 resolveOverridesForStaticMembers, 12–17
            // resolveOverrides, 19–20 getAnnotationParameterByName. 0–5 and any unlisted index get
            // resolveOverridesForNonStaticMembers.
            when (index) {
                6, 7, 8, 9, 10, 11 -> args[2] = "resolveOverridesForStaticMembers"
                12, 13, 14, 15, 16, 17 -> args[2] = "resolveOverrides"
                18 -> {}
                19, 20 -> args[2] = "getAnnotationParameterByName"
                else -> args[2] = "resolveOverridesForNonStaticMembers"
            }
            val message = String.format(format, *args)
            // This method never returns normally. Index 18 throws IllegalStateException and every
            // other index throws IllegalArgumentException.
            throw if (index != 18) IllegalArgumentException(message) else IllegalStateException(message)
        }

        @JvmStatic fun toLinearComponent(component: Float): Float {
            // This converts an sRGB component in 0..1 to linear, for example 0.5 to about 0.214.
            // Below 0.04045 the curve is a straight segment that divides by 12.92.
            return if (component <= 0.04045f) {
                component / 12.92f
            }else {
                Math.pow(((component + 0.055f) / (1f + 0.055f)).toDouble(), 2.4f.toDouble()).toFloat()
            }
        }

        @JvmStatic fun toSrgbComponent(component: Float): Float {
            // This is the inverse of toLinearComponent, and 0.0031308 is 0.04045 / 12.92, where
            // the two segments meet. Linear 0.5 comes back as about 0.735, which is channel 188
            // rather than 128 after scaling by 255.
            return if (component <= 0.0031308f) {
                component * 12.92f
            }else {
                (1.055f * Math.pow(component.toDouble(), (1.0f / 2.4f).toDouble()) - 0.055f).toFloat()
            }
        }

        @JvmStatic fun buildDownloadParam(url: String?, tpDownloadParamData: TPDownloadParamData?, httpHeaderMap: Map<String, String>?, extraInfoList: HashMap<String, Any?>?): TPDownloadParam {
            // Without download data, the result carries only url (even when null), type 0 and no
            // extra info.
            if (tpDownloadParamData == null) {
                val singleUrlList = ArrayList<String?>(1)
                singleUrlList.add(url)
                return TPDownloadParam(singleUrlList, 0, null)
            }

            val urlList: ArrayList<String?>
            var headerList: ArrayList<Map<String, String>>? = null
            // A non-empty CDN list wins outright: its own header list is used, and both url and
            // httpHeaderMap are ignored.
            if (tpDownloadParamData.urlCdnidList != null && !tpDownloadParamData.urlCdnidList.isEmpty()) {
                urlList = tpDownloadParamData.urlCdnidList
                headerList = tpDownloadParamData.urlCdnidHttpHeaderList
            }else {
                urlList = ArrayList()
                // Otherwise the first entry is url, or data.url when url is null or empty. It is
                // followed by the non-empty backup URLs in order.
                urlList.add(if (TextUtils.isEmpty(url)) tpDownloadParamData.url else url)
                val bakUrl = tpDownloadParamData.bakUrl
                if (bakUrl != null && bakUrl.isNotEmpty()) {
                    for (i in bakUrl.indices) {
                        if (!TextUtils.isEmpty(bakUrl[i])) {
                            urlList.add(bakUrl[i])
                        }
                    }
                }
                if (httpHeaderMap != null) {
                    headerList = ArrayList()
                    headerList.add(httpHeaderMap)
                }
            }

            // Most keys are added only for positive numbers or non-empty text. The boolean flags,
            // fp2p and dl_param_format_nodes are always written.
            val extInfoList = hashMapOf<String, Any?>()

            if (!TextUtils.isEmpty(tpDownloadParamData.flowId)) {
                TPLogUtil.i("TPProxyUtils",tpDownloadParamData.flowId)
                extInfoList["dl_param_play_flowid"] = tpDownloadParamData.flowId
            }

            if (tpDownloadParamData.urlExpireTime > 0) {
                extInfoList["dl_param_url_expire_time"] = tpDownloadParamData.urlExpireTime
            }
            if (tpDownloadParamData.fileSize > 0) {
                extInfoList["dl_param_file_size"] = tpDownloadParamData.fileSize
            }
            if (tpDownloadParamData.fileDuration > 0) {
                extInfoList["dl_param_file_duration"] = tpDownloadParamData.fileDuration
            }
            if (!TextUtils.isEmpty(tpDownloadParamData.downloadFileID)) {
                extInfoList["dl_param_play_keyid"] = tpDownloadParamData.downloadFileID
            }
            if (!TextUtils.isEmpty(tpDownloadParamData.vid)) {
                extInfoList["dl_param_vid"] = tpDownloadParamData.vid
            }

            if (!TextUtils.isEmpty(tpDownloadParamData.playDefinition)) {
                extInfoList["dl_param_play_definition"] = tpDownloadParamData.playDefinition
            }
            if (!TextUtils.isEmpty(tpDownloadParamData.currentFormat)) {
                extInfoList["dl_param_current_format"] = tpDownloadParamData.currentFormat
            }
            if (tpDownloadParamData.currentFormatID > 0) {
                extInfoList["dl_param_current_formatid"] = tpDownloadParamData.currentFormatID
            }
            if (!CommonUtils.isEmpty(tpDownloadParamData.formatInfo)) {
                extInfoList["dl_param_format_info"] = tpDownloadParamData.formatInfo
            }

            if (tpDownloadParamData.bandwidthLevel > 0) {
                extInfoList["dl_param_band_width_level"] = tpDownloadParamData.bandwidthLevel
            }

            extInfoList["dl_param_source_is_charge"] = tpDownloadParamData.isCharge
            extInfoList["dl_param_cache_need_encrypt"] = tpDownloadParamData.isNeedEncryptCache
            extInfoList["dl_param_is_offline"] = tpDownloadParamData.isOffline
            extInfoList["dl_param_enable_expand_donwload_url"] = tpDownloadParamData.isExtraParam
            if (headerList != null && headerList.isNotEmpty()) {
                extInfoList["dl_param_url_header"] = headerList
            }
            if (tpDownloadParamData.preloadSize > 0) {
                extInfoList["dl_param_preload_size"] = tpDownloadParamData.preloadSize
            }
            if (tpDownloadParamData.preloadDuration > 0) {
                extInfoList["dl_param_preload_duration"] = tpDownloadParamData.preloadDuration
            }

            if (!TextUtils.isEmpty(tpDownloadParamData.savePath)) {
                extInfoList["dl_param_save_path"] = tpDownloadParamData.savePath
            }

            if (tpDownloadParamData.starTimeMS > 0) {
                extInfoList["dl_param_play_start_time"] = tpDownloadParamData.starTimeMS
            }

            if (tpDownloadParamData.endTimeMS > 0) {
                extInfoList["dl_param_play_end_time"] = tpDownloadParamData.endTimeMS
            }
            if (tpDownloadParamData.clipCount > 0) {
                extInfoList["dl_param_play_clip_count"] = tpDownloadParamData.clipCount
            }
            if (tpDownloadParamData.clipNo > 0) {
                extInfoList["dl_param_play_clip_no"] = tpDownloadParamData.clipNo
            }

            if (!TextUtils.isEmpty(tpDownloadParamData.base)) {
                extInfoList["dl_param_vinfo_base"] = tpDownloadParamData.base
            }
            if (!TextUtils.isEmpty(tpDownloadParamData.linkVid)) {
                extInfoList["dl_param_vinfo_link_vid"] = tpDownloadParamData.linkVid
            }
            if (!TextUtils.isEmpty(tpDownloadParamData.fileMD5)) {
                extInfoList["dl_param_file_md5"] = tpDownloadParamData.fileMD5
            }
            if (!TextUtils.isEmpty(tpDownloadParamData.m3u8)) {
                extInfoList["dl_param_vinfo_m3u8"] = tpDownloadParamData.m3u8
            }
            if (tpDownloadParamData.tm > 0) {
                extInfoList["dl_param_vinfo_tm"] = tpDownloadParamData.tm
            }
            if (!TextUtils.isEmpty(tpDownloadParamData.nonce)) {
                TPLogUtil.i("TPProxyUtils", "nonce:" + tpDownloadParamData.nonce)
                extInfoList["dl_param_nonce"] = tpDownloadParamData.nonce
            }
            if (!TextUtils.isEmpty(tpDownloadParamData.decKey)) {
                TPLogUtil.i(
                    "TPProxyUtils",
                    "encrypt stream key:<hidden>"
                )
                extInfoList["dl_param_encrypt_stream_key"] = tpDownloadParamData.decKey
            }
            if (!TextUtils.isEmpty(tpDownloadParamData.randoms)) {
                TPLogUtil.i(
                    "TPProxyUtils",
                    "encrypt randoms:<hidden>"
                )
                extInfoList["dl_param_encrypt_stream_randoms"] = tpDownloadParamData.randoms
            }
            extInfoList["dl_param_vinfo_fp2p"] = tpDownloadParamData.fp2p
            if (tpDownloadParamData.testid > 0) {
                extInfoList["dl_param_vinfo_testid"] = tpDownloadParamData.testid
            }
            if (tpDownloadParamData.exceptDelay > 0) {
                extInfoList["dl_param_expect_delay_time"] = tpDownloadParamData.exceptDelay
            }
            if (tpDownloadParamData.secondaryM3u8List != null) {
                extInfoList["dl_param_vinfo_secondary_m3u8"] = tpDownloadParamData.secondaryM3u8List
            }
            // Later writes win. Entries from extInfoMap override the keys above, the caller's
            // extraInfoList overrides those, and the PCDN keys written afterwards override both.
            if (!CommonUtils.isEmpty(tpDownloadParamData.extInfoMap)) {
                extInfoList.putAll(tpDownloadParamData.extInfoMap)
            }
            extInfoList["dl_param_format_nodes"] = tpDownloadParamData.defInfoList

            if (extraInfoList != null && extraInfoList.isNotEmpty()) {
                extInfoList.putAll(extraInfoList)
            }

            if (tpDownloadParamData.pcdnUrlList != null && tpDownloadParamData.pcdnUrlList.isNotEmpty()) {
                // PCDN entries are joined with ';' and the trailing separator is removed, so [a,
                // b] gives "a;b".
                val urlListBuilder = StringBuilder("")
                for (urlItem in tpDownloadParamData.pcdnUrlList) {
                    urlListBuilder.append(urlItem).append(";")
                }
                if (urlListBuilder.isNotEmpty()) {
                    urlListBuilder.deleteCharAt(urlListBuilder.length - 1)
                }
                TPLogUtil.i("TPProxyUtils", "pcdn url list: $urlListBuilder")
                extInfoList["dl_param_pcdn_urls"] = urlListBuilder.toString()
            }

            if (tpDownloadParamData.pcdnVtList != null && tpDownloadParamData.pcdnVtList.isNotEmpty()) {
                val vtListBuilder = StringBuilder("")
                for (vtItem in tpDownloadParamData.pcdnVtList) {
                    vtListBuilder.append(vtItem).append(";")
                }
                if (vtListBuilder.isNotEmpty()) {
                    vtListBuilder.deleteCharAt(vtListBuilder.length - 1)
                }
                extInfoList["dl_param_pcdn_vts"] = vtListBuilder.toString()
            }

            val dlType = tpDownloadParamData.dlType
            // Only 0–11, 12, 19 and 202 are accepted. 12 is sent as 16, the rest are sent
            // unchanged, and anything else throws IllegalArgumentException.
            val dlEvent = when (dlType) {
                19 -> 19
                202 -> 202
                in 0..11 -> dlType
                12 -> 16
                else -> throw IllegalArgumentException("event is invalid: $dlType")
            }
            return TPDownloadParam(urlList, dlEvent, extInfoList)
        }

        @JvmStatic fun readNullableParcelable(parcel: Parcel, creator: Parcelable.Creator<*>): Any? {
            // Any non-zero marker counts as present, and the creator must match the type that was
            // written.
            return if (parcel.readInt() != 0) creator.createFromParcel(parcel) else null
        }

        @JvmStatic fun formatDateForDisplay(date: Date, locale: Locale, includeHour: Boolean): String {
            val currentYear = Calendar.getInstance().get(Calendar.YEAR)
            val time = Calendar.getInstance().apply { time = date }
            // The year is shown only for dates outside the current year in the default time zone.
            // includeHour only picks full over abbreviated month names; no pattern contains a time
            // field.
            var pattern = if (time.get(Calendar.YEAR) == currentYear) {
                if (includeHour) "MMMM dd" else "MMM dd"
            }else {
                if (includeHour) "MMMM dd, yyyy" else "MMM dd, yyyy"
            }
            return SimpleDateFormat(pattern, locale).format(date)
        }

        @JvmStatic fun computeTypeBounds(type: KotlinType): ApproximationBounds {
             // Each end of a flexible type is approximated on its own. The result's lower bound
             // joins the two ends' lower bounds into a flexible type, and its upper bound joins
             // their upper bounds.
             if (TypeHelpers.isFlexible(type)) {
                 val lowerBoundsDefinitelySubtypes = computeTypeBounds(TypeHelpers.lowerIfFlexible(type))
                 val lowerBoundsSubtypes = computeTypeBounds(TypeHelpers.upperIfFlexible(type))

                 val approximatedLowerBound = TypeHelpers.inheritEnhancement(TypeHelpers.flexibleType(TypeHelpers.lowerIfFlexible(lowerBoundsDefinitelySubtypes.lower as KotlinType), TypeHelpers.upperIfFlexible(lowerBoundsSubtypes.lower as KotlinType)), type)
                 val approximatedUpperBound = TypeHelpers.inheritEnhancement(TypeHelpers.flexibleType(TypeHelpers.lowerIfFlexible(lowerBoundsDefinitelySubtypes.upper as KotlinType), TypeHelpers.upperIfFlexible(lowerBoundsSubtypes.upper as KotlinType)), type)

                 return ApproximationBounds(approximatedLowerBound, approximatedUpperBound)
             }

             val typeConstructor = type.getConstructor()
             if (type.getConstructor() is CapturedLike) {
                 val typeProjection = (typeConstructor as CapturedLike).getProjection()
                 val projectedType = typeProjection.getType()
                 val normalizedUpper = TypeUtils.makeNullableIfNeeded(projectedType, type.isMarkedNullable())
                 // A captured `in X` is approximated as X..Any?, and a captured `out X` as
                 // Nothing..X. Both keep the type's nullability, so a nullable captured `out
                 // String` gives Nothing?..String?. Invariant or star captures raise
                 // AssertionError.
                 return when (typeProjection.getProjectionKind()) {
                     Variance.IN_VARIANCE -> ApproximationBounds(normalizedUpper, DimensUtils.getBuiltIns(type).getNullableAnyType())
                     Variance.OUT_VARIANCE -> ApproximationBounds(TypeUtils.makeNullableIfNeeded(DimensUtils.getBuiltIns(type).getNothingType(), type.isMarkedNullable()), normalizedUpper)
                     else -> throw AssertionError("Only nontrivial projections should have been captured, not: ${typeProjection}")
                 }
             }

            // A type with no arguments, or whose argument count differs from its constructor's
            // parameter count, is its own lower and upper bound.
            if (type.getArguments().isEmpty() || type.getArguments().size != typeConstructor.getParameters().size) {
                return ApproximationBounds(type, type)
            }

            val substitutions = type.getArguments().zip(typeConstructor.getParameters())

            val substitutionsToApproximateLower = ArrayList<TypeArgument>()
            val substitutionsToApproximateUpper = ArrayList<TypeArgument>()

            for ((argument, typeParameter) in substitutions) {
                val containerKind = typeParameter.getVariance()
                // Star projections count as `out`; otherwise the declared and use-site variance
                // are combined. An `in` result keeps the argument as the in-bound with Any? as the
                // out-bound. An `out` result uses Nothing as the in-bound.
                val effectiveVariance = if (argument.isStarProjection()) Variance.OUT_VARIANCE else VarianceCombiner.combine(containerKind, argument.getProjectionKind())

                val invariantSubstitution = when (effectiveVariance) {
                    Variance.INVARIANT -> TypeArgument(typeParameter, argument.getType(), argument.getType())
                    Variance.IN_VARIANCE -> TypeArgument(typeParameter, argument.getType(), DescriptorHelpers.builtIns(typeParameter).getNullableAnyType())
                    Variance.OUT_VARIANCE -> TypeArgument(typeParameter, DescriptorHelpers.builtIns(typeParameter).getNothingType(), argument.getType())
                }

                if (argument.isStarProjection()) {
                    substitutionsToApproximateLower.add(invariantSubstitution)
                    substitutionsToApproximateUpper.add(invariantSubstitution)
                }else {
                    val lower = computeTypeBounds(invariantSubstitution.inProjection)
                    val lowerApproximationType = lower.lower as KotlinType
                    val lowerApproximationUpper = lower.upper as KotlinType

                    val upper = computeTypeBounds(invariantSubstitution.outProjection)
                    val upperApproximationLower = upper.lower as KotlinType
                    val upperApproximationUpper = upper.upper as KotlinType

                    // For the lower approximation the range is narrowed: the in-bound becomes the
                    // upper bound of the in-bound's own bounds, and the out-bound becomes the
                    // lower bound of the out-bound's. The upper approximation widens the range the
                    // opposite way. Both come from recursive calls, so nested arguments are
                    // approximated too.
                    val approximationLowerSubstitution = TypeArgument(invariantSubstitution.typeParameter, lowerApproximationUpper, upperApproximationLower)
                    substitutionsToApproximateLower.add(approximationLowerSubstitution)

                    val approximationUpperSubstitution = TypeArgument(invariantSubstitution.typeParameter, lowerApproximationType, upperApproximationUpper)
                    substitutionsToApproximateUpper.add(approximationUpperSubstitution)
                }
            }

            // When an argument's in-bound is not a subtype of its out-bound, the lower bound
            // collapses to Nothing
            val hasRecursiveArguments = substitutionsToApproximateLower.any {
                !TypeEqualityChecker.DEFAULT.isSubtypeOf(it.inProjection, it.outProjection)
            }

            val lowerBound: KotlinType = if (hasRecursiveArguments) DimensUtils.getBuiltIns(type).getNothingType() else substituteTypeArguments(type, substitutionsToApproximateLower)
            val upperBound = substituteTypeArguments(type, substitutionsToApproximateUpper)

            return ApproximationBounds(lowerBound, upperBound)
        }

        @JvmStatic fun checkIndex(index: Int, size: Int) {
            if (index < 0 || index >= size) {
                throw IndexOutOfBoundsException("index: $index, size: $size")
            }
        }

        /**
         * Unlike checkIndex, size itself is valid here, for example index 10 with size 10.
         */
        @JvmStatic fun checkPositionIndex(index: Int, size: Int) {
            if (index < 0 || index > size) {
                throw IndexOutOfBoundsException("index: $index, size: $size")
            }
        }

        /**
         * Bounds are checked before order, so (-1, 3, 10) throws IndexOutOfBoundsException while
         * (5, 3, 10) throws IllegalArgumentException. from == to is an allowed empty range.
         */
        @JvmStatic fun checkRangeIndices(fromIndex: Int, toIndex: Int, size: Int) {
            if (fromIndex < 0 || toIndex > size) {
                throw IndexOutOfBoundsException("fromIndex: $fromIndex, toIndex: $toIndex, size: $size")
            }
            if (fromIndex > toIndex) {
                throw IllegalArgumentException("fromIndex: $fromIndex > toIndex: $toIndex")
            }
        }

        @JvmStatic fun getInternalClassName(klass: ClassDescriptor, typeMappingConfiguration: FieldRendering): String {
            // For example, Inner nested in Outer in package a.b gives "a/b/Outer$Inner", and in
            // the root package the result is just "Outer". A null or special name uses the
            // identifier of SpecialNames.NO_NAME. A container that is neither a package fragment
            // nor a class throws IllegalArgumentException.
            val container = klass.getContainingDeclaration()
            val rawName = klass.getName()
            val name = if (rawName == null || rawName.special) SpecialNames.NO_NAME else rawName
            val baseName = name.getIdentifier()
            if (container is PackageFragmentDescriptor) {
                val fqName = (container as PackageFragmentImpl).fqName
                if (fqName.fqNameUnsafe.isRoot()) {
                    return baseName
                }
                return fqName.fqNameUnsafe.text.replace('.', '/') + "/" + baseName
            }
            val containingClass = container as? ClassDescriptor
                ?: throw IllegalArgumentException("Unexpected container: $container for $klass")
            return getInternalClassName(containingClass, typeMappingConfiguration) + "\$" + baseName
        }

        @JvmStatic fun pushMessageToMap(message: TIMPushMessage): HashMap<String,Any?> {
            val params = HashMap<String, Any?>()
            params["title"] = message.getTitle()
            params["desc"] = message.getDesc()
            params["ext"] = message.getExt()
            params["messageID"] = message.getMessageID()
            return params
        }

        @JvmStatic fun createUnionScope(message: String, types: Collection<*>): MemberScope {
            val all = types.map { (it as KotlinType).getMemberScope() }
            val filtered = ScopeUtils.toSmartList(all)
            // No scopes give EmptyScope, and a single scope is returned as is. Only two or more
            // scopes are chained and then wrapped in IntersectionScope.
            val scope: MemberScope = when (filtered.count) {
                0 -> EmptyScope.INSTANCE
                1 -> filtered.get(0) as MemberScope
                else -> ChainedScope(message, filtered.toArray(arrayOfNulls<MemberScope>(0)) as Array<MemberScope>)
            }
            if (filtered.count <= 1) {
                return scope
            }
            return IntersectionScope(scope)
        }

        @JvmStatic fun readClassMetadata(klass: Class<*>): KotlinClassFile? {
            val visitor = ClassHeaderReader()
            for (annotation in klass.declaredAnnotations) {
                val annotationClass = annotation.annotationClass.java
                val classId = ReflectClassIds.classIdOf(annotationClass)
                // Metadata and serialized-IR annotations are always visited. Another known header
                // annotation sets the kind only when old metadata is not ignored and no kind is
                // set yet, so the first one wins.
                val handler: HeaderAnnotationVisitor? = when (classId.asSingleFqName()) {
                    AnnotationNames.METADATA_ANNOTATION -> HeaderAnnotationVisitor(visitor, 0)
                    AnnotationNames.SERIALIZED_IR_ANNOTATION -> HeaderAnnotationVisitor(visitor, 1)
                    else -> if (ClassHeaderReader.ignoreOldMetadata || visitor.kind != null) {
                        null
                    } else {
                        val kind = ClassHeaderReader.kindsByClassId.get(classId) as HeaderKind?
                        if (kind != null) {
                            visitor.kind = kind
                            HeaderAnnotationVisitor(visitor, 2)
                        } else {
                            null
                        }
                    }
                }
                if (handler != null) {
                    CommonUtils.visitAnnotation(handler, annotation, annotationClass)
                }
            }

            val header: ClassHeader = run {
                val versionArray = visitor.versionArray
                // Without both a kind and a version array there is no header, and null is
                // returned.
                if (visitor.kind == null || versionArray == null) {
                    return@run null
                }
                val metadataVersion = MetadataVersion(versionArray, (visitor.extraInt and 8) != 0)
                if (!metadataVersion.isCompatible(MetadataVersion.INSTANCE)) {
                    // Incompatible metadata is kept aside instead of being read
                    visitor.incompatibleData = visitor.data
                    visitor.data = null
                } else if ((visitor.kind == HeaderKind.CLASS || visitor.kind == HeaderKind.FILE_FACADE || visitor.kind == HeaderKind.MULTIFILE_CLASS_PART)
                    && visitor.data == null) {
                    return@run null
                }
                val serializedIr = visitor.serializedIr
                if (serializedIr != null) {
                    StringArrayDecoder.decode(serializedIr)
                }
                ClassHeader(visitor.kind, metadataVersion, visitor.data, visitor.incompatibleData, visitor.strings, visitor.extraString, visitor.extraInt)
            } ?: return null
            return KotlinClassFile(klass, header)
        }

        @JvmStatic fun dumpTypeDebugInfo(typeConstructor: TypeConstructorLike): String {
            val sb = StringBuilder()
            appendLine("type: $typeConstructor", sb)
            appendLine("hashCode: ${typeConstructor.hashCode()}", sb)
            appendLine("javaClass: ${typeConstructor.javaClass.canonicalName}", sb)
            // Walks the containing declarations outward until null, writing two lines per level.
            var declarationDescriptor: DeclarationDescriptor? = typeConstructor.getDeclarationDescriptor()
            while (declarationDescriptor != null) {
                appendLine("fqName: ${DescriptorPrinter.FQ_NAMES.render(declarationDescriptor)}", sb)
                appendLine("javaClass: ${declarationDescriptor.javaClass.canonicalName}", sb)
                declarationDescriptor = declarationDescriptor.getContainingDeclaration()
            }
            return sb.toString()
        }

        @JvmStatic fun appendLine(line: String, message: StringBuilder) {
            message.append(line)
            message.append('\n')
        }

        /**
         * Arrays are compared by content, object arrays, lists and maps recursively, and doubles
         * and floats with doubleEquals and floatEquals. Two lists holding doubleArrayOf(NaN) are
         * equal here but not under ==. Different container kinds, such as a List and an Array with
         * the same elements, fall through to == and are unequal.
         */
        @JvmStatic fun deepEquals(o1: Any?, o2: Any?): Boolean {
            if (o1 === o2) return true
            if (o1 == null || o2 == null) return false
            if (o1 is ByteArray && o2 is ByteArray) return o1.contentEquals(o2)
            if (o1 is IntArray && o2 is IntArray) return o1.contentEquals(o2)
            if (o1 is LongArray && o2 is LongArray) return o1.contentEquals(o2)
            if (o1 is DoubleArray && o2 is DoubleArray) {
                 if (o1.size != o2.size) return false
                 return o1.indices.all { i -> doubleEquals(o1[i], o2[i]) }
            }
            if (o1 is FloatArray && o2 is FloatArray) {
                 if (o1.size != o2.size) return false
                 return o1.indices.all { i -> floatEquals(o1[i], o2[i]) }
            }
            if (o1 is Array<*> && o2 is Array<*>) {
                if (o1.size != o2.size) return false
                return o1.indices.all { i -> deepEquals(o1[i], o2[i]) }
            }
            if (o1 is List<*> && o2 is List<*>) {
                if (o1.size != o2.size) return false
                val iterator1 = o1.iterator()
                val iterator2 = o2.iterator()
                while (iterator1.hasNext() && iterator2.hasNext()) {
                    if (!deepEquals(iterator1.next(), iterator2.next())) return false
                }
                return true
            }
            if (o1 is Map<*, *> && o2 is Map<*, *>) {
                 if (o1.size != o2.size) return false
                 // Each key is matched by a linear search with deepEquals, so the cost grows with
                 // the square of the map size. The first matching key decides.
                 return o1.all { (key, value) ->
                     val otherEntry = o2.entries.find { (otherKey) -> deepEquals(key, otherKey) }
                     otherEntry != null && deepEquals(value, otherEntry.value)
                 }
            }
            if (o1 is Double && o2 is Double) {
                 return doubleEquals(o1.toDouble(), o2.toDouble())
            }
            if (o1 is Float && o2 is Float) {
                 return floatEquals(o1.toFloat(), o2.toFloat())
            }
            return o1 == o2
        }

        /**
         * This must stay consistent with deepEquals. -0.0 and 0.0 hash alike because the zero
         * check turns both into 0.0, and doubleToLongBits gives every NaN the same bits. Sequences
         * fold from 1 with 31 as the multiplier, while map entries are summed, so entry order does
         * not matter.
         */
        @JvmStatic fun deepHashCode(o1: Any?): Int {
            if (o1 == null) return 0
            if (o1 is ByteArray) return o1.contentHashCode()
            if (o1 is IntArray) return o1.contentHashCode()
            if (o1 is LongArray) return o1.contentHashCode()
            if (o1 is DoubleArray) return o1.fold(1) { acc, d ->
                val longBits = d.takeIf { it != 0.0 }.let { java.lang.Double.doubleToLongBits(it ?: 0.0) }
                31 * acc + (longBits xor (longBits ushr 32)).toInt()
            }
            if (o1 is FloatArray) return o1.fold(1) { acc, f ->
                 val intBits = f.takeIf { it != 0.0f }.let { java.lang.Float.floatToIntBits(it ?: 0.0f) }
                 31 * acc + intBits
            }
            if (o1 is Array<*>) return o1.fold(1) { acc, e -> 31 * acc + deepHashCode(e) }
            if (o1 is List<*>) return o1.fold(1) { acc, e -> 31 * acc + deepHashCode(e) }
            if (o1 is Map<*, *>) {
                 return o1.entries.fold(0) { acc, (key, value) ->
                     acc + (31 * deepHashCode(key) xor deepHashCode(value))
                 }
            }
            if (o1 is Double) return o1.toDouble().takeIf { it != 0.0 }.let { (java.lang.Double.doubleToLongBits(it ?: 0.0).let { bits -> (bits xor (bits ushr 32)).toInt() }) }
            if (o1 is Float) return o1.toFloat().takeIf { it != 0.0f }.let { (java.lang.Float.floatToIntBits(it ?: 0.0f)) }
            return o1.hashCode()
        }

        // Treats 0.0 and -0.0 as equal, and NaN as equal to NaN
        @JvmStatic fun doubleEquals(d1: Double, d2: Double): Boolean {
            return (if (d1 == 0.0) 0.0 else d1) == (if (d2 != 0.0) d2 else 0.0) || d1.isNaN() && d2.isNaN()
        }

        @JvmStatic fun blendColors(fraction: Float, fromColor: Int, toColor: Int): Int {
            // A fraction of 0 or less returns fromColor, and 1 or more returns toColor. Equal
            // colors return early.
            if (fromColor == toColor || fraction <= 0.0f) {
                return fromColor
            }
            if (fraction >= 1.0f) {
                return toColor
            }
            // Interpolate in linear color space, alpha directly
            val fromAlpha = ((fromColor shr 24) and 0xff) / 255.0f
            val fromRed = toLinearComponent(((fromColor shr 16) and 0xff) / 255.0f)
            val fromGreen = toLinearComponent(((fromColor shr 8) and 0xff) / 255.0f)
            val fromBlue = toLinearComponent((fromColor and 0xff) / 255.0f)
            val toRed = toLinearComponent(((toColor shr 16) and 0xff) / 255.0f)

            val alpha = ComposeHelpers.interpolate(((toColor shr 24) and 0xff) / 255.0f, fromAlpha, fraction, fromAlpha)
            val red = ComposeHelpers.interpolate(toRed, fromRed, fraction, fromRed)
            val green = ComposeHelpers.interpolate(toLinearComponent(((toColor shr 8) and 0xff) / 255.0f), fromGreen, fraction, fromGreen)
            val blue = ComposeHelpers.interpolate(toLinearComponent((toColor and 0xff) / 255.0f), fromBlue, fraction, fromBlue)
            val srgbComponent = toSrgbComponent(red) * 255.0f
            val srgbComponent2 = toSrgbComponent(green) * 255.0f
            val srgbComponent3 = toSrgbComponent(blue) * 255.0f
            // The rounded channels are placed back as ARGB at shifts 24, 16, 8 and 0. An alpha
            // with bit 31 set makes the Int negative, which is normal for ARGB.
            return (Math.round(srgbComponent3) shl 0) or
                   (Math.round(alpha * 255.0f) shl 24) or
                   (Math.round(srgbComponent) shl 16) or
                   (Math.round(srgbComponent2) shl 8)
        }

        // Treats 0.0f and -0.0f as equal, and NaN as equal to NaN
        @JvmStatic fun floatEquals(f1: Float, f2: Float): Boolean {
            return (if (f1 == 0.0f) 0.0f else f1) == (if (f2 != 0.0f) f2 else 0.0f) || f1.isNaN() && f2.isNaN()
        }

        @JvmStatic fun findPropertyByName(name: Name?, klass: ClassDescriptor?): ValueParameterDescriptor? {
            if (name == null) {
                // Null arguments are reported with indices 19 and 20, which the message names as
                // name and annotationClass.
                reportNullArgument(19)
                throw NullPointerException()
            }
            if (klass == null) {
                reportNullArgument(20)
                throw NullPointerException()
            }
            val constructors = klass.getConstructors()
            // Only classes with exactly one constructor are searched. The first value parameter of
            // that constructor with the given name is returned.
            if (constructors.size != 1) {
                return null
            }
            for (property in (constructors.iterator().next() as ClassConstructorDescriptor).getValueParameters()) {
                if (property.getName() == name) {
                    return property
                }
            }
            return null
        }

        @JvmStatic fun getDrawableCompat(context: Context, resourceContext: Context, resId: Int, theme: Resources.Theme?): Drawable? {
            try {
                if (appCompatAvailable) {
                     // A non-null theme is applied by wrapping resourceContext; otherwise
                     // resourceContext is used as is.
                     return AppCompatResources.getDrawable(theme?.let{ ContextThemeWrapper(resourceContext, it) } ?: resourceContext, resId)
                }
            }catch (e: NoClassDefFoundError) {
                // Once AppCompat is found missing, the flag stays false for the life of the
                // process, and every later call goes straight to ResourcesCompat.
                appCompatAvailable = false
            }catch (e: IllegalStateException) {
                // An IllegalStateException is rethrown for this app's own resources. For another
                // package's resources the call falls back to ContextCompat.
                if (context.packageName == resourceContext.packageName) {
                    throw e
                }
                return ContextCompat.getDrawable(resourceContext, resId)
            }catch (e: Resources.NotFoundException) {
                // falls back to ResourcesCompat below
            }
            // This is reached when AppCompat is unavailable or the resource was not found. A null
            // theme falls back to resourceContext's theme.
            return ResourcesCompat.getDrawable(resourceContext.resources, resId, theme ?: resourceContext.theme)
        }

        @JvmStatic fun invokeSupplier(lazyValue: LazyValue, property: PropertyRef): Any? {
            return lazyValue.invoke()
        }
    }
}
