package com.webank.ui.acquisition.screen.onboarding.additionalinformation.taxresidence

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.webank.ui.acquisition.component.TaxResidence

/**
 * Holds every argument so DefaultContent can be run again later with the same values; changed and
 * changed1 are the recorded change flags for the two parameter groups.
 */
internal class DefaultContentComposable(
  private val residences: List<TaxResidence>,
  private val isEditable: Boolean,
  private val hasError: Boolean,
  private val onToggle: (Boolean) -> Unit,
  private val onEdit: (TaxResidence) -> Unit,
  private val onRemove: (TaxResidence) -> Unit,
  private val onAddClick: () -> Unit,
  private val onInfoClick: () -> Unit,
  private val onCountryClick: () -> Unit,
  private val onTaxIdClick: () -> Unit,
  private val onSaveClick: () -> Unit,
  private val changed: Int,
  private val changed1: Int
) : (Composer, Int) -> Unit {
  override fun invoke(composer: Composer, force: Int) {
    // Setting the lowest changed bit makes DefaultContent run again even when no argument changed.
    // changed1 is passed through without that bit.
    DefaultContent(
      residences,
      isEditable,
      hasError,
      onToggle,
      onEdit,
      onRemove,
      onAddClick,
      onInfoClick,
      onCountryClick,
      onTaxIdClick,
      onSaveClick,
      composer,
      updateChangedFlags(changed or 1),
      updateChangedFlags(changed1)
    )
  }
}
