/*
 * Closes the address bottom sheet whenever the search text changes, by writing a new
 * AddressFormState into the shared Compose state.
 */
package com.webank.ui.acquisition.screen.postaladdress

import androidx.compose.runtime.MutableState

import com.webank.ui.acquisition.screen.onboarding.additionalinformation.models.AddressFormState

internal class PostalAddressPreviewOnSearchValueChanged(private val state: MutableState<AddressFormState>) : (String) -> Unit {
    override fun invoke(postcode: String) {
        // The postcode is not stored; copy keeps every other field, and only showBottomSheet
        // becomes false.
        state.value = state.value.copy(
            showBottomSheet = false
        )
    }
}
