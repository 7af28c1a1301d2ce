/*
 * Static helpers for several unrelated jobs: byte shifting and XOR feeding an AES key derivation
 * and a CBC decryption, image type and orientation detection by trying header parsers in order,
 * class id building and class descriptor lookup by class id, Firebase auth exception mapping into
 * x values, field DTO conversion, and file and stream cleanup. deriveAesKey calls shiftBytes and
 * xorBytes. The two stream parsing methods share a mark, try, reset loop. findClassOrNotFound goes
 * through findClassDescriptor to findClassifierDescriptor. toFlutterAuthError returns fixed
 * replies from its private helpers. No state is kept between calls except the maps the
 * multi-factor branch writes into.
 */
package app.util

import android.content.SharedPreferences
import android.text.TextUtils
import androidx.compose.runtime.Composable
import app.bridge.NotFoundClasses
import com.bumptech.glide.load.ImageHeaderParser.ImageType
import com.google.firebase.FirebaseApiNotAvailableException
import com.google.firebase.FirebaseNetworkException
import com.google.firebase.FirebaseTooManyRequestsException
import com.google.firebase.auth.FirebaseAuthException
import com.google.firebase.auth.FirebaseAuthMultiFactorException
import com.google.firebase.auth.FirebaseAuthUserCollisionException
import com.google.firebase.auth.FirebaseAuthWeakPasswordException
import com.squareup.kotlinpoet.ParameterizedTypeName
import ee.DescriptorVisibilities
import ee.DescriptorVisibility
import io.flutter.plugins.firebase.auth.l0
import io.flutter.plugins.firebase.auth.n
import io.flutter.plugins.firebase.auth.x
import io.flutter.plugins.firebase.auth.z0_2
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.Modifier
import java.lang.reflect.ParameterizedType
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.Key
import java.security.NoSuchAlgorithmException
import java.security.spec.InvalidKeySpecException
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.Locale
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.SecretKeySpec
import k1.HeaderParser
import kotlin.text.Regex
import md.EntryHolder
import ng.Decoder
import ng.Encoder
import nj.LanguageTag
import oj.LogLevel
import oj.Logger
import pg.JsonDecoder
import conversation.rest.model.FieldDto
import rd.ClassDescriptor
import rd.ClassIdMappers
import rd.ClassifierDescriptor
import rd.ModuleDescriptor
import rd.OuterClassIds
import rd.Visibility
import rd.VisibilityConverter
import t1.MarkableInputStream
import tc.ResultCallback
import app.serialization.Field
import app.serialization.FieldOption
import app.serialization.FieldType
import app.serialization.SelectField
import app.serialization.TextField
import app.serialization.ValueField
import ud.ModulePackageView
import ue.ClassId
import ue.FqName
import ue.Name
import ue.StandardPackages
import w5.ByteCodec
import w5.KeyParams
import we.ModuleCapabilities
import core.base.ReflectAnnotation
import core.base.ReflectClassIds
import sequences.SequenceOps
import sequences.Sequences
import yg.FilePath
import yg.FileStore
import zd.LookupLocation

/**
 * The class has no instance members; all behaviour sits in the companion, so callers never need an
 * instance.
 */
abstract class AppUtils : UtilityContract {

    companion object {

        @JvmStatic
        fun toWrappedAnnotations(annotations: Array<Annotation>): ArrayList<ReflectAnnotation> {
            // The list is sized to the array length up front, and each annotation is wrapped in
            // array order.
            val list = ArrayList<ReflectAnnotation>(annotations.size)
            for (ann in annotations) list.add(ReflectAnnotation(ann))
            return list
        }

        @JvmStatic
        fun countEntries(f: EntryHolder): Int {
            return f.entries().size
        }

        // Bit 1 of the mask selects the default offset, bit 2 selects the default flag (false).
        @JvmStatic
        fun invokeWithDefaults(
            target: zendesk.conversationkit.android.c_2,
            offset: Int,
            callback: ResultCallback,
            mask: Int
        ): Any? {
            // Worked example: mask 0 passes offset through with flag true; mask 2 keeps offset but
            // passes false; mask 3 passes 0 and false.
            return target.q(if ((mask and 1) != 0) 0 else offset, (mask and 2) == 0, callback)
        }

        @JvmStatic
        fun shiftBytes(arr: ByteArray, shift: Int) {
            for (i in arr.indices) {
                // Shifts each byte in place, with negative shift meaning a left shift by -shift.
                // The byte is sign-extended first, so the right shift is arithmetic. For 0x81
                // (-127), shift 4 gives -8 (0xF8), while shift -4 gives 0xFFFFF810, truncated to
                // 0x10.
                arr[i] = if (shift < 0) (arr[i].toInt() shl -shift).toByte()
                else (arr[i].toInt() shr shift).toByte()
            }
        }

        @JvmStatic
        fun extractFiveBits(backref: Int, bax: Int): Int {
            // Takes the 5-bit field starting at bit bax; for backref 416 (13 * 32) and bax 5 the
            // result is 13.
            return (backref shr bax) and 0x1f
        }

        /**
         * Only the code and message are fixed here; the third argument is always null.
         */
        @JvmStatic
        fun invalidCredentialError(): x = x(
            "INVALID_CREDENTIAL",
            "The supplied auth credential is malformed, has expired or is not currently supported.",
            null
        )

        @JvmStatic
        fun noCurrentUserError(): x = x("NO_CURRENT_USER", "No user currently signed in.", null)

        @JvmStatic
        fun closeQuietly(closeable: java.io.Closeable?) {
            // A null closeable is a no-op; only IOException from close is swallowed, so other
            // exceptions still propagate.
            if (closeable == null) return
            try {
                closeable.close()
            } catch (_: IOException) {
                // Errors while closing are ignored.
            }
        }

        @JvmStatic
        fun xorBytes(left: ByteArray, right: ByteArray): ByteArray {
            // Unequal lengths throw IllegalArgumentException. For example, [0x0F] xor [0xFF] gives
            // [0xF0].
            require(left.size == right.size) { "left and right must be the same length." }
            return ByteArray(left.size) { i -> (left[i].toInt() xor right[i].toInt()).toByte() }
        }

        @Throws(
            InvalidAlgorithmParameterException::class,
            InvalidKeyException::class,
            NoSuchAlgorithmException::class,
            BadPaddingException::class,
            IllegalBlockSizeException::class,
            NoSuchPaddingException::class
        )
        @JvmStatic
        fun decryptAes(key: SecretKeySpec?, cipherText: ByteArray): ByteArray {
            // Only the key is checked here; a cipherText that is too short fails later inside
            // copyOfRange or doFinal.
            if (key == null) throw NullPointerException("key or cipherText must not be null.")

            // The 16-byte IV follows the first byte; the encrypted data follows the IV.
            val iv = java.util.Arrays.copyOfRange(cipherText, 1, 17)

            // CBC with PKCS5 padding, so doFinal strips the padding and the plaintext is shorter
            // than the encrypted part.
            val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
            cipher.init(Cipher.DECRYPT_MODE, key, IvParameterSpec(iv))

            // The encrypted part starts at offset 17 and runs to the end; a 49-byte input decrypts
            // its last 32 bytes, and the first byte is never read.
            return cipher.doFinal(
                cipherText,
                iv.size + 1,
                cipherText.size - iv.size - 1
            )
        }

        @Throws(NoSuchAlgorithmException::class, InvalidKeySpecException::class)
        @JvmStatic
        fun deriveAesKey(params: KeyParams): SecretKeySpec {
            val algorithm = params.algorithm
            val iterations = params.iterations
            val keyLength = params.keyLength
            val salt = params.salt
            val partOne = params.partOne
            val partTwo = params.partTwo
            val partThree = params.partThree
            // All three parts must be non-empty and each exactly keyLength * 2 characters long;
            // salt and algorithm must be non-empty; zero iterations still passes this check.
            if (TextUtils.isEmpty(partOne) || TextUtils.isEmpty(partTwo) || TextUtils.isEmpty(partThree)
                || TextUtils.isEmpty(salt)
                || partOne!!.length != partTwo!!.length || partTwo.length != partThree!!.length
                || partThree.length != keyLength * 2 || iterations < 0
                || TextUtils.isEmpty(algorithm)
            ) {
                throw IllegalArgumentException("invalid data for generating the key.")
            }
            // Decoded parts must still be equal in length, otherwise xorBytes throws
            // IllegalArgumentException.
            val partOneBytes = ByteCodec.decode(partOne)
            val partTwoBytes = ByteCodec.decode(partTwo)
            val partThreeBytes = ByteCodec.decode(partThree)
            // The order is fixed: shift partOne left by 4, XOR with partTwo, then shift the mix
            // right by 6. Reordering these steps yields a different password and therefore a
            // different key.
            shiftBytes(partOneBytes, -4)
            val mixed = xorBytes(partOneBytes, partTwoBytes)
            shiftBytes(mixed, 6)
            // The final XOR with partThree is encoded back to a string, because PBEKeySpec takes
            // the password as chars.
            val password = ByteCodec.encode(xorBytes(mixed, partThreeBytes))
            // The key length is given in bits: keyLength 32 means 64-character parts and a 256-bit
            // derived key.
            val key: Key = SecretKeyFactory.getInstance(algorithm)
                .generateSecret(PBEKeySpec(password.toCharArray(), ByteCodec.decode(salt), iterations, keyLength * 8))
            // Only the raw derived bytes are kept and relabelled as an AES key, whatever the PBE
            // algorithm's own key type was.
            return SecretKeySpec(key.encoded, "AES")
        }

        @Throws(IllegalArgumentException::class)
        @JvmStatic
        fun checkHyphenAt(index: Int, value: String) {
            // An index outside the string throws StringIndexOutOfBoundsException before the
            // require check runs.
            require(value[index] == '-') { "Expected '-' (hyphen) at index $index, but was '${value[index]}'" }
        }

        @Throws(IllegalArgumentException::class)
        @JvmStatic
        fun checkWindowParams(size: Int, step: Int) {
            // When size equals step only one value is reported: (0, 0) gives "size 0 must be
            // greater than zero.", while (3, 0) gives the message naming both values.
            require(size > 0 && step > 0) {
                if (size == step) "size $size must be greater than zero." else "Both size $size and step $step must be greater than zero."
            }
        }

        @JvmStatic
        fun invertMap(map: LinkedHashMap<Any, Any>): LinkedHashMap<Any, Any> {
            // The result iterates in the source's insertion order; with duplicate values the later
            // key wins, so {a=1, b=1} becomes {1=b}.
            val result = LinkedHashMap<Any, Any>()
            for (entry in map) {
                result[entry.value] = entry.key
            }
            return result
        }

        @Throws(IOException::class)
        @JvmStatic
        fun parseImageType(
            handlers: List<Any>,
            stream: java.io.InputStream?,
            pool: io.flutter.plugin.platform.c_2
        ): ImageType {
            // A null stream returns UNKNOWN without consulting any parser.
            if (stream == null) return ImageType.UNKNOWN
            var input: InputStream = stream
            // The wrapper adds mark/reset support so every parser can start from the same
            // position; the pool is handed to it.
            if (!input.markSupported()) {
                input = MarkableInputStream(input, pool)
            }
            // Allow each parser to read up to 5 MB before the stream is reset.
            input.mark(5242880)
            // Parsers are tried in list order and the first non-UNKNOWN answer wins. Each element
            // must be a HeaderParser or a ClassCastException is thrown.
            for (i in handlers.indices) {
                val parser = handlers[i] as HeaderParser
                val type = try {
                    parser.getType(input)
                } finally {
                    // Reset sits in finally, so the stream is rewound even when a parser throws
                    // and the exception propagates.
                    input.reset()
                }
                if (type != ImageType.UNKNOWN) return type
            }
            return ImageType.UNKNOWN
        }

        @Throws(IOException::class)
        @JvmStatic
        fun parseImageTypeFromBuffer(handlers: List<Any>, buffer: java.nio.ByteBuffer?): ImageType {
            // The same buffer object goes to every parser in turn, with no repositioning between
            // parsers here.
            if (buffer == null) return ImageType.UNKNOWN
            for (i in handlers.indices) {
                val type = (handlers[i] as HeaderParser).getTypeFromBuffer(buffer)
                if (type != ImageType.UNKNOWN) return type
            }
            return ImageType.UNKNOWN
        }

        @JvmStatic
        fun annotationClassId(name: String): ClassId {
            val identifier = Name.identifier(name)
            return ClassId(StandardPackages.annotationPackage, identifier)
        }

        @JvmStatic
        fun classIdOfName(name: String): ClassId {
            val identifier = Name.identifier(name)
            return ClassId(StandardPackages.basePackage, identifier)
        }

        @JvmStatic
        fun collectionsClassId(name: String): ClassId {
            val identifier = Name.identifier(name)
            return ClassId(StandardPackages.collectionsPackage, identifier)
        }

        @JvmStatic
        fun nameClassId(name: Name): ClassId {
            val suffixClassId = StandardPackages.suffixClassId
            // Appends the short name of suffixClassId to the given name and keeps that class's
            // package, so "Foo" with suffix name "Bar" gives Foo + Bar = "FooBar".
            val identifier = Name.identifier(name.asString() + suffixClassId.shortClassName().asString())
            return ClassId(suffixClassId.packageFqName, identifier)
        }

        @JvmStatic
        fun sourceClassId(classId: ClassId): ClassId {
            // Only the short name of the input is used, with its package dropped: a class id named
            // "Int" gives "UInt" in the base package.
            val identifier = Name.identifier("U" + classId.shortClassName().asString())
            return ClassId(StandardPackages.basePackage, identifier)
        }

        @JvmStatic
        fun classIdInMain(name: String): ClassId {
            val identifier = Name.identifier(name)
            return ClassId(StandardPackages.mainPackage, identifier)
        }

        // Builds the class id only for the checks its constructor makes; the result is not used.
        @JvmStatic
        fun checkTopLevelName(name: String) {
            ClassId(StandardPackages.rangesPackage, Name.identifier(name))
        }

        @JvmStatic
        fun requireJsonEncoder(encoder: Encoder) {
            // The cast only checks the runtime type; any other encoder fails with
            // IllegalStateException naming its actual class.
            if ((encoder as? kotlinx.serialization.json.internal.a0_2) == null) {
                throw IllegalStateException(
                    "This serializer can be used only with Json format.Expected Encoder to be JsonEncoder, got ${encoder::class}"
                )
            }
        }

        @JvmStatic
        fun asJsonDecoder(decoder: Decoder): JsonDecoder {
            // Returns the same decoder object cast to JsonDecoder, or throws when it is another
            // format.
            return decoder as? JsonDecoder
                ?: throw IllegalStateException(
                    "This serializer can be used only with Json format.Expected Decoder to be JsonDecoder, got ${decoder::class}"
                )
        }

        @JvmStatic
        fun toLocaleTag(locale: String): LanguageTag {
            // The two Chinese script tags are mapped to region tags before matching; every other
            // input is just lowercased.
            val lower = when (locale) {
                "zh-Hans" -> "zh-cn"
                "zh-Hant" -> "zh-tw"
                else -> locale.lowercase()
            }
            // The whole string must match: "en-US" becomes "en-us" and passes, but "sr-Latn-RS"
            // fails because "latn" has four characters.
            val bcp47 = Regex("[a-z]{2,3}(-[a-z0-9]{2,3})?")
            if (lower.matches(bcp47)) return LanguageTag(lower)
            val logLevel = Logger.minimumLevel
            val verbose = LogLevel.VERBOSE
            // Any non-matching input falls back to Locale.US's tag lowercased, "en-us".
            return LanguageTag(Locale.US.toLanguageTag().lowercase())
        }

        @JvmStatic
        fun toVisibility(visibility: Visibility): DescriptorVisibility {
            // The table lookup comes first; the converter runs only when the table has no entry
            // for this visibility.
            return DescriptorVisibilities.byVisibility[visibility] as DescriptorVisibility?
                ?: VisibilityConverter.convert(visibility)
        }

        @JvmStatic
        fun toField(dto: FieldDto): Field? {
            val placeholder = dto.placeholder
            // The DTO's type string is matched against each FieldType value; an unmatched or null
            // type gives null. Missing numbers default to min 1, max 128 and select size 1, and
            // missing strings or lists become empty.
            return when (FieldType.values().firstOrNull { it.value == dto.type }) {
                FieldType.TEXT -> TextField(
                    dto.id,
                    dto.name,
                    dto.label,
                    placeholder ?: "",
                    dto.minSize ?: 1,
                    dto.maxSize ?: 128,
                    dto.text ?: ""
                )
                FieldType.VALUE -> ValueField(
                    dto.id,
                    dto.name,
                    dto.label,
                    placeholder ?: "",
                    dto.value ?: ""
                )
                FieldType.SELECT -> SelectField(
                    dto.id,
                    dto.name,
                    dto.label,
                    placeholder ?: "",
                    (dto.options ?: emptyList()).map { FieldOption(it.name, it.label) },
                    dto.selectSize ?: 1,
                    (dto.selected ?: emptyList()).map { FieldOption(it.name, it.label) }
                )
                else -> null
            }
        }

        @JvmStatic
        fun toFlutterAuthError(ex: Exception?): x {
            var code = "UNKNOWN"
            // A null exception yields code UNKNOWN with null message and data, unlike other paths,
            // which send a non-null map.
            if (ex == null) return x("UNKNOWN", null, null)

            var message: String? = ex.message

            var additionalData = HashMap<String, Any>()

            // Branches are checked in order and each matching one returns. The network, API and
            // rate-limit checks look at the exception and its direct cause only, one level deep.
            when {
                // Multi-factor authentication

                ex is FirebaseAuthMultiFactorException -> {
                    val multiFactorData = HashMap<String, Any>()
                    val resolver = ex.resolver
                    val hints = resolver.hints
                    val session = resolver.session
                    // Session and resolver are put under new random ids, and those same ids are
                    // sent back in multiFactorSessionId and multiFactorResolverId.
                    val sessionId = java.util.UUID.randomUUID().toString()
                    n.b.put(sessionId, session)
                    val resolverId = java.util.UUID.randomUUID().toString()
                    n.c.put(resolverId, resolver)

                    val dartHints = z0_2.d(hints).map { hint ->
                        (hint as l0).b()
                    }

                    multiFactorData["appName"] = ex.resolver.firebaseAuth.app.name
                    multiFactorData["multiFactorHints"] = dartHints
                    multiFactorData["multiFactorSessionId"] = sessionId
                    multiFactorData["multiFactorResolverId"] = resolverId

                    // This branch uses the exception's own errorCode and localized message instead
                    // of the generic code path below.
                    return x(ex.errorCode, ex.localizedMessage, multiFactorData)
                }

                // Network issues

                ex is FirebaseNetworkException -> {
                    return networkError()
                }
                ex.cause != null && ex.cause is FirebaseNetworkException -> {
                    return networkError()
                }
                ex is FirebaseApiNotAvailableException -> {
                    return apiNotAvailableError()
                }

                ex.cause != null && ex.cause is FirebaseApiNotAvailableException -> {
                    return apiNotAvailableError()
                }
                ex is FirebaseTooManyRequestsException -> {
                    return tooManyRequestsError()
                }
                ex.cause != null && ex.cause is FirebaseTooManyRequestsException -> {
                    return tooManyRequestsError()
                }
                // Matched by message prefix, so wrapped exceptions with the same text map to the
                // same fixed code.
                ex.message?.startsWith("Cannot create PhoneAuthCredential without either verificationProof") == true -> {
                    return x(
                        "invalid-verification-code",
                        "The verification ID used to create the phone auth credential is invalid.",
                        null
                    )
                }
                // Uses contains rather than startsWith, so the phrase may appear anywhere in the
                // message.
                message?.contains("User has already been linked to the given provider.") == true -> {
                    return x(
                        "PROVIDER_ALREADY_LINKED",
                        "User has already been linked to the given provider.",
                        null
                    )
                }
                else -> {

                }
            }

            // Reached only when no branch above returned: code stays UNKNOWN unless the exception
            // is a FirebaseAuthException.
            if (ex is FirebaseAuthException) {
                code = ex.errorCode
            }

            // For weak passwords the reason replaces the exception message.
            if (ex is FirebaseAuthWeakPasswordException) {
                message = ex.reason
            }

            if (ex is FirebaseAuthUserCollisionException) {
                val emailValue = ex.email
                if (emailValue != null) additionalData["email"] = emailValue
                val updatedCredential = ex.updatedCredential
                // Email and updated credential are added only when present, so the map can be sent
                // empty.
                if (updatedCredential != null) additionalData["authCredential"] = z0_2.e(updatedCredential)
            }

            return x(code, message, additionalData)
        }

        /**
         * Shared by both the direct and the cause branches so both give identical code and text.
         */
        private fun networkError(): x = x(
            "network-request-failed",
            "A network error (such as timeout, interrupted connection or unreachable host) has occurred.",
            null
        )

        private fun apiNotAvailableError(): x =
            x("api-not-available", "The requested API is not available.", null)

        private fun tooManyRequestsError(): x = x(
            "too-many-requests",
            "We have blocked all requests from this device due to unusual activity. Try again later.",
            null
        )

        @Throws(IOException::class)
        @JvmStatic
        fun getOrientationFromStream(
            handlers: List<Any>,
            stream: InputStream?,
            pool: io.flutter.plugin.platform.c_2
        ): Int {
            // -1 is returned both for a null stream and when no parser reports an orientation.
            if (stream == null) return -1
            var input: InputStream = stream
            if (!input.markSupported()) {
                input = MarkableInputStream(input, pool)
            }
            // Allow each parser to read up to 5 MB before the stream is reset.
            input.mark(5242880)
            for (i in handlers.indices) {
                val parser = handlers[i] as HeaderParser
                val orientation = try {
                    // Same mark/reset pattern as parseImageType; the pool is also passed to each
                    // parser.
                    parser.getOrientation(input, pool)
                } finally {
                    input.reset()
                }
                if (orientation != -1) return orientation
            }
            return -1
        }

        /**
         * Finds the annotation whose class has the given fully qualified name.
         */
        @JvmStatic
        fun findAnnotation(annotations: Array<Annotation>, fqName: FqName): ReflectAnnotation? {
            for (ann in annotations) {
                val annotationClass = com.bumptech.glide.f_2.n(com.bumptech.glide.f_2.m(ann))
                // Annotations are compared by fully qualified name of their class id, and the
                // first match in array order is wrapped and returned.
                if (ReflectClassIds.classIdOf(annotationClass).asSingleFqName() == fqName) {
                    return ReflectAnnotation(ann)
                }
            }
            return null
        }

        @JvmStatic
        fun toKotlinPoetType(javaType: ParameterizedType, nameMap: LinkedHashMap<Any, Any>): ParameterizedTypeName {
            val raw = com.bumptech.glide.f_2.l(javaType.rawType as Class<*>)
            // The owner is kept only for a parameterized owner of a non-static (inner) class;
            // static nested classes get a null owner.
            val ownerType = if (javaType.ownerType is ParameterizedType
                && !Modifier.isStatic((javaType.rawType as Class<*>).modifiers)
            ) {
                javaType.ownerType as ParameterizedType
            } else {
                null
            }
            val typeArguments = javaType.actualTypeArguments.map { com.squareup.kotlinpoet.k_2.a(it, nameMap) }
            if (ownerType != null) {
                // Recursion converts the owner chain first, so Outer<A>.Inner<B> builds Outer<A>
                // and then Inner<B> under it.
                val enclosing = toKotlinPoetType(ownerType, nameMap)
                val simpleName = raw.e()
                return ParameterizedTypeName(enclosing, enclosing.h.f(simpleName), typeArguments)
            }
            return ParameterizedTypeName(null, raw, typeArguments)
        }

        // Writes bytes (7 - start) down to (8 - p) of the value as two hex characters each.
        @JvmStatic
        fun writeLongBytes(dst: ByteArray, value: Long, dOff: Int, start: Int, p: Int) {
            var o = dOff
            var v = value
            // k counts bytes from most significant: start 0, p 8 writes all 8 bytes as 16 chars;
            // start 4, p 8 writes the low 4 bytes as 8 chars. dst needs two bytes per k from dOff.
            for (k in (7 - start) downTo (8 - p)) {
                val shift = k * 8
                // b is always 0..255, so it indexes the lookup table directly.
                var b = ((v shr shift) and 0xFFL).toInt()
                val hex = kotlin.text.d_2.a[b]
                // Each table entry holds two output bytes; the one in bits 8 to 15 is written
                // first.
                dst[o++] = (hex shr 8).toByte()
                dst[o++] = hex.toByte()
            }
        }

        @JvmStatic
        fun findClassDescriptor(module: ModuleDescriptor, classId: ClassId): ClassDescriptor? {
            val classifier = findClassifierDescriptor(module, classId)
            // A classifier that is not a ClassDescriptor gives null.
            return classifier as? ClassDescriptor
        }

        @JvmStatic
        fun findClassifierDescriptor(module: ModuleDescriptor, classId: ClassId): ClassifierDescriptor? {
            // A module that carries this capability is not supported here.
            if (module.getCapability(ModuleCapabilities.resolutionAnchorKey) != null) {
                throw ClassCastException()
            }
            // The package view must be a ModulePackageView, otherwise the cast throws
            // ClassCastException.
            val packageView = module.getPackage(classId.packageFqName)
            val segments = classId.relativeClassName.unsafeName.pathSegments()
            var result: ClassifierDescriptor = (packageView as ModulePackageView).memberScope
                .findClassifier(segments.first(), LookupLocation.FROM_DESERIALIZATION)
                ?: return null
            // Nested names are resolved one segment at a time: for Outer.Inner, Outer comes from
            // the package scope and Inner from Outer's inner-class scope. Any missing level gives
            // null.
            for (name in segments.subList(1, segments.size)) {
                if (result !is ClassDescriptor) {
                    return null
                }
                result = result.innerClassesScope().findClassifier(name, LookupLocation.FROM_DESERIALIZATION)
                    as? ClassDescriptor
                    ?: return null
            }
            return result
        }

        @JvmStatic
        fun findClassOrNotFound(
            module: ModuleDescriptor,
            classId: ClassId,
            notFoundClasses: NotFoundClasses
        ): ClassDescriptor {
            val existing = findClassDescriptor(module, classId)
            if (existing != null) {
                return existing
            }
            // On a miss, a class is requested from notFoundClasses using a list built by walking
            // from classId through OuterClassIds.NEXT and mapping each step with
            // ClassIdMappers.PARAMETER_COUNT.
            return notFoundClasses.getOrCreateClass(
                classId,
                SequenceOps.toList(
                    SequenceOps.map(Sequences.generate(classId, OuterClassIds.NEXT), ClassIdMappers.PARAMETER_COUNT)
                )
            )
        }

        // Deletes everything below the path, rethrowing the first failure after all children were tried.
        @JvmStatic
        fun deleteRecursively(path: FilePath, fileSystem: FileStore) {
            // A missing path counts as already deleted and returns without error.
            val children = try {
                fileSystem.list(path)
            } catch (e: FileNotFoundException) {
                return
            }
            var firstError: IOException? = null
            for (child in children) {
                try {
                    // Subdirectories are emptied first so that deleting the child can succeed; the
                    // given path itself is never deleted.
                    if (fileSystem.metadata(child).isDirectory) {
                        deleteRecursively(child, fileSystem)
                    }
                    fileSystem.delete(child)
                } catch (e: IOException) {
                    // Later errors are dropped, but the loop continues so every remaining child is
                    // still attempted.
                    if (firstError == null) {
                        firstError = e
                    }
                }
            }
            if (firstError != null) {
                throw firstError
            }
        }

        @JvmStatic
        fun closeWithSuppressed(closeable: java.io.Closeable?, primaryException: Throwable?) {
            if (closeable == null) return
            // With no primary exception, failures from close propagate. With one, the close
            // failure is attached as suppressed and nothing is rethrown here.
            if (primaryException == null) {
                closeable.close()
                return
            }
            try {
                closeable.close()
            } catch (e: Throwable) {
                primaryException.addSuppressed(e)
            }
        }
    }
}
