/*
 * Opens a fixed external web page through the supplied Compose UriHandler each time this function
 * object is invoked.
 */
package com.webank.ui.acquisition.screen.onboarding.additionalinformation.taxresidence

import androidx.compose.ui.platform.UriHandler

internal class OpenTaxIdentificationLink(private val uriHandler: UriHandler) : () -> Unit {
  override fun invoke() {
    uriHandler.openUri("https://www.oecd.org/tax/automatic-exchange/crs-implementation-and-assistance/tax-identification-numbers/")
  }
}
