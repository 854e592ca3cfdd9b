package com.webank.common_ui_compose.ui.auth

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

@OptIn(ExperimentalMaterialApi::class, ExperimentalComposeUiApi::class)
@Composable
@Preview
@Deprecated(message = "")
fun AuthSheetContentOpenSCABlockErrorPreview() {
    Box(
        modifier = Modifier
            .padding(16.dp),
        contentAlignment = Alignment.Center,
    ) {
        // Starting Expanded makes bottomSheetState.isVisible true, so the preview renders the
        // content instead of the hidden reset branch.
        val sheetContentState = rememberModalBottomSheetState(ModalBottomSheetValue.Expanded)
        // SCA_ERROR shows only the blocked error text, with no title, subtitle or passcode input.
        val option = remember { mutableStateOf(ScreenSheetOption.SCA_ERROR) }
        LegacyAuthenticationSheetContent(sheetContentState, option.value) {}
    }
}
