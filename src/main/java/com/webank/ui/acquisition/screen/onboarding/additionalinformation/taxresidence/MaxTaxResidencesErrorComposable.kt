package com.webank.ui.acquisition.screen.onboarding.additionalinformation.taxresidence

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

internal class MaxTaxResidencesErrorComposable(
  private val changed: Int,
  private val default: Int,
  private val modifier: Modifier,
  private val onClick: () -> Unit
) : (Composer, Int) -> Unit {
  override fun invoke(composer: Composer, force: Int) {
    // Argument order differs from the constructor. Flags and default come first, then composer,
    // modifier and onClick. The lowest bit forces a rerun.
    MaxTaxResidencesError(updateChangedFlags(changed or 1), default, composer, modifier, onClick)
  }
}
