/*
 * One identification attempt. Its id and start time are required; the last update time and the
 * result may be null.
 */
package com.webank.repo.acquisition.applicant.model

import androidx.annotation.Keep
import org.threeten.bp.OffsetDateTime

@Keep
data class Identification(
    val identId: String,
    val startTime: OffsetDateTime,
    val lastUpdateTime: OffsetDateTime? = null,
    val result: IdentificationResult? = null
)
