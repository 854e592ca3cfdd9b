/*
 * Screen states for CGU consent: loading, success carrying a CGUConsentModel, or failure.
 */
package com.webank.ui.acquisition.screen.commercialconsent

sealed class CGUConsentState {
    object Loading : CGUConsentState()
    data class Success(val data: CGUConsentModel) : CGUConsentState()
    data class Failure(val error: Nothing? = null) : CGUConsentState()
}
