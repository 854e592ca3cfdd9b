/*
 * Renders the tax residence city screen body inside a box. The box is padded by the scaffold's
 * bottom inset. The form gets the residences, the enabled flag and the selection callback as
 * given. Cancel becomes a coroutine that hides the modal bottom sheet and then requests focus
 * again.
 */
package com.webank.ui.acquisition.screen.onboarding.additionalinformation.taxresidencecity

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import com.webank.ui.acquisition.component.TaxResidence
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ScreenBodyContent(
    private val focusRequester: FocusRequester,
    private val onBack: () -> Unit,
    private val taxResidences: List<TaxResidence>,
    private val onCitySelected: (String, TaxResidence) -> Unit,
    private val isEnabled: Boolean,
    private val coroutineScope: CoroutineScope,
    private val sheetState: ModalBottomSheetState,
) {

    @Composable
    operator fun invoke(innerPadding: PaddingValues) {
        // Only the bottom part of the inner padding is applied here.
        Box(modifier = Modifier.padding(bottom = innerPadding.calculateBottomPadding())) {
            DefaultContent(
                focusRequester = focusRequester,
                onBack = onBack,
                onCancel = {
                    coroutineScope.launch {
                        // hide() suspends until the sheet finishes hiding, so focus is requested
                        // only after the sheet is gone.
                        sheetState.hide()
                        focusRequester.requestFocus()
                    }
                },
                taxResidences = taxResidences,
                onCitySelected = { city, taxResidence -> onCitySelected(city, taxResidence) },
                isEnabled = isEnabled,
            )
        }
    }
}
