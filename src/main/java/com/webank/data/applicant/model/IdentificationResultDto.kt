/*
 * Holds an identification's required channel plus nullable status, time and result link; only the
 * link has a default.
 */
package com.webank.data.applicant.model

import androidx.annotation.Keep
import com.webank.data.applicant.model.enums.IdentificationChannelDto
import com.webank.data.applicant.model.enums.IdentificationStatusDto

@Keep
data class IdentificationResultDto(
    val channel: IdentificationChannelDto,
    val status: IdentificationStatusDto?,
    val time: String?,
    val resultUrl: String? = null
)
