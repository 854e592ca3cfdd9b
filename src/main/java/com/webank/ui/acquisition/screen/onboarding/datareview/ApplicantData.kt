/*
 * Holds one applicant's contact, address, identity, ID document, financial, tax, employment and
 * offer details as a single immutable value, built from named arguments with defaults and changed
 * only by making new copies.
 */
package com.webank.ui.acquisition.screen.onboarding.datareview

import com.webank.repo.acquisition.applicant.model.Address
import com.webank.ui.acquisition.component.TaxResidence
import com.webank.ui.acquisition.screen.common.LocalizedOption

/**
 * Every property except email defaults to null, so ApplicantData() starts empty and copy() fills
 * it field by field. Here null means the value is unset, while email uses an empty string. Because
 * isSameAddress is a nullable Boolean, unset stays distinct from false.
 */
data class ApplicantData(
    val email: String = "",

    val number: String? = null,
    val residentialAddress: Address? = null,
    val isSameAddress: Boolean? = null,

    val titleType: LocalizedOption? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val birthDate: String? = null,
    val birthCountry: String? = null,
    val birthCity: String? = null,
    val birthAreaCode: String? = null,
    val nationalities: String? = null,

    val idCardType: String? = null,
    val idDocNumber: String? = null,
    val issuingAuthority: String? = null,
    val issueCountryCode: String? = null,
    val issueDate: String? = null,
    val expirationDate: String? = null,
    val annualNetRevenue: String? = null,
    val financialAssets: String? = null,
    val realEstateAssets: String? = null,
    val taxResidenceCountry: List<TaxResidence>? = null,
    val isUSCitizen: LocalizedOption? = null,
    val activitySector: LocalizedOption? = null,

    val employmentStatus: LocalizedOption? = null,
    val jobTitle: String? = null,
    val offerType: OfferTypeSummary? = null,
)
