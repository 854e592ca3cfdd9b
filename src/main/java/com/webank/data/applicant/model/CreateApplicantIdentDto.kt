/*
 * Carries one required identID string; @Keep keeps it intact under code shrinking.
 */
package com.webank.data.applicant.model

import androidx.annotation.Keep

@Keep
data class CreateApplicantIdentDto(
    val identID: String
)
