// Stand-in for the device's key store: the JCA provider "AndroidKeyStore" that the platform installs
// (keys kept by the system's keystore service), which Robolectric does not offer. Software P-256
// keys held in memory; a key store over them and a key pair generator that takes the
// KeyGenParameterSpec the app builds. Given an attestation challenge, the key's certificate is
// signed by a software attestation root and carries the attestation extension (KeyDescription)
// built from that challenge, with only the fields that the app's KeyAttestation.kt reads; without
// one, it is self-signed. Security level Software; the user authentication a spec asks for is not
// enforced (the app signs only after its own biometric prompt).
package keystore

import android.app.ActivityThread
import android.os.Build
import android.security.keystore.KeyGenParameterSpec
import org.bouncycastle.asn1.ASN1Boolean
import org.bouncycastle.asn1.ASN1Encodable
import org.bouncycastle.asn1.ASN1Enumerated
import org.bouncycastle.asn1.ASN1Integer
import org.bouncycastle.asn1.ASN1ObjectIdentifier
import org.bouncycastle.asn1.DERBitString
import org.bouncycastle.asn1.DEROctetString
import org.bouncycastle.asn1.DERSequence
import org.bouncycastle.asn1.DERSet
import org.bouncycastle.asn1.DERTaggedObject
import org.bouncycastle.asn1.x500.X500Name
import org.bouncycastle.asn1.x509.AlgorithmIdentifier
import org.bouncycastle.asn1.x509.Extension
import org.bouncycastle.asn1.x509.Extensions
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo
import org.bouncycastle.asn1.x509.Time
import org.bouncycastle.asn1.x509.V3TBSCertificateGenerator
import org.bouncycastle.asn1.x9.X9ObjectIdentifiers
import java.io.InputStream
import java.io.OutputStream
import java.math.BigInteger
import java.security.InvalidAlgorithmParameterException
import java.security.Key
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.KeyPairGeneratorSpi
import java.security.KeyStoreException
import java.security.KeyStoreSpi
import java.security.PrivateKey
import java.security.Provider
import java.security.PublicKey
import java.security.SecureRandom
import java.security.Security
import java.security.Signature
import java.security.cert.Certificate
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import java.security.spec.AlgorithmParameterSpec
import java.security.spec.ECGenParameterSpec
import java.util.Collections
import java.util.Date
import java.util.Enumeration
import java.util.concurrent.ConcurrentHashMap

class AndroidKeyStore : Provider(NAME, "1.0", "software stand-in for the device key store") {
    init {
        putService(service("KeyStore", NAME) { Store() })
        putService(service("KeyPairGenerator", "EC") { Generator() })
    }

    private fun service(type: String, algorithm: String, create: () -> Any) =
        object : Service(this, type, algorithm, create.javaClass.name, null, null) {
            override fun newInstance(constructorParameter: Any?) = create()
        }

    private class Entry(val key: PrivateKey, val chain: Array<Certificate>, val created: Date)

    private class Store : KeyStoreSpi() {
        override fun engineGetKey(alias: String, password: CharArray?): Key? = entries[alias]?.key
        override fun engineGetCertificateChain(alias: String): Array<Certificate>? = entries[alias]?.chain?.clone()
        override fun engineGetCertificate(alias: String): Certificate? = entries[alias]?.chain?.first()
        override fun engineGetCreationDate(alias: String): Date? = entries[alias]?.created
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<Certificate>?) =
            throw KeyStoreException("keys are generated inside the key store")
        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<Certificate>?) =
            throw KeyStoreException("keys are generated inside the key store")
        override fun engineSetCertificateEntry(alias: String, cert: Certificate) =
            throw KeyStoreException("keys are generated inside the key store")
        override fun engineDeleteEntry(alias: String) { entries.remove(alias) }
        override fun engineAliases(): Enumeration<String> = Collections.enumeration(entries.keys.toList())
        override fun engineContainsAlias(alias: String) = entries.containsKey(alias)
        override fun engineSize() = entries.size
        override fun engineIsKeyEntry(alias: String) = entries.containsKey(alias)
        override fun engineIsCertificateEntry(alias: String) = false
        override fun engineGetCertificateAlias(cert: Certificate): String? =
            entries.entries.firstOrNull { it.value.chain.first() == cert }?.key
        override fun engineStore(stream: OutputStream?, password: CharArray?) =
            throw UnsupportedOperationException("the device key store is not exported")
        override fun engineLoad(stream: InputStream?, password: CharArray?) {}
    }

    private class Generator : KeyPairGeneratorSpi() {
        private var spec: KeyGenParameterSpec? = null

        override fun initialize(keysize: Int, random: SecureRandom?) =
            throw InvalidAlgorithmParameterException("AndroidKeyStore takes a KeyGenParameterSpec")

        override fun initialize(params: AlgorithmParameterSpec?, random: SecureRandom?) {
            spec = params as? KeyGenParameterSpec ?: throw InvalidAlgorithmParameterException("not a KeyGenParameterSpec: $params")
        }

        override fun generateKeyPair(): KeyPair {
            val spec = spec ?: throw IllegalStateException("not initialized")
            val pair = KeyPairGenerator.getInstance("EC")
                .apply { initialize(spec.algorithmParameterSpec ?: ECGenParameterSpec("secp256r1")) }.generateKeyPair()
            val subject = X500Name.getInstance(spec.certificateSubject.encoded)
            val challenge = spec.attestationChallenge
            val chain: Array<Certificate> = if (challenge == null) {
                arrayOf(certificate(spec.certificateSerialNumber, subject, subject, spec.certificateNotBefore, spec.certificateNotAfter, pair.public, pair.private, null))
            } else {
                arrayOf(
                    certificate(spec.certificateSerialNumber, subject, ROOT_NAME, spec.certificateNotBefore, spec.certificateNotAfter, pair.public, root.private, keyDescription(challenge)),
                    rootCertificate,
                )
            }
            entries[spec.keystoreAlias] = Entry(pair.private, chain, Date())
            return pair
        }
    }

    companion object {
        const val NAME = "AndroidKeyStore"
        private val ATTESTATION = ASN1ObjectIdentifier("1.3.6.1.4.1.11129.2.1.17")
        private val ECDSA_SHA256 = AlgorithmIdentifier(X9ObjectIdentifiers.ecdsa_with_SHA256)
        private val ROOT_NAME = X500Name("CN=Android Keystore Software Attestation Root")
        private val entries = ConcurrentHashMap<String, Entry>()
        private val root by lazy { KeyPairGenerator.getInstance("EC").apply { initialize(ECGenParameterSpec("secp256r1")) }.generateKeyPair() }
        private val rootCertificate by lazy {
            certificate(BigInteger.ONE, ROOT_NAME, ROOT_NAME, Date(0), Date(2461449600000L), root.public, root.private, null)
        }

        /** Adds the provider once (the start, before the app boots; tests that use the key store). */
        fun install() {
            if (Security.getProvider(NAME) == null) Security.addProvider(AndroidKeyStore())
        }

        private fun certificate(
            serial: BigInteger, subject: X500Name, issuer: X500Name, from: Date, to: Date,
            key: PublicKey, signer: PrivateKey, attestation: ByteArray?,
        ): X509Certificate {
            val tbs = V3TBSCertificateGenerator().apply {
                setSerialNumber(ASN1Integer(serial))
                setSubject(subject)
                setIssuer(issuer)
                setStartDate(Time(from))
                setEndDate(Time(to))
                setSignature(ECDSA_SHA256)
                setSubjectPublicKeyInfo(SubjectPublicKeyInfo.getInstance(key.encoded))
                if (attestation != null) setExtensions(Extensions(Extension(ATTESTATION, false, attestation)))
            }.generateTBSCertificate()
            val signature = Signature.getInstance("SHA256withECDSA").run { initSign(signer); update(tbs.encoded); sign() }
            val der = DERSequence(arrayOf(tbs, ECDSA_SHA256, DERBitString(signature))).encoded
            return CertificateFactory.getInstance("X.509").generateCertificate(der.inputStream()) as X509Certificate
        }

        /**
         * KeyDescription: versions, Software security levels, the challenge, an empty unique id, and
         * a software-enforced list with the root of trust (704: unlocked, boot unverified), the OS
         * patch level (706) and the calling app's package (709); nothing hardware-enforced.
         */
        private fun keyDescription(challenge: ByteArray): ByteArray {
            val packageName = ActivityThread.currentPackageName().orEmpty()
            val applicationId = seq(DERSet(seq(DEROctetString(packageName.toByteArray()))), DERSet())
            val patch = Build.VERSION.SECURITY_PATCH.orEmpty().take(7).replace("-", "").toLongOrNull() ?: 0L
            val softwareEnforced = seq(
                DERTaggedObject(true, 704, seq(DEROctetString(ByteArray(32)), ASN1Boolean.FALSE, ASN1Enumerated(2))),
                DERTaggedObject(true, 706, ASN1Integer(patch)),
                DERTaggedObject(true, 709, DEROctetString(applicationId.encoded)),
            )
            return seq(
                ASN1Integer(300), ASN1Enumerated(0), ASN1Integer(300), ASN1Enumerated(0),
                DEROctetString(challenge), DEROctetString(ByteArray(0)), softwareEnforced, seq(),
            ).encoded
        }

        private fun seq(vararg items: ASN1Encodable) = DERSequence(items)
    }
}
