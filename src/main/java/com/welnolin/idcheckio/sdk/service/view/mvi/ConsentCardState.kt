package com.welnolin.idcheckio.sdk.service.view.mvi

import com.welnolin.idcheckio.sdk.service.view.mvi.state.SdkState

/**
 * Only valid for a ShowConsentCard action; any other action fails the cast. Both isConsentGiven
 * and isButtonEnabled take the action's isConsentGiven flag.
 */
internal class ConsentCardState(
    private val action: SdkAction,
    private val model: SdkViewModel
) : Function1<SdkState, State> {
  override fun invoke(state: SdkState): State {
    return state.consentState.copy(
        isConsentDisplayed = true,
        isConsentGiven = (this.action as SdkAction.ShowConsentCard).isConsentGiven,
        isButtonEnabled = this.action.isConsentGiven,
        primaryColor = this.model.primaryColor,
        backgroundColor = this.model.secondaryBackgroundColor,
        foregroundColor = this.model.backgroundColor,
        textColor = this.model.textColor,
        titleColor = this.model.titleColor,
        documentType = this.action.documentType	)
  }
}
