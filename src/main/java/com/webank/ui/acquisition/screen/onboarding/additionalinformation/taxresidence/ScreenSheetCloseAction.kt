package com.webank.ui.acquisition.screen.onboarding.additionalinformation.taxresidence

/**
 * Wraps a close callback as a function object that forwards to it.
 */
internal class ScreenSheetCloseAction(private val onClose: () -> Unit) : () -> Unit {
  override fun invoke() {
    onClose()
  }
}
