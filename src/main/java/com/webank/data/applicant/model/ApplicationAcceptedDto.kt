/*
 * Single-field record whose waiveWithdrawal flag has no default and must always be set.
 */
package com.webank.data.applicant.model

import androidx.annotation.Keep

@Keep
data class ApplicationAcceptedDto(
    val waiveWithdrawal: Boolean
)
