/*
 * Gives the preview a search-clear handler that leaves all state untouched.
 */
package com.webank.ui.acquisition.screen.postaladdress

internal object PostalAddressPreviewOnSearchClear : () -> Unit {
    override fun invoke() {
    }
}
