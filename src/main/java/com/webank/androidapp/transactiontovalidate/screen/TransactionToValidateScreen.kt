/*
 * Shows a card transaction that is waiting for the user's decision, and lets the user validate it
 * after strong customer authentication or refuse it. The screen collects the view model's state
 * flow to choose what to draw. It also observes three LiveData events inside DisposableEffects: a
 * cancellation event that navigates back, and refuse and validate events that either navigate to a
 * result route or raise an error bottom sheet. Remembered local state, such as the error text and
 * the sheet flag, is written by those observers and by the authentication callbacks. Dismissing
 * the snackbar or closing the sheet asks the view model to check transactions again.
 */
package com.webank.androidapp.transactiontovalidate.screen

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.bforbank.android.R
import com.webank.androidapp.transactiontovalidate.common.CardTransactionViewModel
import com.webank.androidapp.transactiontovalidate.common.TransactionState
import com.webank.common_ui_compose.ui.component.topbar.TopBarWithConfig
import com.webank.common_ui_compose.model.TopBarConfig
import com.webank.common_ui_compose.model.TopBarStyle
import com.webank.core.model.Error
import com.webank.design_system.component.snackbar.ErrorSnackBar
import com.webank.design_system.foundation.BFBTheme
import com.webank.repo.card.model.Amount
import com.webank.repo.card.model.TransactionCard
import com.webank.ui.card.treatmentresult.DataTreatmentResult
import com.webank.ui.card.treatmentresult.DisplayResultInModalBottomSheet
import com.webank.ui.card.treatmentresult.TreatmentByCardState
import com.webank.utils.authentication.AuthenticationController
import com.webank.utils.authentication.model.ActionToken
import java.time.Instant

/**
 * The view model defaults to hiltViewModel(), so callers may pass their own instance. Results
 * leave the screen only through navigateBack and the two route strings passed to navController.
 */
@Composable
@ExperimentalComposeUiApi
fun TransactionToValidateScreen(
    navController: NavController,
    authenticationController: AuthenticationController,
    model: CardTransactionViewModel = hiltViewModel(),
    navigateBack: () -> Unit,
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on lifecycleOwner and model. If either changes, onDispose removes the old observer
    // before a new one is registered, so observers never pile up on a stale owner.
    DisposableEffect(lifecycleOwner, model) {
        // LiveData delivers only while the owner is at least STARTED, and it hands a newly added
        // observer the current value. A re-registration after a key change therefore replays the
        // last event.
        model.checkEvent.observe(lifecycleOwner) { isCancelledTransaction ->
            if (isCancelledTransaction) {
                navigateBack()
            }
        }
        // The observer is a lambda made here, so it is removed by owner.
        onDispose { model.checkEvent.removeObservers(lifecycleOwner) }
    }
    // An empty string means no snackbar, and any non-empty text shows it. It is set from the
    // authentication error label or from a refuse or validate error.
    var errorMessage by remember { mutableStateOf("") }
    var displayLoading by remember { mutableStateOf(false) }
    // Set to true only by the error branches of the refuse and validate observers, and set back to
    // false when the sheet closes.
    val displayBottomSheetForError = remember { mutableStateOf(false) }
    // Each new value emitted by stateFlow recomposes the screen and re-enters this when. Only
    // TransactionSuccess draws the scaffold. Error and loading draw nothing here, which leaves
    // only the sheet or snackbar below.
    when (val uiState = model.stateFlow.collectAsState().value) {
        is TransactionState.TransactionSuccess -> {
            displayLoading = false
            // Both buttons capture uiState.recentTransaction.transactionId from this composition,
            // so they act on the transaction currently on display.
            Scaffold(
                topBar = {
                    TopBarWithConfig(topBarConfig = topBarConfig())
                }
            ) { padding ->
                TransactionToValidateContent(
                    modifier = Modifier.padding(padding),
                    goToValidateTransaction = {
                        showSCAUIToTriggerTransactionValidation(
                            authenticationController = authenticationController,
                            bindingMessage = hashMapOf("transactionId" to uiState.recentTransaction.transactionId),
                            onFailure = { error ->
                                errorMessage = error.label
                            },
                            onSuccess = { actionToken ->
                                displayLoading = true
                                model.validateTransaction(
                                    uiState.recentTransaction.transactionId,
                                    actionToken.accessToken
                                )
                            }
                        )
                    },
                    goToRefuseTransaction = {
                        displayLoading = true
                        model.refuseTransaction(transactionId = uiState.recentTransaction.transactionId)
                    },
                    transactionToMake = uiState.recentTransaction
                )
            }
        }

        is TransactionState.TransactionError -> {
            displayLoading = false
        }
        is TransactionState.LoadingTransaction -> {
            displayLoading = true
        }
    }

    // Composed after the screen, so the sheet lies over it. The flag is cleared when the sheet
    // closes, so one error raises it once.
    if (displayBottomSheetForError.value) {
        // The title and details are fixed string resources for both refuse and validate failures.
        // The error's own details text goes to errorMessage and the snackbar instead.
        DisplayResultInModalBottomSheet(
            DataTreatmentResult(
                image = R.drawable.ic_big_error,
                title = R.string.online_payment_action_failed_result_title,
                details = R.string.online_payment_action_refuse_result_detail
            )
        ) {
            // This lambda runs when the sheet closes. Clearing the flag first stops the sheet from
            // being composed again, and then the transaction list is reloaded.
            displayBottomSheetForError.value = false
            model.checkTransactions()
        }
    }
    // navController is a key because the observers call navigate on it. A new controller gets
    // observers that capture the new instance.
    DisposableEffect(lifecycleOwner, model, navController) {
        model.refuseEvent.observe(lifecycleOwner) {
            when (it) {
                is TreatmentByCardState.Success -> {
                    displayLoading = false
                    // The route string must match a destination registered in the host's
                    // navigation graph.
                    navController.navigate("failure_transaction_route")
                }

                is TreatmentByCardState.Loading -> {
                    displayLoading = true
                }

                is TreatmentByCardState.Error -> {
                    displayLoading = false
                    // Setting both errorMessage and the sheet flag makes a single error show the
                    // snackbar and the sheet together.
                    errorMessage = it.details
                    displayBottomSheetForError.value = true
                }
            }
        }
        // Mirrors the refuse observer. Only the success route differs.
        model.validateEvent.observe(lifecycleOwner) {
            when (it) {
                is TreatmentByCardState.Success -> {
                    displayLoading = false
                    navController.navigate("success_transaction_route")
                }

                is TreatmentByCardState.Loading -> {
                    displayLoading = true
                }

                is TreatmentByCardState.Error -> {
                    displayLoading = false
                    errorMessage = it.details
                    displayBottomSheetForError.value = true
                }
            }
        }
        // removeObservers(owner) drops every observer these LiveData hold for this owner,
        // including any added elsewhere with the same owner.
        onDispose {
            model.refuseEvent.removeObservers(lifecycleOwner)
            model.validateEvent.removeObservers(lifecycleOwner)
        }
    }

    // The snackbar action reloads the transactions and clears the text, so the next composition
    // removes the snackbar.
    if (errorMessage.isNotEmpty()) {
        ErrorSnackBar(
            text = errorMessage.ifEmpty { stringResource(R.string.generic_error_message) },
            action = {
                model.checkTransactions()
                errorMessage = ""
            }
        )
    }
}

// Asks for strong customer authentication before the transaction is validated.
private fun showSCAUIToTriggerTransactionValidation(
    authenticationController: AuthenticationController,
    bindingMessage: HashMap<String, String>,
    onFailure: (Error) -> Unit,
    onSuccess: (ActionToken) -> Unit,
) {
    // The scope and the binding message, which carries the transaction id, tie the returned token
    // to this one transaction; validation only runs from onSuccess with that token.
    authenticationController.authenticate(
        object :
            AuthenticationController.AuthenticationCallback {
            // Forwards the token to the caller. The screen's onSuccess shows loading and passes
            // the token's accessToken to validateTransaction along with the transaction id.
            override fun onSuccess(actionToken: ActionToken) {
                onSuccess(actionToken)
            }

            // Only the error's label reaches the screen, where it becomes the snackbar text.
            override fun onError(error: Error) {
                onFailure(error)
            }
        },
        scope = AuthenticationController.Scope.VALIDATE_3DS_CARD_TRANSACTION,
        bindingMessage = bindingMessage
    )
}

/**
 * Unpacks a TransactionCard into the plain values the view takes. The amount's value and currency
 * go in as separate fields, for example "-10" and "€" in the preview.
 */
@Composable
fun TransactionToValidateContent(
    modifier: Modifier,
    goToValidateTransaction: () -> Unit,
    goToRefuseTransaction: () -> Unit,
    transactionToMake: TransactionCard,
) = with(transactionToMake) {
    TransactionToValidateView(
        modifier = modifier,
        amountToPay = amount.value,
        currencyAmount = amount.currency,
        dateOfTransaction = transactionDate,
        merchantOfTransaction = merchant,
        validateTransaction = goToValidateTransaction,
        refuseTransaction = goToRefuseTransaction
    )
}

@Composable
fun topBarConfig() = TopBarConfig(
    backgroundColor = BFBTheme.colors.topBarBackground,
    contentColor = BFBTheme.colors.textPrimary,
    style = TopBarStyle.HIDDEN
)

/**
 * Only the preview tooling calls this function, which is why the unused warning is suppressed. It
 * builds its own VISIBLE top bar config rather than using topBarConfig().
 */
@Suppress("unused")
@Preview
@Composable
private fun TransactionToValidateContentPreview() {
    Scaffold(
        topBar = {
            TopBarWithConfig(topBarConfig = TopBarConfig(
                backgroundColor = BFBTheme.colors.topBarBackground,
                contentColor = BFBTheme.colors.textSecondary,
                style = TopBarStyle.VISIBLE
            ))
        }
    ) {
        // LocalInspectionMode is true only under preview or inspection tooling, so the sample
        // content is drawn only there.
        if (LocalInspectionMode.current) {
            // The sample date is Instant.now().toString(), which gives ISO-8601 text in UTC.
            TransactionToValidateContent(
                modifier = Modifier.padding(it),
                goToValidateTransaction = { },
                goToRefuseTransaction = { },
                transactionToMake = TransactionCard(
                    transactionId = "transactionId",
                    amount = Amount(value = "-10",
                        currency = "€"),
                    transactionDate = Instant.now().toString(),
                    merchant = "merchant"
                )
            )
        }
    }
}
