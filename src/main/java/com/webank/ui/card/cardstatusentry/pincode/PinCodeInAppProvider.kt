/*
 * Fetches a PIN image through the card companion SDK and returns it as Base64 PNG text, or null on
 * any failure. The work runs on the IO dispatcher. The captcha is retrieved first, and delivery is
 * notified with its session id only when retrieval reported SUCCESS_CODE. The bitmap is encoded
 * only when that notification also reports SUCCESS_CODE. Each failure path logs the SDK error code
 * as a warning before returning null.
 */
package com.webank.ui.card.cardstatusentry.pincode

import android.content.Context
import android.graphics.Bitmap
import android.util.Base64
import com.galtador.digitalpin.cardcompanionsdk.PINDistribution
import com.galtador.digitalpin.cardcompanionsdk.PINResponse
import com.webank.core.AppLogger
import com.webank.repo.card.model.PinCodeInApp
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.ByteArrayOutputStream
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PinCodeInAppProvider @Inject constructor(
    @ApplicationContext val context: Context,
    val appLogger: AppLogger,
) {
    suspend fun retrievePINCodeBitmapIntoString(pinCodeInApp: PinCodeInApp): String? {
        return withContext(Dispatchers.IO) {
            val retrievePINCaptcha: PINResponse = PINDistribution.retrievePINCaptcha(
                context,
                pinCodeInApp.hostUrl,
                pinCodeInApp.token,
                pinCodeInApp.signature
            )

            // A missing bitmap returns null before the error code is checked, so even a success
            // code without a bitmap yields null.
            if (retrievePINCaptcha.pinBitmap == null) {
                appLogger.logWarning("thalesErrorCode: ${retrievePINCaptcha.errorCode}")

                null
            } else {
                // The host URL is passed to notifyDelivery as the delivery id, together with the
                // token and session id from the retrieval.
                val deliveryId = pinCodeInApp.hostUrl
                val token = pinCodeInApp.token
                val sessionId = retrievePINCaptcha.sessionId
                // True when the retrieval error code equals SUCCESS_CODE, for example "0" gives
                // true and any other code takes the warning branch below.
                val errorCodeMissing = retrievePINCaptcha.errorCode == SUCCESS_CODE

                if (errorCodeMissing) {
                    val notifyDelivery = PINDistribution.notifyDelivery(
                        context,
                        deliveryId,
                        token,
                        sessionId,
                        SUCCESS_CODE
                    )

                    val deliveryCodeMissing = notifyDelivery.errorCode == SUCCESS_CODE

                    if (deliveryCodeMissing) {
                        appLogger.logDebug("The notification of the PIN delivery was performed successfully")
                        val bytes = ByteArrayOutputStream()
                            .apply {
                                // PNG is lossless, so the quality value of 100 does not change the
                                // output.
                                retrievePINCaptcha.pinBitmap.compress(Bitmap.CompressFormat.PNG, 100, this)
                            }
                            .toByteArray()

                        // Base64.DEFAULT wraps the output with line breaks, so callers receive
                        // multi-line text.
                        Base64.encodeToString(bytes, Base64.DEFAULT)
                    } else {
                        if (deliveryCodeMissing.not()) {
                            appLogger.logWarning("ThalesDeliveryErrorCode: ${notifyDelivery.errorCode}")
                            null
                        } else {
                            throw NoWhenBranchMatchedException()
                        }
                    }
                } else {
                    appLogger.logWarning("thalesErrorCode: ${retrievePINCaptcha.errorCode}")

                    null
                }
            }
        }
    }

    companion object {
        // Code used by the Thales SDK for a successful operation
        private const val SUCCESS_CODE = "0"
    }
}
