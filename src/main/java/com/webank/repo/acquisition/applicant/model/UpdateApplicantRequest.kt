/*
 * Carries the fields of an applicant update, each nullable and defaulting to null, so a caller
 * fills in only the fields it wants to set and leaves the rest null.
 */
package com.webank.repo.acquisition.applicant.model

import androidx.annotation.Keep
import com.webank.domain.core.model.MobilePhoneNumber
import com.webank.repo.acquisition.applicant.enums.ApplicationProcessName

/**
 * Keep stops code shrinking from removing or renaming this class and its fields.
 */
@Keep
data class UpdateApplicantRequest(
	val applicationProcessName: ApplicationProcessName? = null,
	val biometricConsent: Boolean? = null,
	val identityData: IdentityUpdateRequestData? = null,
	val mobilePhoneNumber: MobilePhoneNumber? = null,
	val nationalities: Nationalities? = null,
	val preferredLanguage: String? = null,
	val professionInformation: ProfessionInformation? = null,
	val revenueAndAssets: RevenueAndAssets? = null,
	val fiscalResponsibilities: FiscalResponsibilities? = null,
	val addressInfo: AddressInfo? = null
)
