/*
 * No-op pick-file click callback; calling it has no effect on any state.
 */
package com.webank.ui.acquisition.screen.onboarding.datareview.proofOfResidance

internal object UnselectedFilePreviewOnPickFileClick : () -> Unit {
  override fun invoke() {
  }
}
