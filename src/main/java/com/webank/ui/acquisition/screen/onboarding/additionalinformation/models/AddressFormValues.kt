/*
 * Carries only the entered residential and postal address values, without any per-field validity
 * flags or screen flags.
 */
package com.webank.ui.acquisition.screen.onboarding.additionalinformation.models

import com.webank.repo.acquisition.model.Country

/**
 * Defaults give an empty form, with null countries and isSamePostalAddress set to true.
 */
data class AddressFormValues(
    val residentialAddress: String = "",
    val residentialAdditionalAddress: String = "",
    val residentialPostCode: String = "",
    val residentialCity: String = "",
    val residentialCountry: Country? = null,
    val isSamePostalAddress: Boolean = true,
    val postalAddress: String = "",
    val postalComplementAddress: String = "",
    val postalPostCode: String = "",
    val postalCity: String = "",
    val postalCountry: Country? = null,
)
