/*
 * Bundles optional applicant sections into one update request; each field defaults to null, so a
 * caller fills only the sections it changes.
 */
package com.webank.data.applicant.model

import androidx.annotation.Keep
import com.webank.data.applicant.model.enums.ApplicationProcessNameDto

/**
 * Data class equality compares all ten properties, so two requests match only when every section
 * matches.
 */
@Keep
data class PatchApplicantRequestDto(
    val applicationProcessName: ApplicationProcessNameDto? = null,
    val biometricsConsent: Boolean? = null,
    val fiscalResponsibilities: FiscalResponsibilitiesDto? = null,
    val identityData: IdentityUpdateRequestDto? = null,
    val mobilePhoneNumber: MobilePhoneNumberDto? = null,
    val nationalities: NationalitiesDto? = null,
    val preferredLanguage: String? = null,
    val professionInformation: ProfessionInformationDto? = null,
    val revenueAndAssets: RevenueAndAssetsDto? = null,
    val addressInfoDto: AddressInfoDto? = null
)
