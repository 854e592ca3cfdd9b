/*
 * Builds the navigation host for the main app container, which opens on the account route. The
 * owner constructs the object once with the shared pieces: the controller, the top-bar and
 * bottom-sheet state holders, the coroutine scope, the view model and the activity. It then calls
 * it inside composition with the padding to apply. Each registered graph gets only the pieces it
 * uses. Callbacks either navigate to a route on the shared controller or fill the bottom-sheet
 * state holders and launch the sheet's show animation on the shared scope. Because these holders
 * are MutableState owned outside this class, screens and the sheet observe the same values and
 * recompose when a callback writes to them.
 */
package com.webank.androidapp.ui.screen.mainapp

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import com.webank.androidapp.transactiontovalidate.navigation.transactionToValidateGraph
import com.webank.androidapp.ui.screen.clientservice.addClientServiceGraph
import com.webank.androidapp.ui.screen.mainapp.navigation.kycProofDomicileGraph
import com.webank.common_ui_compose.model.TopBarConfig
import com.webank.core.model.SelectTransferDirection
import com.webank.ui.account.accountGraph
import com.webank.ui.card.block.navigation.addBlockCardGraph
import com.webank.ui.card.cardstatusentry.carderror.navigation.cardErrorGraph
import com.webank.ui.card.cardstatusentry.limits.navigation.addCardLimitsDestination
import com.webank.ui.card.cardstatusentry.main.navigation.cardStatusGraph
import com.webank.ui.card.cardstatusentry.pincode.inapp.navigation.addPinCodeInAppGraph
import com.webank.ui.card.settings.nfc.settingCardGraph
import com.webank.ui.card.tapandpay.inappverification.navigation.addExternalWalletCardGraph
import com.webank.ui.card.tapandpay.inappverification.result.navigation.failure.addExternalWalletCardFailureGraph
import com.webank.ui.card.tapandpay.inappverification.result.navigation.success.addExternalWalletCardSuccessGraph
import com.webank.ui.card.tapandpay.pushprovisioning.navigation.addCardToGooglePayGraph
import com.webank.ui.card.tapandpay.pushprovisioning.result.failure.addPushProvisioningFailureResult
import com.webank.ui.credit.navigation.addCreditInsuranceGraph
import com.webank.ui.payment.accounts.ChooseAccountsNavigation
import com.webank.ui.payment.addPaymentGraph
import com.webank.ui.payment.workflow.SharedTransferViewModel
import com.webank.ui.savings.addSavingsGraph
import com.webank.utils.authentication.AuthenticationController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Content of the main app container screen. It hosts the main navigation host,
 * starting on the account screen, inside the given inner padding and registers
 * all navigation graphs with the state shared amongst them.
 */
class MainAppContainerScreenContent(
    private val navController: NavHostController,
    private val topBarConfigState: MutableState<TopBarConfig>,
    private val indexState: MutableState<Int>,
    private val scaffoldState: ScaffoldState,
    private val booleanState: MutableState<Boolean>,
    private val onCloseAction: () -> Unit,
    private val sharedTransferViewModel: SharedTransferViewModel,
    private val authenticationController: AuthenticationController,
    private val bottomSheetTypeState: MutableState<BottomSheetType>,
    private val coroutineScope: CoroutineScope,
    private val bottomSheetState: ModalBottomSheetState,
    private val titleState: MutableState<String>,
    private val descriptionState: MutableState<String>,
    private val subtitleState: MutableState<String>,
    private val activity: FragmentActivity?,
) {

    /**
     * Being an invoke operator, an instance is called like a composable function, for example
     * content(padding). It must therefore be called from a composable context. Calling it again on
     * recomposition reuses the same held controller and state, so the back stack and sheet
     * contents are not recreated by this class.
     */
    @Composable
    operator fun invoke(innerPadding: PaddingValues) {
        // The arguments are passed by position: the controller, the start route and a modifier
        // that applies the given padding to the whole host. Every destination in this host comes
        // from the builder lambda below. A route string passed to navigate must match a
        // destination registered here, or Navigation throws IllegalArgumentException.
        // Parameterised routes are built by string templates. For example, toggling NFC on card
        // "42" with true navigates to "settings_card_screen_route/42/true". Dismissing with card
        // "42" and isPhysical false navigates to "card_limits_screen_route/42/false".
        NavHost(
            navController,
            "account_screen_route",
            Modifier.padding(innerPadding),
        ) {
            //Accounts Menu
            accountGraph(
                navController,
                topBarConfigState,
                indexState,
                onAccountClick = OpenAccountSheetAction(bottomSheetTypeState, coroutineScope, bottomSheetState),
                onCardSelected = NavigateToCardStatusRoute(navController),
                onDetailSelected = OpenTransactionDetailSheetAction(
                    bottomSheetTypeState,
                    titleState,
                    coroutineScope,
                    bottomSheetState
                ),
                scaffoldState = scaffoldState,
                onRefresh = NavigateToTransferChooseAccounts(navController),
                onSettings = OpenWelcomeSheetAction(
                    bottomSheetState,
                    bottomSheetTypeState,
                    coroutineScope
                ),
                isSnackBarSuccess = booleanState
            )

            // The credit insurance graph receives only the controller. In the savings graph below,
            // the partner-information callback stores its first argument in descriptionState and
            // its second in subtitleState. It then sets the sheet type to ACCOUNT_2 before
            // launching show, so the sheet already has its content and type when it opens. The
            // amount and remove callbacks both go to the choose-accounts route with the given
            // argument and differ only in direction. For an argument x, amount uses createRoute(x,
            // CREDIT) and remove uses createRoute(x, DEBIT).
            addCreditInsuranceGraph(navController)
            //Saving graph
            addSavingsGraph(
                navController = navController,
                topBarConfig = topBarConfigState,
                onNavigateToPartenerInfomations = { title, description ->
                    descriptionState.value = title
                    subtitleState.value = description
                    bottomSheetTypeState.value = BottomSheetType.ACCOUNT_2
                    coroutineScope.launch { bottomSheetState.show() }
                },
                onNavigateToAmount = {
                    navController.navigate(ChooseAccountsNavigation.createRoute(it, SelectTransferDirection.CREDIT))
                },
                onNavigateToRemove = {
                    navController.navigate(ChooseAccountsNavigation.createRoute(it, SelectTransferDirection.DEBIT))
                }
            )
            // Among the graphs here, only this one receives onCloseAction, the close callback
            // supplied by whoever built the container. The other graphs receive
            // navController-based callbacks instead.
            kycProofDomicileGraph(
                navController,
                onCloseAction
            )
            // Payment destinations are given the SharedTransferViewModel held by this object. The
            // owner supplies it through the constructor, so its lifetime follows that owner and
            // not a back stack entry in this host. The card graphs that follow receive the same
            // authenticationController and mostly leave through small action objects that wrap
            // navController. Card status itself uses inline lambdas for going up, for the
            // insurance details and client service routes, and for the two templated routes
            // described above.
            addPaymentGraph(
                sharedViewModel = sharedTransferViewModel,
                navController = navController
            )

            /**
             * Card Status
             */
            cardStatusGraph(authenticationController = authenticationController,
                topBarConfig = topBarConfigState,
                navController = navController,
                onBack = {
                    navController.navigateUp()
                },
                onSelect = { navController.navigate("card_insurance_details_route") },
                onRetry = { navController.navigate("client_service_route") },
                onToggle = { cardId, nfcIsActivated -> navController.navigate("settings_card_screen_route/$cardId/$nfcIsActivated") },
                onNavigate = NavigateToPinCodeInApp(navController),
                onConfirmAction = NavigateToGooglePay(navController),
                onSubmitAction = NavigateToBlockCard(navController),
                onDismiss = { cardId, isPhysical -> navController.navigate("card_limits_screen_route/$cardId/$isPhysical") })
            /**
             * Card Error
             */
            cardErrorGraph(
                topBarConfig = topBarConfigState,
                // Retry and close both leave the error screen for the one that opened it.
                onButtonClicked = { navController.navigateUp() }
            )

            /**
             * In-App Card Pin code
             */
            addPinCodeInAppGraph(
                onNavigate = NavigateToCardStatusFromPinCode(navController)
            )
            /**
             * Card blocked screen
             */
            addBlockCardGraph(
                onNavigate = NavigateToCardStatusFromBlockCard(navController)
            )
            /**
             * Settings card
             */
            settingCardGraph(
                authenticationController = authenticationController,
                onCardNfcChanged = NavigateToCardStatusFromCardSettings(navController)
            )
            /**
             * Add card to Google Pay
             */
            addCardToGooglePayGraph(
                authController = authenticationController,
                onBackNavigation = NavigateToCardStatusFromGooglePay(navController),
                onFinishPendingStates = NavigateToPushProvisioningFailure(navController)
            )
            /**
             * Add card to Google Pay failure result screen
             */
            addPushProvisioningFailureResult(
                onDismiss = DismissPushProvisioningFailure(navController)
            )
            /**
             * Client Services
             */
            addClientServiceGraph(
                ClientServiceBackAction(navController)
            )

            /**
             * External wallet card in-app verification
             */
            addExternalWalletCardGraph(
                navController = navController,
                authController = authenticationController,
                onNavigateBack = ExternalWalletCardBackToAccount(navController)
            )

            // Back navigation from transactions to validate goes through
            // TransactionToValidateBackAction, built on the same controller. The external wallet
            // result graphs that follow receive the nullable activity for their wallet actions and
            // navController-based actions for going back. The card limits destination registered
            // last returns to card status through its own action object.
            transactionToValidateGraph(
                navController = navController,
                authenticationController = authenticationController,
                action = TransactionToValidateBackAction(navController),
                onError = {}
            )

            /**
             * External Wallets Card Failure Result Screen
             */
            addExternalWalletCardFailureGraph(
                onGoToGoogleWallet = ExternalWalletCardFailureFinish(activity),
                onGoBack = ExternalWalletCardFailureBackAction(navController)
            )

            /**
             * External Wallets Card Success Result Screen
             */
            addExternalWalletCardSuccessGraph(
                onGoToGoogleWallet = ExternalWalletCardSuccessFinish(activity),
                onGoBack = ExternalWalletCardSuccessBackAction(navController)
            )

            /**
             * Card Limit
             */
            addCardLimitsDestination(
                authenticationController = authenticationController,
                onNavigate = NavigateToCardStatusFromLimits(navController)
            )
        }
    }
}
