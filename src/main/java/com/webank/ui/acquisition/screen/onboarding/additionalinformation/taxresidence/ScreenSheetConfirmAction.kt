package com.webank.ui.acquisition.screen.onboarding.additionalinformation.taxresidence

/**
 * Wraps a confirm callback as a function object that forwards to it.
 */
internal class ScreenSheetConfirmAction(private val onConfirm: () -> Unit) : () -> Unit {
  override fun invoke() {
    onConfirm()
  }
}
