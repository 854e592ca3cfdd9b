/*
 * Opens the address bottom sheet by writing a copy of the shared AddressFormState with
 * showBottomSheet set to true.
 */
package com.webank.ui.acquisition.screen.postaladdress

import androidx.compose.runtime.MutableState

import com.webank.ui.acquisition.screen.onboarding.additionalinformation.models.AddressFormState

internal class PostalAddressPreviewOnShowFormAddressClicked(private val state: MutableState<AddressFormState>) : () -> Unit {
    override fun invoke() {
        // Assigning a new value to the MutableState notifies Compose readers of state.value, so
        // they recompose.
        state.value = state.value.copy(
            showBottomSheet = true
        )
    }
}
