package com.webank.ui.acquisition.screen.onboarding.additionalinformation.taxresidence

import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImplKt

import com.webank.ui.acquisition.component.TaxResidence

import kotlin.jvm.internal.Lambda

/**
 * Holds every argument of CountryPickerSheetContent so the same call can be repeated later with
 * identical inputs.
 */
internal class CountryPickerSheetContentLambda7(
    val changed: Int,
    val allCountries: List<TaxResidence>,
    val selectedCountries: List<TaxResidence>,
    val onClose: () -> Unit,
    val onDismiss: () -> Unit,
    val onExpandedChange: (Boolean) -> Unit,
    val onSelectionChanged: (List<TaxResidence>) -> Unit,
    val isExpanded: Boolean,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        p1: Int,
    ) {
        val onClose = this.onClose
        val onDismiss = this.onDismiss
        val onExpandedChange = this.onExpandedChange
        val onSelectionChanged = this.onSelectionChanged
        val allCountries = this.allCountries
        val selectedCountries = this.selectedCountries
        val isExpanded = this.isExpanded
        // The incoming p1 is ignored. The flags passed on are always `changed` with its lowest bit
        // set, run through RecomposeScopeImplKt.a.
        CountryPickerSheetContent(
            RecomposeScopeImplKt.a(changed or 1),
            composer,
            allCountries,
            selectedCountries,
            onClose,
            onDismiss,
            onExpandedChange,
            onSelectionChanged,
            isExpanded,
        )
        return Unit
    }
}
