/*
 * Describes an identity document whose fields are all nullable and default to null; dates stay
 * unparsed strings.
 */
package com.webank.data.applicant.model

import androidx.annotation.Keep
import com.webank.data.applicant.model.enums.IdDocumentTypeDto

@Keep
data class IdDocumentDto(
    val expirationDate: String? = null,
    val idDocNumber: String? = null,
    val issueCountryCode: String? = null,
    val issueDate: String? = null,
    val issuingAuthority: String? = null,
    val type: IdDocumentTypeDto? = null,
)
