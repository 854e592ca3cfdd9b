/*
 * Renders two previews of the authentication sheet fixed at ScreenSheetOption.SCA, the option
 * under which the legacy content forwards every input change to its callback. One preview uses
 * LegacyAuthenticationSheetContent with an expanded sheet state, and the other uses
 * SCABottomSheetContent with empty callbacks.
 */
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
import androidx.compose.material3.ExperimentalMaterial3Api
import com.webank.design_system.foundation.BFBTheme

@OptIn(ExperimentalMaterialApi::class, ExperimentalComposeUiApi::class)
@Composable
@Preview
@Deprecated(message = "")
fun AuthSheetContentOpenSCAPreview() {
    Box(
        modifier = Modifier
            .padding(16.dp),
        contentAlignment = Alignment.Center,
    ) {
        // An expanded state keeps isVisible true, so the input is shown and focused.
        val sheetContentState = rememberModalBottomSheetState(ModalBottomSheetValue.Expanded)
        // SCA has no error string mapped to it, so no error text appears, and the empty lambda
        // receives each input change.
        val option = remember { mutableStateOf(ScreenSheetOption.SCA) }
        LegacyAuthenticationSheetContent(sheetContentState, option.value) {}
    }
}

@OptIn(ExperimentalMaterial3Api::class, ExperimentalComposeUiApi::class)
@Preview
@Composable
fun AuthSheetContentOpenSCASheetPreview(){
    Box(modifier = Modifier.padding(BFBTheme.dimens.padding)) {
        
        // Nothing writes this state, so the sheet stays on SCA.
        val screenSheetOption = remember {
            mutableStateOf(ScreenSheetOption.SCA)
        }
        
        SCABottomSheetContent(
            screenSheetOption = screenSheetOption.value,
            onPasscodeUpdated = { },
            onBottomSheetDismissRequest = { },
        )
    }
}
