/*
 * Carries the applicant's additional onboarding answers as a Parcelable so they can travel through
 * Android bundles. Every field defaults to null, so an instance can start empty and be filled in
 * field by field with copy.
 */
package com.webank.ui.acquisition.screen.onboarding.additionalinformation.models

import android.os.Parcelable

import com.webank.repo.acquisition.applicant.enums.ActivitySector
import com.webank.repo.acquisition.applicant.enums.EmploymentStatus
import com.webank.repo.acquisition.applicant.model.Address
import com.webank.repo.acquisition.applicant.model.TaxResidenceCountry

import kotlinx.parcelize.Parcelize

@Parcelize
data class AdditionalInformationModel(
    val isUsCitizen: Boolean? = null,
    val address: Address? = null,
    val fiscalResponsibilities: List<TaxResidenceCountry>? = null,
    val nationalities: List<String>? = null,
    val employmentStatus: EmploymentStatus? = null,
    val activitySector: ActivitySector? = null,
    val jobTitle: String? = null,
    val annualNetRevenue: Int? = null,
    val financialAssets: Int? = null,
    val isRealEstateOwner: Boolean? = null,
    val realEstateAssets: Int? = null,
) : Parcelable
