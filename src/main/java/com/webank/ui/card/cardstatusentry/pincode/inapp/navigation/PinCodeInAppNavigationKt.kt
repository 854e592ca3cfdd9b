/*
 * Adds the in-app PIN screen to a navigation graph. The route's card_id and bitmap_as_string
 * segments match the saved-state keys that DisplayPinCodeInAppViewModel reads.
 */
package com.webank.ui.card.cardstatusentry.pincode.inapp.navigation

import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.webank.ui.card.cardstatusentry.pincode.inapp.PinCodeInAppScreen

fun NavGraphBuilder.addPinCodeInAppGraph(
    onNavigate: (String) -> Unit
) {
    composable(
        route = "pin_code_in_app_screen_route/{card_id}/{bitmap_as_string}"
    ) {
        // onNavigate is passed straight through as returnToCardMainScreen.
        PinCodeInAppScreen(viewModel = hiltViewModel(), returnToCardMainScreen = onNavigate)
    }
}
