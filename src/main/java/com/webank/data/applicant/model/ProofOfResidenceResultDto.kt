/*
 * Wraps one required document identifier, which has no null default.
 */
package com.webank.data.applicant.model

import androidx.annotation.Keep

@Keep
data class ProofOfResidenceResultDto(
    val documentId: String
)
