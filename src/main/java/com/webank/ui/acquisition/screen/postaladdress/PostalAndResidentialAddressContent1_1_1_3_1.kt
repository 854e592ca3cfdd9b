/*
 * Hides the software keyboard if a controller exists, then always runs onDone, even when the
 * controller is null.
 */
package com.webank.ui.acquisition.screen.postaladdress

import androidx.compose.ui.platform.SoftwareKeyboardController

internal class PostalAndResidentialAddressContent1_1_1_3_1(private val controller: SoftwareKeyboardController?, private val onDone: () -> Unit) : () -> Unit {
    override fun invoke() {
        controller?.hide()
        onDone()
    }
}
