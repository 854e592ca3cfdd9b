/*
 * Supplies a form-data-changed callback that drops every AddressFormValues it receives, so preview
 * edits are never stored.
 */
package com.webank.ui.acquisition.screen.postaladdress

import com.webank.ui.acquisition.screen.onboarding.additionalinformation.models.AddressFormValues

internal object PostalAddressPreviewOnFormDataChanged : (AddressFormValues) -> Unit {
    override fun invoke(ignored: AddressFormValues) {
    }
}
