/*
 * No-op retry click callback; calling it has no effect on any state.
 */
package com.webank.ui.acquisition.screen.onboarding.datareview.proofOfResidance

internal object UnselectedFilePreviewOnRetryClick : () -> Unit {
  override fun invoke() {
  }
}
