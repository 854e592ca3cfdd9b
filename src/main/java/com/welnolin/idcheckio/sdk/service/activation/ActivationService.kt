/*
 * Validates a License and reports the result to an IdcheckioCallback, working on its own IO
 * coroutine scope. getLicenseFromToken turns an encrypted token into a License. activate runs an
 * offline check when the license lacks client credentials, and otherwise an online check through
 * the injected ActivationRepository. Both checks end in bundle-id and expiry flags judged by
 * handleActivationResponse, and each failure goes through sendError. licenceFeatures and hideLogo
 * are shared state that activation fills for later readers.
 */
package com.welnolin.idcheckio.sdk.service.activation

import android.content.Context
import android.util.Base64

import androidx.annotation.VisibleForTesting

import com.welnolin.idcheckio.gateway.model.request.activation.ActivationRequest
import com.welnolin.idcheckio.gateway.model.response.ActivationResponse
import com.welnolin.idcheckio.gateway.network.helper.ResultWrapper
import com.welnolin.idcheckio.gateway.repository.ActivationRepository
import com.welnolin.idcheckio.sdk.bean.License
import com.welnolin.idcheckio.sdk.bean.SdkEnvironment
import com.welnolin.idcheckio.sdk.component.Idcheckio
import com.welnolin.idcheckio.sdk.interfaces.IdcheckioCallback
import com.welnolin.idcheckio.sdk.interfaces.IdcheckioError
import com.welnolin.idcheckio.sdk.interfaces.InitStatus
import com.welnolin.idcheckio.sdk.interfaces.toErrorMsg
import com.welnolin.idcheckio.sdk.service.security.ValueDecrypter
import com.welnolin.idcheckio.sdk.utils.ActivationConstants
import com.welnolin.idcheckio.sdk.utils.DeviceUtils
import com.welnolin.idcheckio.sdk.utils.extension.exhaustive
import com.google.gson.Gson

import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.util.UUID

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Handle the Idcheckio Activation
 *
 */
class ActivationService {

    /**
     * Filled by the injection in init; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var activationRepository: ActivationRepository

    @VisibleForTesting
    val coroutineScope: CoroutineScope

    /**
     * Cleared at the start of each activate call and filled only on the online path, with
     * CLIENT_ID, CLIENT_SECRET and REALM, so it stays empty after an offline activation.
     */
    var licenceFeatures: HashMap<String, String> = HashMap()
    /**
     * Comes from the license when offline and from the server response when online, and falls back
     * to false when either gives null.
     */
    var hideLogo: Boolean = false


    init {

        // Must run before activateOnline reads activationRepository.
        Idcheckio.sdkAppComponent.inject(this)
        coroutineScope = CoroutineScope(Dispatchers.IO + Job())
    }


    companion object {
        /**
         * Decodes the Base64 token without line wrapping, decrypts it with the fixed key and IV
         * from ActivationConstants, and maps the JSON onto License with Gson. Any exception along
         * the way, such as bad Base64 or a failed decryption, is rethrown as TokenParsingFailed
         * carrying only the original message.
         */
        @Throws(TokenParsingFailed::class)
        fun getLicenseFromToken(idToken: String): License {
            try {
                val decodedToken = Base64.decode(idToken, Base64.NO_WRAP)
                val decryptedToken = ValueDecrypter().decrypt(
                    decodedToken,
                    ActivationConstants.DEOBFUSCATE_KEY,
                    ActivationConstants.IV
                )
                return Gson().fromJson(decryptedToken, License::class.java)
            } catch (e: Exception) {
                throw TokenParsingFailed(e.message)
            }
        }
    }

    /**
     * Try to launch Idcheckio activation and call onLicenseValidated once the license is valid.
     */
    fun activate(
        license: License,
        callback: IdcheckioCallback,
        context: Context,
        onLicenseValidated: () -> Unit
    ) {
        // Returns at once. The caller learns the outcome through callback on failure and through
        // onLicenseValidated on success.
        coroutineScope.launch {
            licenceFeatures.clear()

            val isValidated = withContext(Dispatchers.IO) {
                // A missing clientId or a missing clientSecret is enough to choose the offline
                // check; only a license with both goes online.
                if (license.clientId == null || license.clientSecret == null) {
                    activateOffline(license, callback, context)
                } else {
                    activateOnline(license, callback, context)
                }
            }

            if (isValidated) {
                onLicenseValidated()
            }
        }
    }


    @VisibleForTesting
    fun activateOffline(
        license: License,
        callback: IdcheckioCallback,
        context: Context
    ): Boolean {

        // A null bundle-id list counts as a mismatch.
        val bundleOk = license.androidBundleIds?.contains(appId(context)) ?: false
        // The license stays valid through the last instant of its expiry day in local time, and a
        // null date means it never expires. The string is parsed as an ISO date, so a malformed
        // value throws out of this method.
        val expirationDateOk = license.expirationDate?.run {
            val expiryDate = LocalDate.parse(this)
            val expiryDateEndDay = expiryDate.atTime(LocalTime.MAX)
            !LocalDateTime.now().isAfter(expiryDateEndDay)
        } ?: true
        hideLogo = license.hideLogo ?: false

        val activationResponse = ActivationResponse(
            bundleOk = bundleOk,
            expirationDateOk = expirationDateOk
        )
        return handleActivationResponse(activationResponse, callback)

    }


    @VisibleForTesting
    suspend fun activateOnline(
        license: License,
        callback: IdcheckioCallback,
        context: Context
    ): Boolean {


        // Rejects an unusable environment before any request is built or sent.
        if (SdkEnvironment.NONE == license.environment) {
            return sendError(
                callback,
                IdcheckioError.PARSING_ENVIRONMENT_FAILED,
                "Your license seems to not be configured with a good environment, please contact the CSM team at csm@vendor.example."
            )
        }


        val activationRequest = ActivationRequest(
            clientId = license.clientId!!,
            clientSecret = license.clientSecret!!,
            bundleId = appId(context),
            deviceId = DeviceUtils.getIMEI(context) ?: UUID.randomUUID().toString(),
            deviceModel = DeviceUtils.modelName,
            sdkVersion = Idcheckio.getSdkVersion(),
            framework = Idcheckio.framework
        )

        // The credentials are recorded before the network call, so they stay in licenceFeatures
        // even when activation then fails.
        licenceFeatures["CLIENT_ID"] = license.clientId
        licenceFeatures["CLIENT_SECRET"] = license.clientSecret
        val activationResult = withContext(Dispatchers.IO) {
            activationRepository.activate(activationRequest)
        }


        // HTTP 400 means the server rejected the credentials and gives INVALID_TOKEN. Any other
        // error code, and any result that is neither Success nor GenericError, becomes
        // NETWORK_ERROR.
        return when (activationResult) {

            is ResultWrapper.Success -> {
                licenceFeatures["REALM"] = activationResult.value.realm
                hideLogo = activationResult.value.hideLogo ?: false

                handleActivationResponse(activationResult.value, callback)
            }

            is ResultWrapper.GenericError ->
                if (activationResult.code == 400) {
                    sendError(
                        callback,
                        IdcheckioError.INVALID_TOKEN,
                        "The credentials in your license are not working. Maybe you are trying to connect on the wrong platform."
                    )
                } else {
                    sendError(
                        callback,
                        IdcheckioError.NETWORK_ERROR,
                        "An unexpected error have happened. Please check your connectivity."
                    )
                }

            else -> {
                sendError(
                    callback,
                    IdcheckioError.NETWORK_ERROR,
                    "An unexpected error have happened. Please check your connectivity."
                )
            }
        }.exhaustive
    }


    @VisibleForTesting
    fun appId(context: Context): String = context.applicationContext.packageName


    @VisibleForTesting
    fun handleActivationResponse(
        actResp: ActivationResponse,
        callback: IdcheckioCallback
    ): Boolean {
        // The case where both flags are false is checked before each single failure, so the
        // combined message wins, and it reports INVALID_APP_ID, not EXPIRED_LICENSE.
        return if (actResp.bundleOk && actResp.expirationDateOk) {
            // Everything is fine
            true
        } else if (!actResp.bundleOk && !actResp.expirationDateOk) {
            // bundle id and expiration date are not ok
            sendError(
                callback,
                IdcheckioError.INVALID_APP_ID,
                "Your license is expired and the application id of your application didn't match the information in the license. Please contact the CSM team at csm@vendor.example."
            )
        } else if (!actResp.bundleOk && actResp.expirationDateOk) {
            // only bundle id not ok
            sendError(
                callback,
                IdcheckioError.INVALID_APP_ID,
                "The application id of your application didn't match the information in the license. Please contact the CSM team at csm@vendor.example if you want to add this application id to your license."
            )
        } else if (actResp.bundleOk && !actResp.expirationDateOk) {
            // only expiration date not ok
            sendError(
                callback,
                IdcheckioError.EXPIRED_LICENSE,
                "Your license is expired, please contact the CSM team at csm@vendor.example."
            )
        } else {
            false
        }
    }


    /**
     * Resets Idcheckio.initStatus and returns false so callers can hand its result straight back
     * as the validation outcome. onInitEnd is posted to the main dispatcher, so it runs on the
     * main thread after this method has returned.
     */
    @VisibleForTesting
    fun sendError(
        callback: IdcheckioCallback,
        error: IdcheckioError,
        errorString: String
    ): Boolean {
        Idcheckio.initStatus = InitStatus.NOT_STARTED
        CoroutineScope(Dispatchers.Main).launch {
            callback.onInitEnd(false, error.toErrorMsg(errorString))
        }
        return false
    }
}
