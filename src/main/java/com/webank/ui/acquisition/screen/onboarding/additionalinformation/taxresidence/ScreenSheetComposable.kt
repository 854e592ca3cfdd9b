/*
 * Stores a sheet option, its open flag, four callbacks and two residence lists, then renders
 * ScreenSheet with them in that order when invoked inside a composition.
 */
package com.webank.ui.acquisition.screen.onboarding.additionalinformation.taxresidence

import androidx.compose.runtime.Composable
import com.webank.ui.acquisition.component.TaxResidence

internal class ScreenSheetComposable(
  private val option: ScreenSheetOption,
  private val isOpen: Boolean,
  private val onOpenChange: (Boolean) -> Unit,
  private val onResidencesChange: (List<TaxResidence>) -> Unit,
  private val onDismiss: () -> Unit,
  private val onCancel: () -> Unit,
  private val residences: List<TaxResidence>,
  private val selectedResidences: List<TaxResidence>,
) {
    @Composable
    operator fun invoke() {
    // Arguments are positional, so residences and selectedResidences must stay in ScreenSheet's
    // parameter order.
    ScreenSheet(
      option,
      isOpen,
      onOpenChange,
      onResidencesChange,
      onDismiss,
      onCancel,
      residences,
      selectedResidences
    )
  }
}
