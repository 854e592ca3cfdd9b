package com.webank.ui.acquisition.screen.onboarding.additionalinformation.taxresidence

/**
 * A single shared instance serves every preview that uses this action.
 */
internal object PreviewNoOpAction4 : () -> Unit {
  override fun invoke() {
    // No operation for preview
  }
}
