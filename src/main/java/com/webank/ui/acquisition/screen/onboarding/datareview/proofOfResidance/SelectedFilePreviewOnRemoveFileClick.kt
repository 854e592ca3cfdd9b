/*
 * No-op remove-file click callback for the selected-file preview; it does nothing.
 */
package com.webank.ui.acquisition.screen.onboarding.datareview.proofOfResidance

internal object SelectedFilePreviewOnRemoveFileClick : () -> Unit {
  override fun invoke() {
  }
}
