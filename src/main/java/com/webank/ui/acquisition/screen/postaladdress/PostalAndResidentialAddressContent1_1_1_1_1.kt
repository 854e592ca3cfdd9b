/*
 * Hides the software keyboard when invoked. If the controller is null, the call does nothing.
 */
package com.webank.ui.acquisition.screen.postaladdress

import androidx.compose.ui.platform.SoftwareKeyboardController

internal class PostalAndResidentialAddressContent1_1_1_1_1(private val controller: SoftwareKeyboardController?) : () -> Unit {
    override fun invoke() {
        controller?.hide()
    }
}
