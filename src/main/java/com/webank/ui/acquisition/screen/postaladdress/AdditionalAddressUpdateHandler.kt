/*
 * Serves as a text field's change callback in the postal address form: each call stores the new
 * text in fieldState, then hands that state, the other postal states and country, the residential
 * states and country, and onSubmit to submitFormValues, so the form is resubmitted after every
 * change.
 */
package com.webank.ui.acquisition.screen.postaladdress

import androidx.compose.runtime.MutableState

import com.webank.repo.acquisition.model.Country
import com.webank.ui.acquisition.screen.onboarding.additionalinformation.models.AddressFormValues

internal class AdditionalAddressUpdateHandler(
    private val fieldState: MutableState<String>,
    private val streetAndNumberState: MutableState<String>,
    private val postCodeState: MutableState<String>,
    private val cityState: MutableState<String>,
    private val country: Country,
    private val residentialStreetState: MutableState<String>,
    private val residentialAdditionalState: MutableState<String>,
    private val residentialPostCodeState: MutableState<String>,
    private val residentialCityState: MutableState<String>,
    private val residentialCountry: Country,
    private val onSubmit: (AddressFormValues) -> Unit
) : (String) -> Unit {
    override fun invoke(value: String) {
        fieldState.value = value
        // fieldState fills the second slot, where the sibling handlers pass
        // additionalAddressState.
        submitFormValues(
            streetAndNumberState, fieldState, postCodeState, cityState, country,
            residentialStreetState, residentialAdditionalState, residentialPostCodeState, residentialCityState,
            residentialCountry, onSubmit
        )
    }
}
