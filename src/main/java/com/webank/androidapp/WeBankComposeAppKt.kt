/*
 * Chooses the app's top-level screen from a single flag, previews the legacy authentication bottom
 * sheet in its warning and error variants, and turns NavigationEvent values into NavHostController
 * calls. The previews differ only in the ScreenSheetOption they pass. handleNavigationEvent acts
 * on two events and ignores the rest.
 */
package com.webank.androidapp

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.webank.common_ui_compose.ui.Shapes
import com.webank.common_ui_compose.ui.auth.LegacyAuthenticationSheetContent
import com.webank.common_ui_compose.ui.auth.ScreenSheetOption
import com.webank.core.NavigationEvent

@Composable
private fun RootedDeviceContentPreview() {
    RootedDeviceContent()
}

@Composable
internal fun WeBankComposeAppContent(
    showDeviceCheck: Boolean
) {
    // True shows DefaultContent and false shows RootedDeviceContent, so this flag alone decides
    // which screen fills the app.
    if (showDeviceCheck) {
        DefaultContent()
    } else {
        RootedDeviceContent()
    }
}

@Preview(
    showBackground = true,
    showSystemUi = true
)
@Composable
private fun ModalBottomSheetLayoutSCAErrorPreview() {
    Box(modifier = Modifier.padding(16.dp)) {
        // Starting Expanded shows the sheet in the preview with no user action. The layout's body
        // is empty, so only the sheet renders.
        val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Expanded)
        // The option sits in remembered state and is never reassigned, so this preview always
        // shows the SCA_WARNING sheet.
        val bottomSheetState by remember { mutableStateOf(ScreenSheetOption.SCA_WARNING) }
        ModalBottomSheetLayout(
            sheetState = sheetState,
            sheetShape = Shapes.topRoundedShape,
            sheetElevation = 8.dp,
            sheetContent = {
                LegacyAuthenticationSheetContent(
                    bottomSheetState = sheetState,
                    screenSheetOption = bottomSheetState,
                    onPasscodeSet = {}
                )
            }
        ) {}
    }
}

@Preview(
    showBackground = true,
    showSystemUi = true
)
@Composable
private fun ModalBottomSheetLayoutSCABlockErrorPreview() {
    Box(modifier = Modifier.padding(16.dp)) {
        val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Expanded)
        // Same setup as the warning preview except for the option, SCA_ERROR.
        val bottomSheetState by remember { mutableStateOf(ScreenSheetOption.SCA_ERROR) }
        ModalBottomSheetLayout(
            sheetState = sheetState,
            sheetShape = Shapes.topRoundedShape,
            sheetElevation = 8.dp,
            sheetContent = {
                LegacyAuthenticationSheetContent(
                    bottomSheetState = sheetState,
                    screenSheetOption = bottomSheetState,
                    onPasscodeSet = {}
                )
            }
        ) {}
    }
}

suspend fun handleNavigationEvent(
    event: NavigationEvent,
    navHostController: NavHostController,
    onBackPressRedirection: () -> Unit
) {
    // Events other than Back and LandingScreen fall to the else branch and do nothing.
    when (event) {
        NavigationEvent.Back -> {
            // The Boolean from popBackStack is discarded, so an empty back stack goes unreported.
            navHostController.popBackStack()
        }

        NavigationEvent.LandingScreen -> {
            // The callback runs before the landing route is navigated to, so its effects happen
            // first.
            onBackPressRedirection()
            navHostController.navigate("landing_page_route") {
                // launchSingleTop reuses the landing entry if it is already on top, rather than
                // pushing a duplicate.
                launchSingleTop = true
            }
        }

        else -> Unit
    }
}
