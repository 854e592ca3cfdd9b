package com.webank.ui.acquisition.screen.postaladdress

import androidx.compose.runtime.MutableState

import com.webank.repo.acquisition.applicant.model.AddressesSuggestions
import com.webank.repo.acquisition.model.Country
import com.webank.ui.acquisition.screen.onboarding.additionalinformation.models.AddressFormValues

/**
 * Applies a chosen address suggestion to the postal fields and submits the whole form with the
 * suggestion's country.
 */
internal class FormSuggestionSelectedHandler(
    private val streetAndNumberState: MutableState<String>,
    private val additionalAddressState: MutableState<String>,
    private val postCodeState: MutableState<String>,
    private val cityState: MutableState<String>,
    private val onCountrySelected: (Country) -> Unit,
    private val onSuggestionSelected: () -> Unit,
    private val postalCountry: Country?,
    private val residentialStreetState: MutableState<String>,
    private val residentialAdditionalState: MutableState<String>,
    private val residentialPostCodeState: MutableState<String>,
    private val residentialCityState: MutableState<String>,
    private val residentialCountry: Country?,
    private val onSubmit: (AddressFormValues) -> Unit
) : (AddressesSuggestions) -> Unit {
    override fun invoke(address: AddressesSuggestions) {
        streetAndNumberState.value = address.streetAndNumber
        // A missing additional-address line becomes an empty string, so the field is cleared
        // rather than keeping its old text.
        additionalAddressState.value = address.additionalAddress.orEmpty()
        postCodeState.value = address.postCode
        cityState.value = address.city
        // The states are assigned before being handed over, with the suggestion's country as the
        // postal one (the postalCountry given at construction where it has none).
        submitFormValues(
            residentialStreetState,
            residentialAdditionalState,
            residentialPostCodeState,
            residentialCityState,
            residentialCountry,
            streetAndNumberState,
            additionalAddressState,
            postCodeState,
            cityState,
            address.country ?: postalCountry,
            onSubmit
        )
        onSuggestionSelected()
    }
}
