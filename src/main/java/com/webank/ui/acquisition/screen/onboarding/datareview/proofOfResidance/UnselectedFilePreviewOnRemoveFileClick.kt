/*
 * No-op remove-file click callback; calling it has no effect on any state.
 */
package com.webank.ui.acquisition.screen.onboarding.datareview.proofOfResidance

internal object UnselectedFilePreviewOnRemoveFileClick : () -> Unit {
  override fun invoke() {
  }
}
