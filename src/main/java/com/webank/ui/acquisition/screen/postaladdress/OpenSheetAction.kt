/*
 * Opens the country bottom sheet for one selection type: it records which type the sheet serves,
 * then suspends while the sheet shows.
 */
package com.webank.ui.acquisition.screen.postaladdress

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import com.webank.ui.acquisition.screen.onboarding.additionalinformation.models.CountrySelectionType

class OpenSheetAction(
    private val type: CountrySelectionType,
    private val sheetState: ModalBottomSheetState,
    private val selectionState: MutableState<CountrySelectionType>
) {
    suspend operator fun invoke() {
        val sheetHeight = com.webank.ui.acquisition.screen.postaladdress.sheetExpandedHeight
        // The type is written before show() suspends, so it is already in place when the sheet
        // starts appearing.
        selectionState.value = type

        sheetState.show()
    }
}
