/*
 * Builds the app's single navigation host, which opens on the acquisition route, and registers the
 * feature graphs into it. Each graph gets callbacks that turn its outcomes into calls on the
 * shared NavHostController, so this function decides which route follows which screen across
 * features. Errors reported by the acquisition and main app graphs open the generic error screen
 * unless they are authorization exceptions, which get no navigation here. The authentication
 * controller, navigator, deeplink string and event tracker are handed on to the graphs that take
 * them.
 */
package com.webank.androidapp

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.text.ExperimentalTextApi
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.webank.analytics.core.model.event.EventTag
import com.webank.androidapp.emaildeeplink.emailDeepLinkGraph
import com.webank.androidapp.ui.rejection.RejectApplicantScreenData
import com.webank.androidapp.ui.rejection.addRejectionNavGraph
import com.webank.androidapp.ui.screen.accesstpp.navigation.addAccessTPPGraph
import com.webank.androidapp.ui.screen.mainapp.navigation.mainAppGraph
import com.webank.common_ui_compose.navigation.Navigator
import com.webank.common_ui_compose.ui.screens.GenericErrorScreenData
import com.webank.ui.account.screen.confirmation.navigation.ibanGraph
import com.webank.ui.acquisition.addAcquisitionNavGraph
import com.webank.ui.acquisition.screen.debug.SwitchUserScreenData
import com.webank.ui.acquisition.screen.landing.LandingPageScreenData
import com.webank.ui.acquisition.screen.opposition.OppositionScreenData
import com.webank.ui.acquisition.utils.navigateToLandingPage
import com.webank.ui.card.tapandpay.pushprovisioning.result.failure.addPushProvisioningFailureResult
import com.webank.ui.card.tapandpay.pushprovisioning.result.success.addPushProvisioningSuccessResult
import com.webank.utils.authentication.AuthenticationController
import com.webank.utils.extensions.isAuthorizationException
import dev.chrisbanes.snapper.ExperimentalSnapperApi

/**
 * Carrying these experimental opt-in markers passes the opt-in requirement on to every caller of
 * this composable.
 */
@ExperimentalFoundationApi
@ExperimentalMaterialApi
@ExperimentalComposeUiApi
@ExperimentalTextApi
@ExperimentalSnapperApi
@ExperimentalPermissionsApi
@Composable
fun AppNavigation(
    navController: NavHostController,
    authenticationController: AuthenticationController,
    navigator: Navigator,
    emailVerificationDeeplink: String,
    trackEvent: (EventTag) -> Unit
) {
    // The start destination must be a route that one of the graphs below registers, or the NavHost
    // cannot build its graph.
    NavHost(
        navController = navController,
        startDestination = "acquisition_route"
    ) {
        // Acquisition flow
        addAcquisitionNavGraph(
            navController = navController,
            onAction = {
                navController.navigate(SwitchUserScreenData.route)
            },
            onBack = {
                navController.navigate(OppositionScreenData.route)
            },
            onHelp = {
                navController.navigate(OppositionScreenData.route)
            },
            onFinish = {
                navController.navigateToLandingPage(
                    route = RejectApplicantScreenData.route,
                    true
                )
            },
            onError = {
                if (!it.isAuthorizationException()) {
                    // Only authorization exceptions are left without navigation here.
                    navController.navigate(GenericErrorScreenData.route)
                }
            }
        )

        // On confirmed logout the stack is popped back to the landing page with inclusive set to
        // false, so the landing page stays and becomes the current screen; if it is not on the
        // back stack, nothing is popped.
        ibanGraph(
            onBack = { navController.navigate("exit_dialog_route") },
            onConfirmLogout = {
                navController.popBackStack(LandingPageScreenData.route, false)
            },
            onCancelLogout = { navController.navigateUp() },
            onContinue = {
                navController.navigate("main_app_route")
            },
            onSave = { navController.navigate("client_service_route") },
            onClose = {
                navController.navigateToLandingPage(route = RejectApplicantScreenData.route, true)
            }
        )

        mainAppGraph(
            authenticationController = authenticationController,
            trackEvent = trackEvent,
            navController = navController,
            navigator = navigator,
            onError = {
                if (!it.isAuthorizationException()) {
                    navController.navigate(GenericErrorScreenData.route)
                }
            }
        )
        // This graph gets the controller itself rather than callbacks, so its routing is not
        // decided in this function.
        addRejectionNavGraph(navController)

        // Back pops to the main app route and keeps it, so the main app shows again; nothing is
        // popped if that route is not on the stack.
        addAccessTPPGraph(
            onBack = {
                navController.popBackStack("main_app_route", false)
            })

        // Continuing from the email deeplink leads to the same client service route as the save
        // action of the IBAN graph.
        emailDeepLinkGraph(
            navController = navController,
            emailVerificationDeeplink = emailVerificationDeeplink,
            onContinue = {
                navController.navigate("client_service_route")
            }
        )

        // The result screen is popped before the main app route is pushed, so pressing back from
        // the main app does not return to this result.
        addPushProvisioningFailureResult(
            onDismiss = {
                navController.popBackStack()
                navController.navigate("main_app_route")
            }
        )

        // The success result leaves the same way as the failure result: it pops itself and then
        // pushes the main app route.
        addPushProvisioningSuccessResult(
            onGoToContactlessSettings = {
                navController.popBackStack()
                navController.navigate("main_app_route")
            }
        )
    }
}
