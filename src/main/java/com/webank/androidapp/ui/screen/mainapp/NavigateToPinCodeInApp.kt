/*
 * Opens the in-app PIN code screen. The card id and bitmap string are URI-encoded so characters
 * like '/' stay inside their own path segment.
 */
package com.webank.androidapp.ui.screen.mainapp

import android.net.Uri

import androidx.navigation.NavHostController

class NavigateToPinCodeInApp(
    private val controller: NavHostController
) : (String, String) -> Unit {
    override fun invoke(cardId: String, inAppCodePinBitmapAsString: String) {
        controller.navigate(
            route = "pin_code_in_app_screen_route/${Uri.encode(cardId)}/${Uri.encode(inAppCodePinBitmapAsString)}"
        )
    }
}
