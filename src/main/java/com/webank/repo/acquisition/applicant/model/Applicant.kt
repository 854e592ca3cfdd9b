/*
 * Holds one applicant's record as an immutable data class, so equality, hashing and copy cover
 * every constructor property. Only id, creationTime, emailAddress and status are required, and
 * most other sections default to null.
 */
package com.webank.repo.acquisition.applicant.model

import androidx.annotation.Keep

import com.webank.domain.core.model.ApplicationStatus
import com.webank.domain.core.model.MobilePhoneNumber
import com.webank.domain.core.offer.OfferType
import com.webank.repo.acquisition.applicant.enums.VigilanceLevel

import org.threeten.bp.OffsetDateTime

@Keep
data class Applicant(
    val id: String,
    val creationTime: OffsetDateTime,
    val emailAddress: String,
    val status: ApplicationStatus,
    val submissionTime: OffsetDateTime? = null,
    val biometricsConsent: Boolean? = null,
    val fiscalResponsibilities: FiscalResponsibilities? = null,
    val idDocument: IdDocument? = null,
    val identification: Identification? = null,
    val identityData: IdentityData? = null,
    val lastUpdateTime: OffsetDateTime? = null,
    val levelOfVigilance: VigilanceLevel? = null,
    val mobilePhoneNumber: MobilePhoneNumber? = null,
    val nationalities: Nationalities? = null,
    val professionInformation: ProfessionInformation? = null,
    val revenueAndAssets: RevenueAndAssets? = null,
    val screenings: List<Screening>? = null,
    val offerType: OfferType?,
    val paymentReference: String?
) {

}
