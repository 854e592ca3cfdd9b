/*
 * Keeps two RSA signing key pairs in the Android keystore and uses them to produce RS256-signed
 * JWTs: a possession key and an inherence key that is bound to user authentication. Keys must
 * first be made with the create…IfAbsent methods, because every signing and public-key call throws
 * KeyNotFoundException when its alias is missing. The factor methods go through buildJws, which
 * picks the key, builds claims in getPayload and hands both to signJwt. signRequest skips
 * getPayload and signs the caller's map with the possession key. A lazily loaded keystore handle
 * and the iatExpActive state flow are shared across calls.
 */
package com.webank.data.authentication.sca

import android.os.Build
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64
import com.nimbusds.jose.JOSEObjectType
import com.nimbusds.jose.JWSAlgorithm
import com.nimbusds.jose.JWSHeader
import com.nimbusds.jose.JWSObject
import com.nimbusds.jose.Payload
import com.nimbusds.jose.crypto.RSASSASigner
import com.webank.core.AppLogger
import com.webank.core.SCAKeyRepository
import com.webank.data.core.device.DeviceIdRepository
import com.webank.domain.remoteconfig.featureflags.FeatureFlagsRepository
import java.security.Key
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.PrivateKey
import java.security.SecureRandom
import java.security.spec.RSAKeyGenParameterSpec
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import org.threeten.bp.Clock
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneOffset

class SCAKeyRepositoryImpl @Inject constructor(
    private val scaConfig: SCAConfig,
    private val deviceIdRepository: DeviceIdRepository,
    private val featureFlagRepository: FeatureFlagsRepository,
    private val appLogger: AppLogger
) : SCAKeyRepository {
    /**
     * Public keys are returned as their encoded bytes in single-line Base64 (NO_WRAP), for both
     * aliases.
     */
    override fun getInherencePublicKey(): String = getPublicKeyBase64(scaConfig.inherenceKey())

    /**
     * The caller's map is signed exactly as given: no deviceId, jti or time claims are added here.
     */
    override fun signRequest(payload: Map<String, String>): String {
        val privateKey = getPrivateKey(scaConfig.possessionKey())
        return signJwt(privateKey, payload)
    }

    override fun getPossessionPublicKey(): String = getPublicKeyBase64(scaConfig.possessionKey())

    override suspend fun signPossessionFactor(): String {
        return buildJws(false)
    }

    /**
     * Signs with the inherence key, which is bound to user authentication; signPossessionFactor uses the
     * possession key, which is not.
     */
    override suspend fun signInherenceFactor(): String {
        return buildJws(true)
    }

    override fun createPossessionKeyIfAbsent() {
        // Creation only happens when the alias is absent, so an existing key pair is never
        // replaced and repeated calls are harmless.
        if (!keyStore.containsAlias(scaConfig.possessionKey()))
            generateKeyPair(
                scaConfig.possessionKey(),
                false
            )
    }

    override fun createInherenceKeyIfAbsent() {
        if (!keyStore.containsAlias(scaConfig.inherenceKey()))
            generateKeyPair(
                scaConfig.inherenceKey(),
                true
            )
    }

    override fun deleteKeys() {
        appLogger.logInfo("Clearing KEYS for debug")

        // Each alias is deleted in its own try, so a failure on the possession key does not stop
        // the inherence key from being removed.
        try {
            keyStore.deleteEntry(scaConfig.possessionKey())
        } catch (e: Exception) {
            appLogger.logError("It's not possible delete the SCA keys", throwable = e)
        }
        try {
            keyStore.deleteEntry(scaConfig.inherenceKey())
        } catch (e: Exception) {
            appLogger.logError("It's not possible delete the SCA keys", throwable = e)
        }
    }

    private suspend fun buildJws(useInherence: Boolean): String {
        val keyType = if (useInherence) "inherence" else "possession"

        val privateKey = if (useInherence) {
            getPrivateKey(scaConfig.inherenceKey())
        } else {
            getPrivateKey(scaConfig.possessionKey())
        }

        val payload = getPayload(keyType)
        return signJwt(privateKey, payload)
    }

    /**
     * Builds the JWT claims; "iat" and "exp" are only added while the remote feature flag is on.
     */
    private suspend fun getPayload(keyType: String): HashMap<String, String> {
        // The flag comes back as a flow; first() suspends until it emits a value and takes only
        // that one.
        val iatExpFlag = featureFlagRepository.getFeatureFlag("IS_JWT_IAT_EXP_ACTIVE")
        // The value is stored in iatExpActive and then read back below to decide whether time
        // claims are added.
        iatExpActive.update {
            iatExpFlag.first()
        }
        val deviceId = deviceIdRepository.getDeviceId()
        val random = SecureRandom()
        // A fresh 32-byte random value gives each token its own jti; 32 bytes encode to 44 Base64
        // characters.
        val bytes = ByteArray(32)
        random.nextBytes(bytes)
        val jti = Base64.encodeToString(bytes, Base64.DEFAULT)

        val payload = hashMapOf<String, String>(
            "deviceId" to deviceId,
            "jti" to jti,
            "keyType" to keyType
        )

        if (iatExpActive.value) {
            // Both claims are epoch seconds in UTC, and exp is iat plus 60 seconds, for example
            // iat 1000 gives exp 1060.
            val localDateTime = LocalDateTime.now(Clock.system(ZoneOffset.UTC))
            payload["iat"] = localDateTime.toEpochSecond(ZoneOffset.UTC).toString()
            payload["exp"] = localDateTime.plusMinutes(1).toEpochSecond(ZoneOffset.UTC).toString()
        }

        return payload
    }

    companion object {
        private fun signJwt(
            privateKey: PrivateKey,
            payload: Map<String, String>
        ): String {
            val signer = RSASSASigner(privateKey, HashSet())
            val payload = Payload(payload)
            // jti is listed as a critical header parameter, so a verifier must understand jti to
            // accept the token.
            val jwsObject = JWSObject(
                JWSHeader.Builder(JWSAlgorithm.RS256).type(JOSEObjectType.JWT)
                    .criticalParams(linkedSetOf("jti")).build(),
                payload
            )
            try {
                jwsObject.sign(signer)
            } catch (e: Exception) {
                // Any signing failure, such as a key that needs user authentication but has none,
                // surfaces as an unchecked RuntimeException that keeps the cause.
                throw RuntimeException("Internal signing error: " + e.message, e)
            }
            return jwsObject.serialize()
        }

        /**
         * Generates an RSA-2048 signing key pair under [alias] in the Android keystore; with
         * [requiresAuth] the key is bound to user authentication.
         */
        private fun generateKeyPair(alias: String, requiresAuth: Boolean) {
            val keyGen = KeyPairGenerator.getInstance("RSA", "AndroidKeyStore")
            // SHA-256 with PKCS#1 padding matches the RS256 algorithm used in signJwt. Biometric
            // enrollment changes do not invalidate the key.
            val algorithmSpec = KeyGenParameterSpec.Builder(
                alias,
                KeyProperties.PURPOSE_SIGN or KeyProperties.PURPOSE_VERIFY
            ).setDigests(KeyProperties.DIGEST_SHA256).setSignaturePaddings(
                KeyProperties.SIGNATURE_PADDING_RSA_PKCS1
            ).setAlgorithmParameterSpec(
                RSAKeyGenParameterSpec(
                    2048,
                    RSAKeyGenParameterSpec.F4
                )
            ).setInvalidatedByBiometricEnrollment(false)

            if (requiresAuth) {
                algorithmSpec.setUserAuthenticationRequired(true)
                // On API 30 and later, one strong-biometric or device-credential authentication
                // unlocks the key for 6000 seconds. Older versions use -1, which requires
                // authentication for every use.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    algorithmSpec.setUserAuthenticationParameters(
                        6000,
                        KeyProperties.AUTH_BIOMETRIC_STRONG or KeyProperties.AUTH_DEVICE_CREDENTIAL
                    )
                } else {
                    @Suppress("DEPRECATION")
                    algorithmSpec.setUserAuthenticationValidityDurationSeconds(-1)
                }
            }

            keyGen.initialize(algorithmSpec.build())
            keyGen.generateKeyPair()
        }
    }

    private val keyStore: KeyStore by lazy {
        // AndroidKeyStore must be loaded with null before its entries can be read.
        KeyStore.getInstance("AndroidKeyStore").apply { load(null) }
    }

    /**
     * Starts false, so no iat/exp claims are added until the flag has been read as true.
     */
    private val iatExpActive = MutableStateFlow(false)

    private fun getPrivateKey(alias: String): PrivateKey {
        // Checking first turns a missing alias into KeyNotFoundException instead of a failed cast
        // below.
        if (!keyStore.isKeyEntry(alias)) {
            throw KeyNotFoundException()
        }

        val entry = keyStore.getEntry(alias, null)

        return (entry as KeyStore.PrivateKeyEntry).privateKey
    }

    private fun getPublicKeyBase64(alias: String): String {
        val publicKey: Key = try {
            // A missing alias makes getCertificate return null, and the resulting exception is
            // mapped to KeyNotFoundException.
            keyStore.getCertificate(alias).publicKey
        } catch (e: Exception) {
            throw KeyNotFoundException()
        }

        return Base64.encodeToString(publicKey.encoded, Base64.NO_WRAP)
    }
}
