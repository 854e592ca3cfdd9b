/*
 * Contract for fetching the in-app PIN data for a given token, wrapped in a Result.
 */
package com.webank.data.card.pincode

import com.webank.data.card.PinCodeInAppDto
import com.webank.utils.model.Result

interface PinCodeRetrievalRepository {

    suspend fun retrievePinCodeInApp(token: String): Result<PinCodeInAppDto>

}
