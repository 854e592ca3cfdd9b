/*
 * Renders the lower part of the country picker sheet inside a column: an animated notice, then a
 * continue button. Clicking the button passes a copy of the current selection to
 * onSelectionChanged and then closes the sheet. The visible flag drives only the notice's
 * fade-and-expand animation, and onDismiss reaches only MaxResidencesSnackbar.
 */
package com.webank.ui.acquisition.screen.onboarding.additionalinformation.taxresidence

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.bforbank.android.R
import com.webank.design_system.component.button.PrimaryButton
import com.webank.design_system.foundation.BFBTheme
import com.webank.ui.acquisition.component.TaxResidence

internal class CountryPickerSheetContentLambda3(
    val visible: Boolean,
    val onSelectionChanged: (List<TaxResidence>) -> Unit,
    val selectedCountries: SnapshotStateList<TaxResidence>,
    val onClose: () -> Unit,
    val onDismiss: () -> Unit,
) {
    @Composable
    operator fun invoke(columnScope: ColumnScope) = with(columnScope) {
        // Calling inside with(columnScope) picks the ColumnScope overload of AnimatedVisibility,
        // so showing and hiding the notice expand and shrink it vertically within the column.
        AnimatedVisibility(
            visible = visible,
            modifier = Modifier.padding(bottom = BFBTheme.spacing.sheetPadding),
            enter = fadeIn() + expandVertically(),
            exit = fadeOut() + shrinkVertically(),
        ) {
            // Builds the notice content and invokes it straight away with this
            // AnimatedVisibilityScope.
            MaxResidencesSnackbar(onDismiss)(this)
        }
        // Remembered click handler, recreated when one of its captured values changes
        val onClick = remember(onSelectionChanged, selectedCountries, onClose) {
            {
                // toList takes a copy, so the callback gets a fixed list that later edits to the
                // snapshot state list cannot change.
                onSelectionChanged(selectedCountries.toList())
                // Closing comes second, so the selection is reported before the sheet is
                // dismissed.
                onClose()
            }
        }
        PrimaryButton(
            modifier = Modifier
                .navigationBarsPadding()
                .wrapContentSize(Alignment.BottomCenter)
                .padding(top = BFBTheme.spacing.sheetPadding),
            text = stringResource(R.string.common_continue),
            onClick = onClick,
        )
    }
}
