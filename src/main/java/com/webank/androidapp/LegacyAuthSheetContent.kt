/*
 * Composable content for the legacy authentication sheet. It gives
 * LegacyAuthenticationSheetContent the sheet state and the currently selected sheet option. It
 * also passes a PassCodeHandler bound to the view model as its string callback.
 */
package com.webank.androidapp

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.webank.common_ui_compose.ui.auth.LegacyAuthenticationSheetContent
import com.webank.common_ui_compose.ui.auth.ScreenSheetOption

class LegacyAuthSheetContent(

    private val sheetOption: MutableState<ScreenSheetOption>,

    private val sheetState: ModalBottomSheetState,

    private val viewModel: HomeViewModel

) {

    @Composable

    operator fun invoke(scope: ColumnScope) {

        // Reading sheetOption.value during composition subscribes this content to the option, so
        // changing it recomposes the sheet.
        LegacyAuthenticationSheetContent(

            sheetState,

            sheetOption.value,

            PassCodeHandler(viewModel)

        )

    }
}
