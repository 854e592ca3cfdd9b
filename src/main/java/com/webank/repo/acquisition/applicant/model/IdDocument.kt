/*
 * Identity document details. Every field is nullable and defaults to null, so an instance can be
 * built from any subset of fields. Dates are ThreeTen backport LocalDate values and carry no time
 * zone.
 */
package com.webank.repo.acquisition.applicant.model

import androidx.annotation.Keep
import com.webank.repo.acquisition.applicant.enums.IdDocumentType
import org.threeten.bp.LocalDate

@Keep
data class IdDocument(
    val expirationDate: LocalDate? = null,
    val idDocNumber: String? = null,
    val issueCountryCode: String? = null,
    val issueDate: LocalDate? = null,
    val issuingAuthority: String? = null,
    val type: IdDocumentType? = null,
)
