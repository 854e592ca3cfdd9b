/*
 * No-op pick-file click callback for the selected-file preview; it does nothing.
 */
package com.webank.ui.acquisition.screen.onboarding.datareview.proofOfResidance

internal object SelectedFilePreviewOnPickFileClick : () -> Unit {
  override fun invoke() {
  }
}
