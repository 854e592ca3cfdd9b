/*
 * Holds one applicant record as an immutable data class, with timestamps kept as strings, a nested
 * object per section and an enum status. Only creationTime, emailAddress, id and status are
 * non-null.
 */
package com.webank.data.applicant.model

import androidx.annotation.Keep
import com.webank.data.account.OfferTypeResponse
import com.webank.data.applicant.model.enums.ApplicationStatusDto
import com.webank.data.applicant.model.enums.VigilanceLevelDto

@Keep
data class ApplicantDto(
    val biometricsConsent: Boolean? = null,
    val creationTime: String,
    val emailAddress: String,
    val fiscalResponsibilities: FiscalResponsibilitiesDto? = null,
    val id: String,
    val idDocument: IdDocumentDto? = null,
    val identification: IdentificationDto? = null,
    val identityData: IdentityDataDto? = null,
    val lastUpdateTime: String? = null,
    val levelOfVigilance: VigilanceLevelDto? = null,
    val mobilePhoneNumber: MobilePhoneNumberDto? = null,
    val nationalities: NationalitiesDto? = null,
    val professionInformation: ProfessionInformationDto? = null,
    val revenueAndAssets: RevenueAndAssetsDto? = null,
    val screenings: List<ScreeningDto>? = null,
    val status: ApplicationStatusDto,
    val submissionTime: String? = null,
    val offerType: OfferTypeResponse?,
    val paymentReference: String?
)
