/*
 * Holds the immutable screen state of an address form with a residential block and a postal block.
 * Each text or country value sits beside its own FormInputState validity field, alongside a search
 * query, an empty-results flag, a whole-form validity field and a visibility flag. As a data
 * class, it is updated by copy() rather than by mutation.
 */
package com.webank.ui.acquisition.screen.onboarding.additionalinformation.models

import com.webank.ui.acquisition.screen.onboarding.datareview.models.FormInputState
import com.webank.repo.acquisition.model.Country

/**
 * The defaults describe an untouched, hidden form: empty strings, null countries, every validity
 * field at FormInputState.DEFAULT, no empty-results flag, and isSamePostalAddress set to true.
 */
data class AddressFormState(
    val query: String = "",
    val isEmptyResults: Boolean = false,
    val residentialAddress: String = "",
    val isResidentialAddressValid: FormInputState = FormInputState.DEFAULT,
    val residentialAdditionalAddress: String = "",
    val isResidentialAdditionalAddressValid: FormInputState = FormInputState.DEFAULT,
    val residentialPostCode: String = "",
    val isResidentialPostCodeValid: FormInputState = FormInputState.DEFAULT,
    val residentialCity: String = "",
    val isResidentialCityValid: FormInputState = FormInputState.DEFAULT,
    val residentialCountry: Country? = null,
    val isResidentialCountryValid: FormInputState = FormInputState.DEFAULT,
    val isSamePostalAddress: Boolean = true,
    val postalAddress: String = "",
    val isPostalAddressValid: FormInputState = FormInputState.DEFAULT,
    val postalAdditionalAddress: String = "",
    val isPostalAdditionalAddressValid: FormInputState = FormInputState.DEFAULT,
    val postalPostCode: String = "",
    val isPostalPostCodeValid: FormInputState = FormInputState.DEFAULT,
    val postalCity: String = "",
    val isPostalCityValid: FormInputState = FormInputState.DEFAULT,
    val postalCountry: Country? = null,
    val isPostalCountryValid: FormInputState = FormInputState.DEFAULT,
    val isFormValid: FormInputState = FormInputState.DEFAULT,
    val isFormVisible: Boolean = false,
)
