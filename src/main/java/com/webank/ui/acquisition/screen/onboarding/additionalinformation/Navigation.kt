/*
 * Builds the nested "additionalinformation" navigation graph, which walks the user through a fixed
 * chain of screens collecting tax, address, nationality, employment, income and asset answers.
 * Every destination after the cover screen gets the same graph-scoped view model from
 * additionalInformationViewModel, reads its uiState to prefill the screen, and on continue passes
 * the answer to setStep before navigating forward. Each step object is named after the next screen
 * and carries the current screen's answer. The last route sends the collected details through
 * updateApplicantFinancialDetails and reports the outcome through onSuccess or onError. A dialog
 * route can unwind the whole flow back to the landing page.
 */
package com.webank.ui.acquisition.screen.onboarding.additionalinformation

import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.text.ExperimentalTextApi
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Observer
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.compose.dialog
import androidx.navigation.navigation
import com.webank.common_ui_compose.ui.component.dialog.LoadingView
import com.webank.ui.acquisition.dialog.RegistrationAbortDialog
import com.webank.ui.acquisition.screen.landing.LandingPageScreenData
import com.webank.ui.acquisition.screen.onboarding.additionalinformation.activitysector.AdditionalInformationActivitySectorScreen
import com.webank.ui.acquisition.screen.onboarding.additionalinformation.activitysector.AdditionalInformationActivitySectorScreenData
import com.webank.ui.acquisition.screen.onboarding.additionalinformation.coverscreen.AdditionalInformationCoverScreen
import com.webank.ui.acquisition.screen.onboarding.additionalinformation.coverscreen.AdditionalInformationCoverScreenData
import com.webank.ui.acquisition.screen.onboarding.additionalinformation.jobtitle.AdditionalInformationJobTitleScreen
import com.webank.ui.acquisition.screen.onboarding.additionalinformation.jobtitle.AdditionalInformationJobTitleScreenData
import com.webank.ui.acquisition.screen.onboarding.additionalinformation.models.AdditionalInformationStep
import com.webank.ui.acquisition.screen.onboarding.additionalinformation.nationalities.AdditionalInformationNationalitiesScreen
import com.webank.ui.acquisition.screen.onboarding.additionalinformation.nationalities.AdditionalInformationNationalitiesScreenData
import com.webank.ui.acquisition.screen.onboarding.additionalinformation.professionalsituation.AdditionalInformationProfessionalSituationScreen
import com.webank.ui.acquisition.screen.onboarding.additionalinformation.professionalsituation.AdditionalInformationProfessionalSituationScreenData
import com.webank.ui.acquisition.screen.onboarding.additionalinformation.realestateowner.AdditionalInformationRealEstateOwnerScreen
import com.webank.ui.acquisition.screen.onboarding.additionalinformation.realestateowner.AdditionalInformationRealEstateOwnerScreenData
import com.webank.ui.acquisition.screen.onboarding.additionalinformation.savings.AdditionalInformationSavingsScreen
import com.webank.ui.acquisition.screen.onboarding.additionalinformation.savings.AdditionalInformationSavingsScreenData
import com.webank.ui.acquisition.screen.onboarding.additionalinformation.taxresidence.AdditionalInformationTaxResidenceScreen
import com.webank.ui.acquisition.screen.onboarding.additionalinformation.taxresidence.AdditionalInformationTaxResidenceScreenData
import com.webank.ui.acquisition.screen.onboarding.additionalinformation.taxresidencecity.AdditionalInformationTaxResidenceCityScreen
import com.webank.ui.acquisition.screen.onboarding.additionalinformation.taxresidencecity.AdditionalInformationTaxResidenceCityScreenData
import com.webank.ui.acquisition.screen.onboarding.additionalinformation.ustaxpayer.AdditionalInformationUSTaxpayerScreen
import com.webank.ui.acquisition.screen.onboarding.additionalinformation.ustaxpayer.AdditionalInformationUSTaxpayerScreenData
import com.webank.ui.acquisition.screen.onboarding.additionalinformation.yearlyincome.AdditionalInformationYearlyIncomeScreen
import com.webank.ui.acquisition.screen.onboarding.additionalinformation.yearlyincome.AdditionalInformationYearlyIncomeScreenData
import com.webank.ui.acquisition.screen.postaladdress.PostalAndResidentialAddressViewModel

// Shares one view model across the whole additional information graph.
@Composable
fun additionalInformationViewModel(navController: NavHostController, backStackEntry: NavBackStackEntry): AdditionalInformationViewModel {
    // The lookup is keyed on the current destination's entry, so it runs again only when that
    // entry changes. Navigation's getBackStackEntry throws IllegalArgumentException if no
    // "additionalinformation" entry is on the back stack, so this helper only works inside the
    // graph declared below.
    val groupRoute = remember(backStackEntry) {
        navController.getBackStackEntry("additionalinformation")
    }
    // The view model is scoped to the graph's entry instead of the screen's own entry, so every
    // destination gets the same instance while the graph stays on the back stack. Answers from
    // earlier screens are still there when later screens read them. Popping the graph entry clears
    // the model.
    return hiltViewModel(groupRoute)
}

/**
 * The caller must invoke this inside a NavHost builder and supply onSuccess, onClose and onError.
 * onClose is wired to each screen's client-service action.
 */
@OptIn(ExperimentalAnimationApi::class)
@ExperimentalFoundationApi
@ExperimentalMaterialApi
@ExperimentalComposeUiApi
@ExperimentalTextApi
fun NavGraphBuilder.addFinancialInformationNavigation(
    navController: NavHostController,
    onSuccess: () -> Unit,
    onClose: () -> Unit,
    onError: (Exception) -> Unit
) {
    // The route string here must stay identical to the literal looked up in
    // additionalInformationViewModel, or every screen's view model lookup fails.
    navigation(startDestination = AdditionalInformationCoverScreenData.route, route = "additionalinformation") {
        // The cover screen reads no state, and its single callback only moves on to the US
        // taxpayer question.
        composable(route = AdditionalInformationCoverScreenData.route) {
            AdditionalInformationCoverScreen {
                navController.navigate(AdditionalInformationUSTaxpayerScreenData.route)
            }
        }
        composable(route = AdditionalInformationUSTaxpayerScreenData.route) { backStackEntry ->
            val viewModel = additionalInformationViewModel(navController, backStackEntry)
            val viewState by viewModel.uiState.collectAsStateWithLifecycle()
            // isUsCitizen comes from the shared state, so coming back to this screen shows the
            // previous answer. The continue callback stores the boolean in AddressCollectionStep
            // before navigating to the address screen.
            AdditionalInformationUSTaxpayerScreen(
                onNavigateBack = { navController.popBackStack() },
                onNavigateToClientService = onClose,
                isUsCitizen = viewState.isUsCitizen,
                onContinue = { isUsAdress ->
                    viewModel.setStep(
                        AdditionalInformationStep.AddressCollectionStep(
                            isUsCitizen = isUsAdress
                        )
                    )
                    navController.navigate(AdditionalInformationPostalAndResidentialAddressScreenData.route)
                }
            )
        }
        composable(route = AdditionalInformationPostalAndResidentialAddressScreenData.route) { backStackEntry ->
            val viewModel = additionalInformationViewModel(navController, backStackEntry)

            val address by viewModel.uiState.collectAsStateWithLifecycle()
            // This view model uses hiltViewModel's default owner, which is this destination's back
            // stack entry. Unlike the shared model, it is cleared once the address screen leaves
            // the back stack.
            val postalAddressViewModel = hiltViewModel<PostalAndResidentialAddressViewModel>()

            // The address is prefilled from the shared state. The screen returns the edited
            // address, which is stored as NationalitiesStep before moving on.
            AdditionalInformationPostalAndResidentialAddressScreen(
                viewModel = postalAddressViewModel,
                address = address.address,
                onNavigateBack = { navController.popBackStack() },
                onNavigateToClientService = onClose,
            ) { updatedAddress ->
                viewModel.setStep(
                    AdditionalInformationStep.NationalitiesStep(updatedAddress)
                )
                navController.navigate(AdditionalInformationNationalitiesScreenData.route)
            }
        }
        composable(route = AdditionalInformationNationalitiesScreenData.route) { backStackEntry ->
            val viewModel = additionalInformationViewModel(navController, backStackEntry)
            // The list is read directly, not observed, so the fetch is triggered only while it is
            // empty. This check sits in the composable body and repeats on each recomposition
            // until the list has items. After that, returning here reuses the list kept by the
            // shared view model.
            if (viewModel.nationalities.value.isEmpty()) {
                viewModel.retrieveNationalitiesList()
            }
            val viewState by viewModel.uiState.collectAsStateWithLifecycle()
            // Collecting the list makes the screen recompose when the fetched nationalities
            // arrive.
            val nationalitiesState = viewModel.nationalities.collectAsStateWithLifecycle()
            AdditionalInformationNationalitiesScreen(
                existingSelectedNationalities = viewState.nationalities ?: emptyList(),
                nationalities = nationalitiesState.value,
                navigateBack = { navController.popBackStack() },
                onNavigateToClientService = onClose,
            ) { nationalities ->
                viewModel.setStep(
                    AdditionalInformationStep.FiscalResidencesStep(
                        nationalities
                    )
                )
                navController.navigate(AdditionalInformationTaxResidenceScreenData.route)
            }
        }
        composable(route = AdditionalInformationTaxResidenceScreenData.route) { backStackEntry ->
            val viewModel = additionalInformationViewModel(navController, backStackEntry)

            val viewState by viewModel.uiState.collectAsStateWithLifecycle()

            // The local named nationalities holds fiscalResponsibilities, and it prefills the
            // already-chosen tax residences.
            val nationalities = viewState.fiscalResponsibilities ?: emptyList()

            val countries = viewModel.taxResidences.collectAsStateWithLifecycle()
            // Until taxResidences holds a non-null list, this destination draws nothing. The
            // screen appears once the countries are available.
            countries.value?.let { loadedCountries ->
                AdditionalInformationTaxResidenceScreen(
                    allTaxResidence = loadedCountries,
                    selectedTaxResidences = nationalities,
                    navigateBack = { navController.popBackStack() },
                    onNavigateToClientService = onClose,
                ) { taxResidences ->
                    viewModel.setStep(
                        AdditionalInformationStep.ProfessionalSituationStep(
                            taxResidences
                        )
                    )
                    navController.navigate(AdditionalInformationTaxResidenceCityScreenData.route)
                }
            }
        }
        composable(route = AdditionalInformationTaxResidenceCityScreenData.route) { backStackEntry ->
            val viewModel = additionalInformationViewModel(navController, backStackEntry)
            val countries = viewModel.taxResidences.collectAsStateWithLifecycle()
            // As on the previous screen, nothing renders while taxResidences is null. uiState is
            // collected only inside this block, once the countries are loaded.
            countries.value?.let { loadedCountries ->
                val viewState by viewModel.uiState.collectAsStateWithLifecycle()

                val nationalities = viewState.fiscalResponsibilities ?: emptyList()

                // This is the only screen given onError, so a failure it reports leaves the flow
                // through the caller's handler.
                AdditionalInformationTaxResidenceCityScreen(
                    navigateBack = { navController.popBackStack() },
                    onNavigateToClientService = onClose,
                    onError = onError,
                    allTaxResidence = loadedCountries,
                    selectedTaxResidences = nationalities
                ) { fiscalResponsibilities ->
                    viewModel.setStep(
                        AdditionalInformationStep.ProfessionalSituationStep(
                            fiscalResponsibilities
                        )
                    )
                    navController.navigate(AdditionalInformationProfessionalSituationScreenData.route)
                }
            }
        }
        composable(route = AdditionalInformationProfessionalSituationScreenData.route) { backStackEntry ->
            val viewModel = additionalInformationViewModel(navController, backStackEntry)

            val viewState by viewModel.uiState.collectAsStateWithLifecycle()

            // The previously chosen employment status prefills the selection. The new choice is
            // stored as ActivitySectorStep.
            AdditionalInformationProfessionalSituationScreen(
                navigateBack = { navController.popBackStack() },
                onNavigateToClientService = onClose,
                status = viewState.employmentStatus,
            ) { employmentStatus ->
                viewModel.setStep(
                    AdditionalInformationStep.ActivitySectorStep(
                        employmentStatus
                    )
                )
                navController.navigate(AdditionalInformationActivitySectorScreenData.route)
            }
        }
        composable(route = AdditionalInformationActivitySectorScreenData.route) { backStackEntry ->
            val viewModel = additionalInformationViewModel(navController, backStackEntry)
            // Both sector and status are read from the shared state, so the sector screen sees the
            // employment status picked on the previous screen. The two inline collects read the
            // same flow.
            AdditionalInformationActivitySectorScreen(
                navigateBack = { navController.popBackStack() },
                onNavigateToClientService = onClose,
                sector = viewModel.uiState.collectAsStateWithLifecycle().value.activitySector,
                status = viewModel.uiState.collectAsStateWithLifecycle().value.employmentStatus,
            ) { activitySector ->
                viewModel.setStep(
                    AdditionalInformationStep.JobTitleStep(
                        activitySector
                    )
                )
                navController.navigate(AdditionalInformationJobTitleScreenData.route)
            }
        }
        composable(route = AdditionalInformationJobTitleScreenData.route) { backStackEntry ->
            val viewModel = additionalInformationViewModel(navController, backStackEntry)
            val uiState by viewModel.uiState.collectAsStateWithLifecycle()
            // Any stored job title prefills the field. The entered title is stored as
            // YearlyIncomeStep.
            AdditionalInformationJobTitleScreen(
                onNavigateToClientService = onClose,
                navigateBack = { navController.popBackStack() },
                jobTitle = uiState.jobTitle
            ) { jobTitle ->
                viewModel.setStep(
                    AdditionalInformationStep.YearlyIncomeStep(
                        jobTitle
                    )
                )
                navController.navigate(AdditionalInformationYearlyIncomeScreenData.route)
            }
        }
        composable(AdditionalInformationYearlyIncomeScreenData.route) { stackBackEntry ->
            val viewModel = additionalInformationViewModel(navController, stackBackEntry)
            val uiState by viewModel.uiState.collectAsStateWithLifecycle()
            AdditionalInformationYearlyIncomeScreen(
                onNavigateToClientService = onClose,
                navigateBack = { navController.popBackStack() },
                yearlyIncome = uiState.annualNetRevenue?.toString()
            ) { income ->
                viewModel.setStep(
                    AdditionalInformationStep.FinancialAssetsStep(
                        income.toInt()
                    )
                )
                navController.navigate(AdditionalInformationSavingsScreenData.route)
            }
        }
        composable(AdditionalInformationSavingsScreenData.route) { backStackEntry ->
            val viewModel = additionalInformationViewModel(navController, backStackEntry)
            val uiState by viewModel.uiState.collectAsStateWithLifecycle()
            AdditionalInformationSavingsScreen(
                onNavigateToClientService = onClose,
                navigateBack = { navController.popBackStack() },
                savings = uiState.financialAssets?.toString()
            ) { savings ->
                viewModel.setStep(
                    AdditionalInformationStep.RealEstateEstimatesStep(
                        savings.toInt()
                    )
                )
                navController.navigate(AdditionalInformationRealEstateOwnerScreenData.route)
            }
        }
        composable(AdditionalInformationRealEstateOwnerScreenData.route) { backStackEntry ->
            val viewModel = additionalInformationViewModel(navController, backStackEntry)
            // Unlike the earlier screens, this one receives no prefilled value from the shared
            // state.
            AdditionalInformationRealEstateOwnerScreen(
                onNavigateToClientService = onClose,
                navigateBack = { navController.popBackStack() }
            ) { realEstate ->
                viewModel.setStep(
                    AdditionalInformationStep.FinalStep(
                        realEstate.hasRealEstate,
                        realEstate.realEstateEstimate
                    )
                )
                // The route is a plain string and must match the literal registered just below.
                navController.navigate("additional_information_update_applicant_details_route")
            }
        }
        // This destination has no input. It submits the collected answers, keeps a loader on
        // screen, and leaves only through onSuccess or onError.
        composable(route = "additional_information_update_applicant_details_route") { backstackEntry ->
            val viewModel = additionalInformationViewModel(navController, backstackEntry)
            // observe runs on every recomposition, but remember keeps the same Observer instance.
            // LiveData ignores re-adding an observer already registered with the same owner, so
            // only one registration exists. The owner is this destination's lifecycle, which
            // removes the observer when the destination is destroyed.
            viewModel.errorEvent.observe(
                LocalLifecycleOwner.current,
                remember(onError) { Observer { exception: Exception -> onError(exception) } }
            )
            // The Boolean carried by the event is ignored, so any emission counts as success and
            // calls onSuccess.
            viewModel.updateSuccessEvent.observe(
                LocalLifecycleOwner.current,
                remember(onSuccess) { Observer { _: Boolean -> onSuccess() } }
            )
            // Keyed on Unit, the submission starts once when this destination enters composition,
            // not on each recomposition. A new visit to the route submits again.
            LaunchedEffect(Unit) {
                viewModel.updateApplicantFinancialDetails()
            }
            // The loader stays visible unconditionally, because leaving this screen is handled
            // entirely by the onSuccess and onError callbacks.
            LoadingView(visible = true)
        }
        // Registered as a dialog destination, so it draws over the screen that opened it instead
        // of replacing it.
        dialog(route = "additional_information_abort_dialog_route") {
            RegistrationAbortDialog(
                onConfirmDialog = { navController.popBackStack(route = LandingPageScreenData.route, inclusive = false) },
                onDismissDialog = { navController.popBackStack() }
            )
        }
    }
}
