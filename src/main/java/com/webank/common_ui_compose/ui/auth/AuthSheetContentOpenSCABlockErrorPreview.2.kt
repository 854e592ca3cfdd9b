package com.webank.common_ui_compose.ui.auth

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import com.webank.design_system.foundation.BFBTheme

/**
 * Preview of the blocked state. SCA_ERROR renders only the blocked error text and no passcode
 * input. Both callbacks are no-ops, so nothing reacts to entry or dismissal.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalComposeUiApi::class)
@Preview
@Composable
fun AuthSheetContentOpenSCABlockErrorPreview(){
    Box(modifier = Modifier.padding(BFBTheme.dimens.padding)) {
        
        // The option sits in remembered state, so changing the preview only means editing this
        // initial value.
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
