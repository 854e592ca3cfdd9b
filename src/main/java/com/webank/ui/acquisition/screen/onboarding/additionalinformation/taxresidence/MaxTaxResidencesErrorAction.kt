/*
 * Wraps a click callback as a function object that forwards to it.
 */
package com.webank.ui.acquisition.screen.onboarding.additionalinformation.taxresidence

internal class MaxTaxResidencesErrorAction(
  private val onClick: () -> Unit
) : () -> Unit {
  override fun invoke() {
    onClick()
  }
}
