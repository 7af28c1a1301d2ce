/*
 * Generates a throwaway attested EC signing key in the Android Keystore and reports on it as an
 * ordered map of plain values. runAttestationProbe drives the flow: it records device details,
 * tries StrongBox and then the default keystore with a fresh random challenge, reads back the
 * certificate chain, checks each signature, and fingerprints the root's public key against the two
 * lookup tables. It then hands the chain to parseAttestationRecord, which walks the attestation
 * extension through d_2.C and TlvElement, with parseTaggedMap and parsePackageNames handling the
 * nested lists. Once the keystore is loaded, the key alias is deleted in a finally block.
 */
package app.attestation

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import com.bumptech.glide.d_2
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.MessageDigest
import java.security.SecureRandom
import java.security.cert.X509Certificate
import java.security.spec.ECGenParameterSpec
import java.text.SimpleDateFormat
import java.util.Arrays
import java.util.Locale
import java.util.concurrent.Executors

// 已知 Google 根证书 SPKI SHA-256 → 根类型
val knownRootKinds = mapOf(
    "feb2ea7551ee316ed4bb443c8293b884dbfdea40b603ee3e4f4a897e4580fbae" to "RSA 根",
    "3ee44512a1af2beb39c889490c60ea3f82e43f5d5a5532f5ab9419f676cd07ec" to "EC 根 Key Attestation CA1",
)
/**
 * Holds digests in the same lowercase hex SPKI form as knownRootKinds; a root counts as
 * software-backed if its digest is listed here or its subject contains the fixed CN checked in
 * runAttestationProbe.
 */
val softwareRootHashes = setOf(
    "d5100c7942ef2e8310dc30ef82729680cf48d690735c3f68179a33c7c370f286", // AOSP 软件根
)

val executor = Executors.newSingleThreadExecutor()
val mainHandler = Handler(Looper.getMainLooper())

fun runAttestationProbe(context: Context): LinkedHashMap<String, Any?> {
    // Insertion order follows the probe steps. On an early return the map holds only what was
    // gathered so far, plus "error".
    val out = linkedMapOf<String, Any?>()
    out["device"] = deviceInfo(context)

    // StrongBox is only tried on API 28 and above; older devices go straight to the default
    // keystore.
    val strongBoxFeature = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P &&
        context.packageManager.hasSystemFeature(PackageManager.FEATURE_STRONGBOX_KEYSTORE)
    out["strongBoxFeature"] = strongBoxFeature

    // 每次请求使用新的一次性挑战值（防重放）。
    val nonce = ByteArray(32).also { SecureRandom().nextBytes(it) }
    // The same alias is reused for the fallback attempt, for reading the chain and for deletion.
    val keyAlias = "attest_probe_${System.currentTimeMillis()}"

    // load(null) must run before the AndroidKeyStore instance can be queried or have entries
    // deleted.
    val keyStore = KeyStore.getInstance("AndroidKeyStore").apply { load(null) }
    try {
        // 1) 优先 StrongBox，不满足则回退到默认安全区
        val triedErrors = mutableListOf<String>()
        // Stays null until a generation attempt succeeds; the default attempt runs only while it
        // is still null.
        var generatedIn: String? = null
        if (strongBoxFeature) {
            runCatching { generateAttestedKey(keyAlias, nonce, useStrongBox = true) }
                .onSuccess { generatedIn = "StrongBox" }
                .onFailure { triedErrors += "StrongBox 失败：${describeError(it)}" }
        }
        if (generatedIn == null) {
            runCatching { generateAttestedKey(keyAlias, nonce, useStrongBox = false) }
                .onSuccess { generatedIn = "默认（非 StrongBox）" }
                .onFailure {
                    triedErrors += "默认生成失败：${describeError(it)}"
                    // onFailure is inline, so this return exits runAttestationProbe, while the
                    // finally block still deletes the alias. In that case only failure texts are
                    // joined, e.g. "StrongBox 失败：…；默认生成失败：…".
                    out["generatedIn"] = triedErrors.joinToString("；")
                    out["error"] = describeError(it)
                    return out
                }
        }
        // The success label comes first, then any earlier failure, e.g. StrongBox throws and the
        // default works, giving "默认（非 StrongBox）；StrongBox 失败：<error>".
        out["generatedIn"] = (listOfNotNull(generatedIn) + triedErrors).joinToString("；")

        // 2) 读取证书链（Leaf → 中间证书 → Root）
        val chain = keyStore.getCertificateChain(keyAlias)?.map { it as X509Certificate }.orEmpty()
        out["chainLength"] = chain.size
        if (chain.isEmpty()) { out["error"] = "证书链为空"; return out }

        out["chain"] = chain.map { certificateInfo(it) }
        // A false result is only recorded; the root fingerprint and extension parsing still run.
        out["chainSignaturesValid"] = verifyChainSignatures(chain)

        // 3) 解析 Root SubjectName 与 SPKI(SHA-256)，对照 Google 已知根
        val root = chain.last()
        // Hashes the DER-encoded public key; each byte becomes two lowercase hex digits, so 32
        // bytes give the 64-character form used as table keys.
        val spkiSha256 = MessageDigest.getInstance("SHA-256")
            .digest(root.publicKey.encoded).joinToString("") { "%02x".format(it) }
        out["rootSubject"] = root.subjectX500Principal.name
        out["rootSpkiSha256"] = spkiSha256
        out["rootIsGoogle"] = knownRootKinds.containsKey(spkiSha256)
        out["rootGoogleKind"] = knownRootKinds[spkiSha256]
        out["rootIsAospSoftware"] =
            spkiSha256 in softwareRootHashes ||
            root.subjectX500Principal.name.contains("CN=Android Keystore Software Attestation Root")

        // 4) 提取并解析 Key Attestation 扩展（OID 1.3.6.1.4.1.11129.2.1.17）
        out["attestation"] = parseAttestationRecord(context.packageName, nonce, chain)
    } finally {
        // Wrapped so a failed delete cannot replace the returned map or an exception already in
        // flight.
        runCatching { keyStore.deleteEntry(keyAlias) }
    }
    return out
}

// 生成带 Key Attestation 的 EC 密钥对；useStrongBox 将关键材料放入安全芯片。
fun generateAttestedKey(alias: String, challenge: ByteArray, useStrongBox: Boolean) {
    // A sign-only P-256 key; the challenge is written into the attestation record, where
    // parseAttestationRecord compares it with the nonce.
    val builder = KeyGenParameterSpec.Builder(alias, KeyProperties.PURPOSE_SIGN)
        .setAlgorithmParameterSpec(ECGenParameterSpec("secp256r1")) // NIST P-256
        .setDigests(KeyProperties.DIGEST_SHA256)
        .setAttestationChallenge(challenge) // 挑战值，用于防重放
    // The API check is repeated because this function can be called on its own.
    if (useStrongBox && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        builder.setIsStrongBoxBacked(true)
    }
    val generator = KeyPairGenerator.getInstance(KeyProperties.KEY_ALGORITHM_EC, "AndroidKeyStore")
    generator.initialize(builder.build())
    // The returned pair is dropped; callers read the result back from the keystore by alias.
    generator.generateKeyPair()
}

// 收集设备身份信息
fun deviceInfo(context: Context): LinkedHashMap<String, Any?> = linkedMapOf<String, Any?>().apply {
    put("brand", Build.BRAND)
    put("manufacturer", Build.MANUFACTURER)
    put("model", Build.MODEL)
    put("device", Build.DEVICE)
    put("androidRelease", Build.VERSION.RELEASE)
    put("sdkInt", Build.VERSION.SDK_INT)
    put("securityPatch", Build.VERSION.SECURITY_PATCH)
    // 通过反射 BuildEx.getOsBrand 判断是否为鸿蒙系统，失败时视为 false。
    put("harmonyOs", runCatching {
        // The Class object passed to invoke is ignored for a static method. A missing class, a
        // missing method or a null result all end as false.
        val buildEx = Class.forName("com.huawei.system.BuildEx")
        buildEx.getMethod("getOsBrand").invoke(buildEx)?.toString()
            .equals("harmony", ignoreCase = true)
    }.getOrDefault(false))
    put("harmonyVersion", getSystemProperty("hw_sc.build.platform.version"))
    // An absent or empty EMUI property becomes null and falls back to the second key.
    put("emuiVersion", getSystemProperty("ro.build.version.emui")
        ?: getSystemProperty("ro.build.version.magic"))
    put("hasGms", isPackageInstalled(context, "com.google.android.gms"))
    put("hasHms", isPackageInstalled(context, "com.huawei.hwid"))
    put("fingerprint", Build.FINGERPRINT)
}

/**
 * getPackageInfo throws for an unknown package, which becomes false.
 */
fun isPackageInstalled(context: Context, pkg: String): Boolean =
    runCatching { context.packageManager.getPackageInfo(pkg, 0); true }.getOrDefault(false)

// 读取系统属性（反射失败或值为空时返回 null）。
fun getSystemProperty(key: String): String? = runCatching {
    val cls = Class.forName("android.os.SystemProperties")
    val get = cls.getMethod("get", String::class.java)
    // Called as a static method with a null receiver; a non-String result becomes null through
    // as?.
    get.invoke(null, key) as? String
}.getOrNull()?.takeIf { it.isNotEmpty() }

fun certificateInfo(cert: X509Certificate): Map<String, String> {
    // Locale.US keeps the digits ASCII; dates are rendered in the device's default time zone.
    val fmt = SimpleDateFormat("yyyy-MM-dd", Locale.US)
    return mapOf(
        "subject" to cert.subjectX500Principal.name,
        "issuer" to cert.issuerX500Principal.name,
        "notBefore" to fmt.format(cert.notBefore),
        "notAfter" to fmt.format(cert.notAfter),
    )
}

// 逐级验签：每张证书应由下一张证书的公钥验签通过，最后一张自签（Root）。
fun verifyChainSignatures(chain: List<X509Certificate>): Boolean = runCatching {
    // For a chain [leaf, intermediate, root]: leaf is checked with the intermediate's key,
    // intermediate with the root's key, and root with its own key.
    chain.forEachIndexed { i, cert ->
        val issuerKey = if (i + 1 < chain.size) chain[i + 1].publicKey else cert.publicKey
        // verify throws on a mismatch, so the first bad link yields false; an empty chain yields
        // true.
        cert.verify(issuerKey)
    }
    true
}.getOrDefault(false)

// 格式化异常：类名: 消息，有 cause 时追加 " ← 类名: 消息"。
fun describeError(e: Throwable): String {
    val cause = e.cause
    // A null message prints as the text null, e.g. "IllegalStateException: null".
    val causeText = cause?.let { " ← ${it.javaClass.simpleName}: ${it.message}" } ?: ""
    return "${e.javaClass.simpleName}: ${e.message}$causeText"
}

// 解析 KeyDescription 扩展：version / securityLevel / challenge / rootOfTrust / osPatchLevel / applicationId
fun parseAttestationRecord(
    expectedPackage: String,
    challenge: ByteArray,
    chain: List<X509Certificate>,
): Map<String, Any?> {
    // Takes the first certificate carrying the extension, which need not be index 0; if none
    // carries it, only found=false is returned.
    val (certIndex, leaf) = chain.withIndex()
        .firstOrNull { it.value.getExtensionValue(ATTESTATION_OID) != null }
        ?: return mapOf("found" to false)

    val out = linkedMapOf<String, Any?>("found" to true, "certIndex" to certIndex)
    // Fields set before a failure stay in the map, e.g. a record too short for seq[7] keeps the
    // version and challenge fields and adds parseError.
    runCatching {
        val octet = d_2.C(leaf.getExtensionValue(ATTESTATION_OID)!!).data
        val key = d_2.C(octet)
        val seq = key.parseElements() // 顶层 SEQUENCE → 子元素
        // KeyDescription ::= SEQUENCE { attestationVersion[0], attestationSecurityLevel[1],
        //   keyMintVersion[2], keyMintSecurityLevel[3], attestationChallenge[4], ... }
        out["attestationVersion"] = seq[0].asLong()
        out["attestationSecurityLevel"] = securityLevelName(seq[1].asLong())
        out["keyMintVersion"] = seq[2].asLong()
        out["keyMintSecurityLevel"] = securityLevelName(seq[3].asLong())
        // Compares the raw bytes of element 4 with the nonce passed in by the caller.
        out["challengeMatched"] = Arrays.equals(seq[4].data, challenge)

        // Positions 6 and 7 follow the KeyDescription order, after uniqueId at position 5.
        val softwareEnforced = parseTaggedMap(seq[6])
        val hardwareEnforced = parseTaggedMap(seq[7])

        // rootOfTrust 可能放在 hardwareEnforced，也可能在 softwareEnforced
        val rootOfTrust = (hardwareEnforced[TAG_ROOT_OF_TRUST]?.let { "hardwareEnforced" to it }
            ?: softwareEnforced[TAG_ROOT_OF_TRUST]?.let { "softwareEnforced" to it })
        out["rootOfTrustIn"] = rootOfTrust?.first
        rootOfTrust?.second?.let { rot ->
            // RootOfTrust ::= SEQUENCE { verifiedBootKey OCTET STRING,
            //   deviceLocked BOOLEAN, verifiedBootState ENUMERATED, ... }
            val rotElems = rot.parseElements()
            // A DER BOOLEAN has one content byte, and any nonzero value reads as true; a missing
            // element or empty content gives null.
            val deviceLocked = rotElems.getOrNull(1)?.data
                ?.takeIf { it.isNotEmpty() }?.get(0)?.let { it.toInt() != 0 }
            val verifiedBootState = rotElems.getOrNull(2)?.asLong()

            out["rootOfTrust"] = mapOf(
                "deviceLocked" to deviceLocked,
                "verifiedBootState" to verifiedBootStateName(verifiedBootState),
            )
        }
        // osPatchLevel：AuthorizationList 标签 706，优先 hardwareEnforced，其次 softwareEnforced
        (hardwareEnforced[TAG_OS_PATCH_LEVEL] ?: softwareEnforced[TAG_OS_PATCH_LEVEL])?.let {
            out["osPatchLevel"] = it.asLong()
        }

        // 证书是否绑定了本应用：softwareEnforced 中的 709 attestationApplicationId。
        softwareEnforced[TAG_ATTESTATION_APPLICATION_ID]?.let { attElem ->
            out["packageName"] = parsePackageNames(attElem).joinToString(", ")
        }
        // Null when no application id was found; otherwise true whenever the joined list contains
        // expectedPackage as a substring, e.g. "app.attestation, other.pkg" with "app.attestation"
        // gives true.
        out["packageMatched"] = (out["packageName"] as? String)?.let {
            it.contains(expectedPackage)
        }
    }.onFailure { out["parseError"] = describeError(it) }

    return out
}

// 解析 applicationId 中的 packageName 列表：先解开外层字节，取首个元素的各子项，每项的首个字段即包名。
fun parsePackageNames(appIdElem: TlvElement): List<String> =
    (d_2.C(appIdElem.data).parseElements().firstOrNull()?.parseElements()).orEmpty().mapNotNull { packageInfo ->
        packageInfo.parseElements().firstOrNull()?.data?.let { String(it, Charsets.UTF_8) }
    }

// 把 AuthorizationList 的上下文标签元素转为 {tag编号 → 内部TlvElement}，按值读取交给 TlvElement.asLong()。
fun parseTaggedMap(authList: TlvElement): Map<Int, TlvElement> =
    authList.parseElements().associate { it.tag to d_2.C(it.data) }

/**
 * Unknown levels keep the raw number, e.g. 5 becomes "未知(5)".
 */
fun securityLevelName(value: Long) = when (value) {
    0L -> "Software"; 1L -> "TrustedEnvironment"; 2L -> "StrongBox"; else -> "未知($value)"
}

/**
 * Takes a nullable value, so a missing boot state prints as "未知(null)".
 */
fun verifiedBootStateName(value: Long?) = when (value) {
    0L -> "Verified"; 1L -> "SelfSigned"; 2L -> "Unverified"; 3L -> "Failed"; else -> "未知($value)"
}

/**
 * The tag constants below are matched against the tag keys produced by parseTaggedMap.
 */
private const val ATTESTATION_OID = "1.3.6.1.4.1.11129.2.1.17"
private const val TAG_ATTESTATION_APPLICATION_ID = 709
private const val TAG_ROOT_OF_TRUST = 704
private const val TAG_OS_PATCH_LEVEL = 706
