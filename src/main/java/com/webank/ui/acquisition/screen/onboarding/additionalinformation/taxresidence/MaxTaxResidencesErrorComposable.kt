/*
 * Keeps a modifier and a click callback and, when invoked inside a composition, renders
 * MaxTaxResidencesError with them.
 */
package com.webank.ui.acquisition.screen.onboarding.additionalinformation.taxresidence

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class MaxTaxResidencesErrorComposable(
  private val modifier: Modifier,
  private val onClick: () -> Unit
) {
    @Composable
    operator fun invoke() {
    MaxTaxResidencesError(modifier, onClick)
  }
}
