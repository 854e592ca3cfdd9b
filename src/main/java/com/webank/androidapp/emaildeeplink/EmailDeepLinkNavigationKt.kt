/*
 * Registers the verified-email screen in a Compose navigation graph. The screen can be reached by
 * its own route with a token path segment, or by an email verification deep link whose query token
 * fills the same argument. The screen's back, passcode and reset-email callbacks each navigate the
 * given controller elsewhere.
 */
@file:JvmName("EmailDeepLinkNavigationKt")

package com.webank.androidapp.emaildeeplink

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import androidx.navigation.navDeepLink

import com.webank.ui.acquisition.screen.onboarding.registration.CheckEmailScreenData
import com.webank.ui.acquisition.screen.onboarding.registration.RegistrationPassCodeScreenData
import com.webank.ui.acquisition.screen.onboarding.registration.RegistrationVerifiedEmailScreenData
import com.webank.ui.acquisition.screen.onboarding.registration.VerifiedEmailScreen

fun NavGraphBuilder.emailDeepLinkGraph(
    navController: NavHostController,
    emailVerificationDeeplink: String,
    onContinue: () -> Unit
) {
    // The route is the screen route plus a path segment, so navigating to route/abc sets token to
    // "abc".
    composable(
        RegistrationVerifiedEmailScreenData.route + "/{token}",
        arguments = listOf(
            navArgument("token") {
                type = NavType.StringType
            }
        ),
        deepLinks = listOf(
            navDeepLink {
                // The base is joined without a separator, so it must end with a slash for the path
                // to match.
                uriPattern =
                    "${emailVerificationDeeplink}email/verification/index.html?token={token}"
            }
        )
    ) {
        // A missing token becomes an empty string, never null.
        val token = it.arguments?.getString("token") ?: ""
        VerifiedEmailScreen(
            onNavigateToClientService = onContinue,
            navigateBack = {
                navController.navigate(CheckEmailScreenData.route)
            },
            onPassCodeOpen = {
                navController.navigate(RegistrationPassCodeScreenData.route)
            },
            onResetEmailClicked = {
                navController.navigate("Registration")
            },
            token = token
        )
    }
}
