/*
 * Outcome of an identification. The channel is always given, while status and time may be null and
 * resultUrl defaults to null; times are OffsetDateTime and keep their UTC offset.
 */
package com.webank.repo.acquisition.applicant.model

import androidx.annotation.Keep
import com.webank.repo.acquisition.applicant.enums.IdentificationChannel
import com.webank.repo.acquisition.applicant.enums.IdentificationStatus
import org.threeten.bp.OffsetDateTime

@Keep
data class IdentificationResult(
    val channel: IdentificationChannel,
    val status: IdentificationStatus?,
    val time: OffsetDateTime?,
    val resultUrl: String? = null
)
