/*
 * Opens the Google Pay screen, passing card id, PAN, enabled flag, offer and token as URI-encoded
 * path segments.
 */
package com.webank.androidapp.ui.screen.mainapp

import android.net.Uri

import androidx.navigation.NavHostController

class NavigateToGooglePay(
    private val controller: NavHostController
) : (String, String, Boolean, String, String?) -> Unit {
    override fun invoke(cardId: String, panNumber: String, isEnabled: Boolean, cardOffer: String, token: String?) {
        // A null or blank token is replaced by a placeholder, so the token segment is never empty.
        val tokenString = if (token.isNullOrBlank()) "invalidToken" else token
        controller.navigate(
            route = "google_pay_screen_route/${Uri.encode(cardId)}/${Uri.encode(panNumber)}/$isEnabled/${Uri.encode(cardOffer)}/${Uri.encode(tokenString)}"
        )
    }
}
