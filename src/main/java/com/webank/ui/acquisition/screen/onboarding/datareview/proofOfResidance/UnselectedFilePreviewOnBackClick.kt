/*
 * No-op back-click callback; calling it has no effect on any state.
 */
package com.webank.ui.acquisition.screen.onboarding.datareview.proofOfResidance

internal object UnselectedFilePreviewOnBackClick : () -> Unit {
  override fun invoke() {
  }
}
