/*
 * Supplies a do-nothing continue-with-address callback so the postal address preview can render.
 */
package com.webank.ui.acquisition.screen.postaladdress

import com.webank.repo.acquisition.applicant.model.Address

internal object PostalAddressPreviewOnContinueAction : (Address) -> Unit {
    override fun invoke(it: Address) {
    }
}
