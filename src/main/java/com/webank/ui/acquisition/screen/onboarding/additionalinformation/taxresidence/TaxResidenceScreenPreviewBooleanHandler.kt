package com.webank.ui.acquisition.screen.onboarding.additionalinformation.taxresidence

/**
 * Boolean callback that ignores its argument and does nothing.
 */
internal object TaxResidenceScreenPreviewBooleanHandler : (Boolean) -> Unit {
  override fun invoke(value: Boolean) {
  }
}
