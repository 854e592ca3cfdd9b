/*
 * Gives the preview a back-navigation handler that does nothing when invoked.
 */
package com.webank.ui.acquisition.screen.postaladdress

internal object PostalAddressPreviewOnNavigateBack : () -> Unit {
    override fun invoke() {
    }
}
