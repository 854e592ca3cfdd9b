package com.webank.ui.acquisition.screen.onboarding.datareview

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

@ExperimentalFoundationApi
@ExperimentalMaterialApi
@ExperimentalComposeUiApi
@ExperimentalTextApi
@ExperimentalPermissionsApi
fun NavGraphBuilder.addDataReviewNavigation(
    navController: NavHostController,
    onBackClick: () -> Unit,
    onNext: () -> Unit,
    onError: (exception: Exception) -> Unit,
    onApplicationFinished: (isWhitelisted: Boolean, status: ApplicationStatus) -> Unit
) {
    // The route "dataReview" must stay equal to the string passed to getBackStackEntry in every
    // destination below. Otherwise those lookups fail and the screens stop sharing view models.
    navigation(
        startDestination = DataReviewCoverScreenData.Instance.route,
        route = "dataReview"
    ) {
        composable(DataReviewCoverScreenData.Instance.route) { backStack ->
            // The data review screens share one view model scoped to the nested graph's entry
            val parentEntry = remember(backStack) {
                // Lookup by the nested graph's route only works while a destination of this graph
                // is on the back stack, and it throws otherwise. Keying remember on this entry
                // reruns the lookup if the entry is replaced.
                navController.getBackStackEntry("dataReview")
            }

            DataReviewCoverScreen(
                viewModel = hiltViewModel(parentEntry),
                onView = {
                    navController.navigate(
                        DataReviewInformationScreenData.INSTANCE.route
                    )
                },
                onNext = onNext,
                onRedoIdentificationClick = { navController.navigate("redo_idnow_route") },
                onWaitForVerificationClick = {navController.navigate(
                    DataReviewBiometricWaitingVerificationScreenData.instance.route)},
                onError = onError
            )
        }

        composable(DataReviewBiometricWaitingVerificationScreenData.instance.route) { backStack ->
            val parentEntry = remember(backStack) {
                navController.getBackStackEntry("dataReview")
            }

            DataReviewBiometricWaitingVerificationScreen(
                viewModel = hiltViewModel(parentEntry),
                onView = {
                    navController.navigate(
                        DataReviewInformationScreenData.INSTANCE.route
                    ) {
                        // popUpTo without inclusive drops the waiting screen but keeps the cover.
                        // Back from the information screen then returns to the cover, not to the
                        // waiting screen.
                        popUpTo(DataReviewCoverScreenData.Instance.route)
                    }
                },
                onNext = onNext,
                onRedoIdentificationClick = { navController.navigate("redo_idnow_route")
                },
                onBackClick = onBackClick,
                onError = onError
            )
        }

        composable(DataReviewInformationScreenData.INSTANCE.route) { backStackEntry ->
            val parentEntry = remember(backStackEntry) {
                navController.getBackStackEntry("dataReview")
            }

            DataReviewInformationsScreen(
                viewModel = hiltViewModel(parentEntry),
                onTermsClick = {
                    navController.navigate(
                        DataReviewActivateAccountScreenData.instance.route
                    )
                },
                onBackClick = {
                    navController.popBackStack()
                },
                onBackClickTopBar = onBackClick,
                onHomePrimaryButtonClick = {

                },
                onPostalAndResidenceAddressClick = {
                    navController.navigate(
                        DataReviewPostalAndResidentialAddressScreenData.INSTANCE.route
                    )
                },
                onRealEstateOwnerClick = {
                    navController.navigate(
                        DataReviewEditRealEstateOwnerScreenData.INSTANCE.route
                    )
                }
            )
        }

        composable(DataReviewEditRealEstateOwnerScreenData.INSTANCE.route) { backStackEntry ->
            val parentEntry = remember(backStackEntry) {
                navController.getBackStackEntry("dataReview")
            }

            DataReviewEditRealEstateOwnerScreen(
                viewModel = hiltViewModel(parentEntry),
                onCloseClick = {
                    navController.popBackStack()
                }, onSaveClick = {
                    navController.popBackStack()
                }, onError = onError
            )
        }

        composable(DataReviewActivateAccountScreenData.instance.route) { backStackEntry ->
            val parentEntry = remember(backStackEntry) {
                navController.getBackStackEntry("dataReview")
            }

            DataReviewActivateAccountScreen(
                viewModel = hiltViewModel(parentEntry),
                onBackClick = {
                    navController.popBackStack()
                },
                onError = onError,
                onAbortApplication = onBackClick,
                onFinishApplication = onApplicationFinished
            )
        }

        composable(DataReviewPostalAndResidentialAddressScreenData.INSTANCE.route) { backStackEntry ->
            val parentEntry = remember(backStackEntry) {
                navController.getBackStackEntry("dataReview")
            }

            // This is the same DataReviewViewModel instance the information screen uses, because
            // both are scoped to the graph entry. The address written here is therefore visible
            // there after popping back.
            val dataReviewViewModel = hiltViewModel<DataReviewViewModel>(parentEntry)

            // The address view model is also scoped to the graph entry, so its state outlives this
            // screen and is reused on the next visit.
            DataReviewAddressScreen(
                viewModel = hiltViewModel<PostalAndResidentialAddressViewModel>(parentEntry),
                inputValue = dataReviewViewModel.mutableApplicantData.value.residentialAddress,
                onBackClick = {
                    navController.popBackStack()
                },
                onPrimaryButtonClick = {
                    dataReviewViewModel.mutableApplicantData.update { oldState ->
                        oldState.copy(
                            residentialAddress = it
                        )
                    }
                    navController.popBackStack()
                }
            )
        }

        // This screen takes no view model from the graph entry, so it shares no state with the
        // other data review screens.
        composable(DataReviewProofOfResidenceScreenData.instance.route) {
            DataReviewProofOfResidenceScreen(
                onBackClick = onBackClick,
                onFinished = onApplicationFinished
            )
        }

        // As a dialog destination it is drawn over the current screen, so popping it returns to
        // that screen unchanged.
        dialog("data_review_abort_dialog_route") {
            RegistrationAbortDialog(
                onConfirmationButtonClick = {
                    navController.popBackStack(
                        LandingPageScreenData.INSTANCE.route,
                        inclusive = false
                    )
                },
                onBackButtonClick = { navController.popBackStack() }
            )
        }

        dialog("data_review_idnow_error_dialog_route") {
            IdNowErrorDialog(
                onDismiss = {
                    navController.popBackStack()
                }
            )
        }

        // The cover and waiting screens navigate to "redo_idnow_route". Navigation throws if no
        // destination with that route is registered in the graph.
        addRedoIdNowNavigation(
            onError = onError,
            onBackClick = onBackClick,
            navController = navController
        )
    }
}
