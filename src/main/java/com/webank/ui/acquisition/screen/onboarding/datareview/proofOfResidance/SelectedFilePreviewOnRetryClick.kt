/*
 * No-op retry click callback for the selected-file preview; it does nothing.
 */
package com.webank.ui.acquisition.screen.onboarding.datareview.proofOfResidance

internal object SelectedFilePreviewOnRetryClick : () -> Unit {
  override fun invoke() {
  }
}
