/*
 * No-op submit click callback; calling it has no effect on any state.
 */
package com.webank.ui.acquisition.screen.onboarding.datareview.proofOfResidance

internal object UnselectedFilePreviewOnSubmitClick : () -> Unit {
  override fun invoke() {
  }
}
