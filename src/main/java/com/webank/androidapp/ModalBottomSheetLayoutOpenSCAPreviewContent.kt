/*
 * Renders a preview of the authentication bottom sheet. A padded box holds a
 * ModalBottomSheetLayout with empty underlying content, and the sheet shows the legacy
 * authentication sheet content in its SCA option.
 */
package com.webank.androidapp

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.webank.common_ui_compose.ui.Shapes
import com.webank.common_ui_compose.ui.auth.LegacyAuthenticationSheetContent
import com.webank.common_ui_compose.ui.auth.ScreenSheetOption

class ModalBottomSheetLayoutOpenSCAPreviewContent : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Box(Modifier.padding(16.dp)) {
            // Starting at Expanded makes the sheet visible on first composition without any show()
            // call.
            val sheetState = rememberModalBottomSheetState(
                initialValue = ModalBottomSheetValue.Expanded,
            )
            // Kept in remembered state so the option survives recomposition; nothing here changes
            // it.
            val sheetOption = remember { mutableStateOf(ScreenSheetOption.SCA) }

            // Because content is empty, the sheet is the only visible element.
            ModalBottomSheetLayout(
                sheetState = sheetState,
                sheetShape = Shapes.topRoundedShape,
                sheetElevation = 8.dp,
                sheetContent = {
                    LegacyAuthenticationSheetContent(
                        sheetState,
                        sheetOption.value,
                        onPasscodeSet = {},
                    )
                },
                content = {},
            )
        }
    }
}
