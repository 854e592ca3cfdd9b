/*
 * Passes submitted address form values unchanged to the wrapped onValuesSubmitted callback, with
 * no validation or change of its own.
 */
package com.webank.ui.acquisition.screen.postaladdress

import com.webank.ui.acquisition.screen.onboarding.additionalinformation.models.AddressFormValues

internal class PostalAndResidentialAddressContent1_1_1_2_1(private val onValuesSubmitted: (AddressFormValues) -> Unit) : (AddressFormValues) -> Unit {
    override fun invoke(values: AddressFormValues) {
        onValuesSubmitted(values)
    }
}
