/*
 * Immutable screen data for CGU consent: loading flag, checkbox, fetched document URI and
 * application id.
 */
package com.webank.ui.acquisition.screen.commercialconsent

import java.net.URI

data class CGUConsentModel(
  val isDocumentLoading: Boolean = false,
  val isConsentChecked: Boolean = false,
  val documentUri: URI? = null,
  val applicationId: String,
)
