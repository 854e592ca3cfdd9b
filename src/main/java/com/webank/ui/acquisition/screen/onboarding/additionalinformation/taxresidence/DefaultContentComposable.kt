/*
 * Captures the tax residence list, the editable and error flags and eight callbacks at
 * construction, then passes them unchanged to DefaultContent each time the instance is invoked
 * inside a composition.
 */
package com.webank.ui.acquisition.screen.onboarding.additionalinformation.taxresidence

import androidx.compose.runtime.Composable
import com.webank.ui.acquisition.component.TaxResidence

/**
 * Holds every argument so DefaultContent can be run again later with the same values.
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
) {
    @Composable
    operator fun invoke() {
    // Arguments are positional, so their order here must match DefaultContent's parameter list or
    // callbacks of the same type would be swapped silently.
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
      onSaveClick
    )
  }
}
