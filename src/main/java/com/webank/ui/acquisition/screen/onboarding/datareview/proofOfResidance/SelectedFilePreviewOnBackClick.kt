/*
 * No-op back-click callback for the selected-file preview; calling it does nothing.
 */
package com.webank.ui.acquisition.screen.onboarding.datareview.proofOfResidance

internal object SelectedFilePreviewOnBackClick : () -> Unit {
  override fun invoke() {
  }
}
