/*
 * Renders two previews of the authentication sheet fixed at ScreenSheetOption.SCA_ERROR. The first
 * feeds LegacyAuthenticationSheetContent a sheet state that is already expanded. The second hands
 * the same option to SCABottomSheetContent with empty callbacks. In both, the option sits in
 * remembered state that nothing writes.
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
fun AuthSheetContentOpenSCABlockErrorPreview() {
    Box(
        modifier = Modifier
            .padding(16.dp),
        contentAlignment = Alignment.Center,
    ) {
        // Starting Expanded makes isVisible true, so the legacy content draws its visible branch
        // instead of clearing the passcode.
        val sheetContentState = rememberModalBottomSheetState(ModalBottomSheetValue.Expanded)
        // SCA_ERROR makes the legacy content skip the title, subtitle and input and show only the
        // blocked error text.
        val option = remember { mutableStateOf(ScreenSheetOption.SCA_ERROR) }
        LegacyAuthenticationSheetContent(sheetContentState, option.value) {}
    }
}

@OptIn(ExperimentalMaterial3Api::class, ExperimentalComposeUiApi::class)
@Preview
@Composable
fun AuthSheetContentOpenSCABlockErrorSheetPreview(){
    // Padding comes from the theme's dimens rather than the fixed 16 dp used in the preview above.
    Box(modifier = Modifier.padding(BFBTheme.dimens.padding)) {
        
        val screenSheetOption = remember {
            mutableStateOf(ScreenSheetOption.SCA_ERROR)
        }
    
        SCABottomSheetContent(
            screenSheetOption = screenSheetOption.value,
            onPasscodeUpdated = { },
            onBottomSheetDismissRequest = { },
        )
    }
}
