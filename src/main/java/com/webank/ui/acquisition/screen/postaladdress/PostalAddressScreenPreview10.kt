/*
 * Does nothing when invoked, so it works as an empty callback for the preview.
 */
package com.webank.ui.acquisition.screen.postaladdress

internal object PostalAddressScreenPreview10 : () -> Unit {
    override fun invoke() {
    }
}
