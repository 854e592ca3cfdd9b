package com.webank.ui.acquisition.screen.onboarding.datareview

import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.remember
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.text.ExperimentalTextApi
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.compose.dialog
import androidx.navigation.navigation
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.webank.domain.core.model.ApplicationStatus
import com.webank.ui.acquisition.dialog.RegistrationAbortDialog
import com.webank.ui.acquisition.screen.landing.LandingPageScreenData
import com.webank.ui.acquisition.screen.onboarding.datareview.proofOfResidance.DataReviewProofOfResidenceScreen
import com.webank.ui.acquisition.screen.onboarding.datareview.proofOfResidance.DataReviewProofOfResidenceScreenData
import com.webank.ui.acquisition.screen.onboarding.datareview.redoidverification.addRedoIdNowNavigation
import com.webank.ui.acquisition.screen.postaladdress.PostalAndResidentialAddressViewModel
import kotlinx.coroutines.flow.update

/**
 * Registers the data review flow as a nested graph under the route "dataReview". The five caller
 * callbacks leave the flow and are passed to the screens unchanged. onBackClick serves both as the
 * client-service exit and as the redo flow's exit.
 */
@ExperimentalFoundationApi
@ExperimentalMaterialApi
@ExperimentalComposeUiApi
@ExperimentalTextApi
@ExperimentalPermissionsApi
@OptIn(ExperimentalAnimationApi::class)
fun NavGraphBuilder.addDataReviewNavigation(
    navController: NavHostController,
    onBackClick: () -> Unit,
    onNext: () -> Unit,
    onError: (exception: Exception) -> Unit,
    onApplicationFinished: (isWhitelisted: Boolean, status: ApplicationStatus) -> Unit
) {
    // Navigating to "dataReview" opens the cover screen first. Each destination below looks up
    // this same route string with getBackStackEntry. That call throws IllegalArgumentException if
    // no entry with the route is on the back stack, so the two strings must stay identical.
    navigation(
        startDestination = DataReviewCoverScreenData.route,
        route = "dataReview"
    ) {
        // The cover screen can branch four ways. Starting the flow opens the information screen,
        // and a redo request opens "redo_idnow_route". A not-completed status opens the biometric
        // waiting screen, and a rejected status hands control to the caller through onNext.
        composable(DataReviewCoverScreenData.route) { backStack ->
            // The data review screens share one view model scoped to the nested graph's entry
            val parentEntry = remember(backStack) {
                // Keying remember on this destination's entry means the graph entry is looked up
                // again only when the entry changes, not on every recomposition.
                navController.getBackStackEntry("dataReview")
            }

            DataReviewCoverScreen(
                viewModel = hiltViewModel(parentEntry),
                startFlow = {
                    navController.navigate(
                        DataReviewInformationScreenData.route
                    )
                },
                onApplicantStatusRejected = onNext,
                onRedoIdNow = { navController.navigate("redo_idnow_route") },
                onApplicantStatusNotCompleted = {navController.navigate(
                    DataReviewBiometricWaitingVerificationScreenData.route)},
                onError = onError
            )
        }

        // The waiting screen offers the same redo and rejection exits as the cover screen, and
        // adds the client-service exit.
        composable(DataReviewBiometricWaitingVerificationScreenData.route) { backStack ->
            val parentEntry = remember(backStack) {
                navController.getBackStackEntry("dataReview")
            }

            DataReviewBiometricWaitingVerificationScreen(
                viewModel = hiltViewModel(parentEntry),
                onContinue = {
                    navController.navigate(
                        DataReviewInformationScreenData.route
                    ) {
                        // popUpTo is non-inclusive here. It removes the waiting screen and
                        // anything above the cover, so pressing back from the information screen
                        // returns to the cover.
                        popUpTo(DataReviewCoverScreenData.route)
                    }
                },
                onApplicantStatusRejected = onNext,
                onRedoIdNow = { navController.navigate("redo_idnow_route")
                },
                onNavigateToClientService = onBackClick,
                onError = onError
            )
        }

        // The information screen is the hub of the review. Its two edit targets pop back here when
        // done, and continuing moves on to account activation.
        composable(DataReviewInformationScreenData.route) { backStackEntry ->
            val parentEntry = remember(backStackEntry) {
                navController.getBackStackEntry("dataReview")
            }

            DataReviewInformationScreen(
                viewModel = hiltViewModel(parentEntry),
                onContinue = {
                    navController.navigate(
                        DataReviewActivateAccountScreenData.route
                    )
                },
                navigateBack = {
                    navController.popBackStack()
                },
                onNavigateToClientService = onBackClick,
                onCustomerServiceClicked = {

                },
                onEditAddress = {
                    navController.navigate(
                        DataReviewPostalAndResidentialAddressScreenData.route
                    )
                },
                onEditRealEstateEstimates = {
                    navController.navigate(
                        DataReviewEditRealEstateOwnerScreenData.route
                    )
                }
            )
        }

        // Both back and continue simply pop to the information screen. No result travels through
        // navigation, because this screen receives the graph-scoped view model from parentEntry.
        composable(DataReviewEditRealEstateOwnerScreenData.route) { backStackEntry ->
            val parentEntry = remember(backStackEntry) {
                navController.getBackStackEntry("dataReview")
            }

            DataReviewEditRealEstateOwnerScreen(
                viewModel = hiltViewModel(parentEntry),
                navigateBack = {
                    navController.popBackStack()
                }, onContinue = {
                    navController.popBackStack()
                }, onError = onError
            )
        }

        // Once activation loads the application status, it is reported through
        // onApplicationFinished, which hands the result out of the flow.
        composable(DataReviewActivateAccountScreenData.route) { backStackEntry ->
            val parentEntry = remember(backStackEntry) {
                navController.getBackStackEntry("dataReview")
            }

            DataReviewActivateAccountScreen(
                viewModel = hiltViewModel(parentEntry),
                navigateBack = {
                    navController.popBackStack()
                },
                onError = onError,
                onNavigateToClientService = onBackClick,
                onApplicationStatusLoaded = onApplicationFinished
            )
        }

        composable(DataReviewPostalAndResidentialAddressScreenData.route) { backStackEntry ->
            val parentEntry = remember(backStackEntry) {
                navController.getBackStackEntry("dataReview")
            }

            // Both view models below come from the same graph entry. The address view model
            // therefore keeps its state across repeated visits to this screen, for as long as the
            // "dataReview" entry lives.
            val dataReviewViewModel = hiltViewModel<DataReviewViewModel>(parentEntry)

            DataReviewPostalAndResidentialAddressScreen(
                viewModel = hiltViewModel<PostalAndResidentialAddressViewModel>(parentEntry),
                residentialAddress = dataReviewViewModel.mutableApplicantData.value.residentialAddress,
                onNavigateBack = {
                    navController.popBackStack()
                },
                onContinue = {
                    dataReviewViewModel.mutableApplicantData.update { oldState ->
                        oldState.copy(
                            residentialAddress = it
                        )
                    }
                    navController.popBackStack()
                }
            )
        }

        composable(DataReviewProofOfResidenceScreenData.route) {
            // This screen takes no view model argument and reports its outcome only through the
            // caller's callbacks.
            DataReviewProofOfResidenceScreen(
                onNavigateToClientService = onBackClick,
                onApplicationStatusLoaded = onApplicationFinished
            )
        }

        dialog("data_review_abort_dialog_route") {
            // Confirming pops everything above the landing page, and inclusive = false keeps the
            // landing page itself. If that route is not on the back stack, popBackStack returns
            // false and nothing is popped. Dismissing removes only the dialog.
            RegistrationAbortDialog(
                onConfirmDialog = {
                    navController.popBackStack(
                        LandingPageScreenData.route,
                        inclusive = false
                    )
                },
                onDismissDialog = { navController.popBackStack() }
            )
        }

        dialog("data_review_idnow_error_dialog_route") {
            // Closing pops the dialog itself and returns to whichever screen opened it.
            IdNowErrorDialog(
                onCloseDialog = {
                    navController.popBackStack()
                }
            )
        }

        // The redo ID flow is registered inside this graph, so the "redo_idnow_route" navigations
        // from the cover and waiting screens resolve here.
        addRedoIdNowNavigation(
            onError = onError,
            onExit = onBackClick,
            navController = navController
        )
    }
}
