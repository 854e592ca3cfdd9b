// Stand-in for the Android keystore, which Robolectric lacks: a plain JCA provider named
// "AndroidKeyStore" whose KeyStore holds in memory the RSA key pairs and AES keys that its
// KeyPairGenerator and KeyGenerator make from a KeyGenParameterSpec. Installed by the tests and the
// start command, never by app code.
package keystore

import android.security.keystore.KeyGenParameterSpec
import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.KeyPairGeneratorSpi
import java.security.KeyStore
import java.security.KeyStoreSpi
import java.security.PrivateKey
import java.security.Provider
import java.security.PublicKey
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.security.spec.RSAKeyGenParameterSpec
import java.util.Collections
import java.util.Date
import java.util.Enumeration
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.KeyGenerator
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey

class AndroidKeyStoreProvider : Provider("AndroidKeyStore", "1.0", "In-memory stand-in of the Android keystore") {
    init {
        put("KeyStore.AndroidKeyStore", AndroidKeyStoreSpi::class.java.name)
        put("KeyPairGenerator.RSA", AndroidKeyPairGeneratorSpi::class.java.name)
        put("KeyGenerator.AES", AndroidKeyGeneratorSpi::class.java.name)
    }

    companion object {
        internal val entries = ConcurrentHashMap<String, KeyPair>()
        internal val secretKeys = ConcurrentHashMap<String, SecretKey>()

        /** Registers the provider once; later calls do nothing. */
        fun install() {
            // One installed from another test sandbox's class loader can't read this one's key specs: it is replaced.
            if (Security.getProvider("AndroidKeyStore")?.javaClass != AndroidKeyStoreProvider::class.java) {
                Security.removeProvider("AndroidKeyStore")
                Security.addProvider(AndroidKeyStoreProvider())
            }
        }
    }
}

/** A certificate that only carries the public key, as the app reads it. */
class PublicKeyCertificate(private val key: PublicKey) : Certificate("X.509") {
    override fun getEncoded(): ByteArray = key.encoded
    /**
     * Checks nothing and never throws, unlike a real certificate's verify, which throws when the
     * signature does not match the key.
     */
    override fun verify(key: PublicKey) = Unit
    override fun verify(key: PublicKey, sigProvider: String) = Unit
    override fun toString() = "PublicKeyCertificate(${key.algorithm})"
    override fun getPublicKey(): PublicKey = key
}

class AndroidKeyStoreSpi : KeyStoreSpi() {
    private val entries get() = AndroidKeyStoreProvider.entries

    override fun engineGetKey(alias: String, password: CharArray?): Key? = entries[alias]?.private ?: AndroidKeyStoreProvider.secretKeys[alias]
    override fun engineGetCertificateChain(alias: String): Array<Certificate>? = entries[alias]?.let { arrayOf(PublicKeyCertificate(it.public)) }
    override fun engineGetCertificate(alias: String): Certificate? = entries[alias]?.let { PublicKeyCertificate(it.public) }
    /**
     * Gives the time of the call rather than when the key was made, and null for AES aliases; the
     * Android keystore returns a date for each entry.
     */
    override fun engineGetCreationDate(alias: String): Date? = if (entries.containsKey(alias)) Date() else null
    override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) {
        entries[alias] = KeyPair(chain!!.first().publicKey, key as PrivateKey)
    }
    override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<out Certificate>?) = throw UnsupportedOperationException()
    /**
     * The Android keystore accepts trusted certificate entries; this stub throws instead.
     */
    override fun engineSetCertificateEntry(alias: String, cert: Certificate) = throw UnsupportedOperationException()
    override fun engineDeleteEntry(alias: String) { entries.remove(alias); AndroidKeyStoreProvider.secretKeys.remove(alias) }
    override fun engineAliases(): Enumeration<String> = Collections.enumeration(entries.keys + AndroidKeyStoreProvider.secretKeys.keys)
    override fun engineContainsAlias(alias: String) = entries.containsKey(alias) || AndroidKeyStoreProvider.secretKeys.containsKey(alias)
    override fun engineSize() = entries.size + AndroidKeyStoreProvider.secretKeys.size
    override fun engineIsKeyEntry(alias: String) = engineContainsAlias(alias)
    override fun engineIsCertificateEntry(alias: String) = false
    override fun engineGetCertificateAlias(cert: Certificate): String? = entries.entries.firstOrNull { it.value.public == cert.publicKey }?.key
    override fun engineStore(stream: OutputStream?, password: CharArray?) = Unit
    override fun engineLoad(stream: InputStream?, password: CharArray?) = Unit

    /** Keys need no password here, as on a device. */
    override fun engineGetEntry(alias: String, protParam: KeyStore.ProtectionParameter?): KeyStore.Entry? =
        entries[alias]?.let { KeyStore.PrivateKeyEntry(it.private, arrayOf(PublicKeyCertificate(it.public))) }
            ?: AndroidKeyStoreProvider.secretKeys[alias]?.let { KeyStore.SecretKeyEntry(it) }
}

class AndroidKeyPairGeneratorSpi : KeyPairGeneratorSpi() {
    private var spec: KeyGenParameterSpec? = null

    override fun initialize(keysize: Int, random: SecureRandom?) = throw UnsupportedOperationException("a KeyGenParameterSpec is needed")

    override fun initialize(params: AlgorithmParameterSpec, random: SecureRandom?) {
        spec = params as? KeyGenParameterSpec ?: throw IllegalArgumentException("a KeyGenParameterSpec is needed")
    }

    override fun generateKeyPair(): KeyPair {
        val spec = spec ?: throw IllegalStateException("not initialized")
        val size = (spec.algorithmParameterSpec as? RSAKeyGenParameterSpec)?.keysize ?: 2048
        // Keys come from the JDK's RSA generator, so the private key's getEncoded gives its bytes
        // and any purposes in the spec are not enforced; the Android keystore enforces them and
        // gives null there.
        val pair = KeyPairGenerator.getInstance("RSA", "SunRsaSign").apply { initialize(size) }.generateKeyPair()
        AndroidKeyStoreProvider.entries[spec.keystoreAlias] = pair
        return pair
    }
}

class AndroidKeyGeneratorSpi : KeyGeneratorSpi() {
    private var spec: KeyGenParameterSpec? = null

    override fun engineInit(random: SecureRandom?) = throw UnsupportedOperationException("a KeyGenParameterSpec is needed")
    override fun engineInit(keysize: Int, random: SecureRandom?) = throw UnsupportedOperationException("a KeyGenParameterSpec is needed")

    override fun engineInit(params: AlgorithmParameterSpec, random: SecureRandom?) {
        spec = params as? KeyGenParameterSpec ?: throw IllegalArgumentException("a KeyGenParameterSpec is needed")
    }

    override fun engineGenerateKey(): SecretKey {
        val spec = spec ?: throw IllegalStateException("not initialized")
        val key = KeyGenerator.getInstance("AES").apply { init(if (spec.keySize > 0) spec.keySize else 256) }.generateKey()
        AndroidKeyStoreProvider.secretKeys[spec.keystoreAlias] = key
        return key
    }
}
