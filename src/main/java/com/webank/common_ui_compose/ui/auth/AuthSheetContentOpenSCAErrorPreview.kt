/*
 * Renders two previews of the authentication sheet fixed at ScreenSheetOption.SCA_WARNING. One
 * goes through LegacyAuthenticationSheetContent with an expanded sheet state, and the other
 * through SCABottomSheetContent with empty callbacks. The option lives in remembered state that
 * nothing writes.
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
fun AuthSheetContentOpenSCAErrorPreview() {
    Box(
        modifier = Modifier
            .padding(16.dp),
        contentAlignment = Alignment.Center,
    ) {
        // Expanded means isVisible is true, so the title, subtitle and passcode input are drawn.
        val sheetContentState = rememberModalBottomSheetState(ModalBottomSheetValue.Expanded)
        // With SCA_WARNING the forget-passcode error text shows while the entered passcode is
        // empty. Typed digits are not forwarded, because only SCA calls onPasscodeSet.
        val option = remember { mutableStateOf(ScreenSheetOption.SCA_WARNING) }
        LegacyAuthenticationSheetContent(sheetContentState, option.value) {}
    }
}

@OptIn(ExperimentalMaterial3Api::class, ExperimentalComposeUiApi::class)
@Preview
@Composable
fun AuthSheetContentOpenSCAErrorSheetPreview(){
    // This preview renders the same option through the newer sheet content, with no-op passcode
    // and dismiss handlers.
    Box(modifier = Modifier.padding(BFBTheme.dimens.padding)) {
        
        val screenSheetOption = remember {
            mutableStateOf(ScreenSheetOption.SCA_WARNING)
        }
        
        SCABottomSheetContent(
            screenSheetOption = screenSheetOption.value,
            onPasscodeUpdated = { },
            onBottomSheetDismissRequest = { },
        )
    }
}
