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
 * Preview of the plain state. SCA shows only the title, subtitle and six-digit input, with no
 * error text. Both callbacks are no-ops, so entry and dismissal do nothing.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalComposeUiApi::class)
@Preview
@Composable
fun AuthSheetContentOpenSCAPreview(){
    Box(modifier = Modifier.padding(BFBTheme.dimens.padding)) {
        
        // The option sits in remembered state, so changing the preview only means editing this
        // initial value.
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
