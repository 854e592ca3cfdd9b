/*
 * No-op submit click callback for the selected-file preview; it does nothing.
 */
package com.webank.ui.acquisition.screen.onboarding.datareview.proofOfResidance

internal object SelectedFilePreviewOnSubmitClick : () -> Unit {
  override fun invoke() {
  }
}
