package com.webank.ui.acquisition.screen.postaladdress

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

import com.webank.ui.acquisition.screen.onboarding.additionalinformation.models.AddressFormState

/**
 * Each invoke builds a new state seeded with the current postalAdditionalAddress. Edits to it
 * leave addressFormState unchanged.
 */
internal class PostalComplementAddressValue(private val addressFormState: AddressFormState) : () -> MutableState<String> {
    override operator fun invoke(): MutableState<String> = mutableStateOf(addressFormState.postalAdditionalAddress)
}
