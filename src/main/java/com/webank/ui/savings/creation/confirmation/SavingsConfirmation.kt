/*
 * Shows the last step of savings account creation. A route gets a Hilt view model, and a wrapper
 * collects its UI state and binds view-model methods to callbacks. A stateless screen and a
 * scaffold then render that state. The scaffold shows one of three views: a loading overlay, a
 * generic error screen with retry, or the confirmation content with the amount and a continue
 * button. Continue, system back, top bar back and retry all call into the view model.
 */
package com.webank.ui.savings.creation.confirmation

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.bforbank.android.R
import com.webank.analytics.core.model.event.EventTag
import com.webank.analytics.core.model.event.SavingsEventTag
import com.webank.analytics.core.model.screen.SavingScreenTag
import com.webank.common_ui_compose.model.TopBarConfig
import com.webank.common_ui_compose.ui.Layout
import com.webank.common_ui_compose.ui.component.LottieImage
import com.webank.common_ui_compose.ui.component.dialog.LoadingView
import com.webank.common_ui_compose.ui.component.topbar.TopBarWithConfig
import com.webank.common_ui_compose.ui.screens.GenericErrorScreen
import com.webank.core.currency.CurrencyFormattingStyle
import com.webank.core.currency.CurrencyManager
import com.webank.core.currency.formatCurrency
import com.webank.design_system.component.button.PrimaryButton
import com.webank.design_system.foundation.BFBTheme
import com.webank.ui.savings.utils.SetTopBarConfig

/**
 * This is the navigation entry point. The caller passes only the shared top bar state, and the
 * view model is obtained here.
 */
@Composable
fun SavingsConfirmationRoute(
    topBarConfig: MutableState<TopBarConfig>
) {
    // hiltViewModel resolves the instance from the current ViewModelStoreOwner, so recompositions
    // reuse the same view model instead of creating a new one.
    val viewModel = hiltViewModel<ConfirmationViewModels>()
    SavingsConfirmationWithViewModel(
        viewModel = viewModel,
        topBarConfig = topBarConfig
    )
}

/**
 * This screen holds no state. It first hands the top bar configuration to SetTopBarConfig and then
 * delegates all rendering to SavingsConfirmationScaffold. The opt-in is needed because the
 * scaffold carries the experimental Compose UI annotation.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun SavingsConfirmationScreen(
    confirmationUiState: ConfirmationUiState,
    topBarConfig: MutableState<TopBarConfig>,
    onContinue: () -> Unit,
    navigateBack: () -> Unit,
    trackEvent: (EventTag) -> Unit,
    retry: () -> Unit
) {
    // Passes the localized title, the current step and step count from the state, two false flags
    // and navigateBack, together with the shared topBarConfig that the scaffold's top bar later
    // reads.
    SetTopBarConfig(
        stringResource(R.string.savings_confirmation_nav_title),
        topBarConfig,
        confirmationUiState.currentStep,
        confirmationUiState.stepCount,
        false,
        false,
        navigateBack
    )
    SavingsConfirmationScaffold(
        confirmationUiState = confirmationUiState,
        topBarConfig = topBarConfig,
        onContinue = onContinue,
        trackEvent = trackEvent,
        onRetry = retry
    )
}

/**
 * Chooses its output from three state fields. With isReady true, only the loading overlay is given
 * visible true. With isReady false and a non-empty error message, the error screen is shown. With
 * isReady false and no error message, the confirmation is shown, and its button stays disabled
 * until isCreated is true.
 */
@ExperimentalComposeUiApi
@Composable
fun SavingsConfirmationScaffold(
    confirmationUiState: ConfirmationUiState,
    topBarConfig: MutableState<TopBarConfig>,
    onContinue: () -> Unit,
    trackEvent: (EventTag) -> Unit,
    onRetry: () -> Unit
) {
    val scaffoldState = rememberScaffoldState()
    // The overlay's visibility follows isReady directly. The scaffold below is composed only when
    // the overlay is given visible false.
    LoadingView(visible = confirmationUiState.isReady)
    if (!confirmationUiState.isReady) {
        // Going back from the confirmation finishes the flow
        BackHandler { onContinue() }
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            scaffoldState = scaffoldState,
            topBar = { TopBarWithConfig(topBarConfig = topBarConfig.value) }
        ) {
            // A null error, a null message and an empty message are all treated as no error. Only
            // message text with at least one character switches to the error screen.
            if (confirmationUiState.errorMessage?.message?.isNotEmpty() == true) {
                // Shows fixed generic strings rather than the received message. Its back action
                // does nothing, and retry calls onRetry, which the wrapper binds to
                // createSavingAccount.
                GenericErrorScreen(
                    navigateBack = {},
                    retry = { onRetry() },
                    title = stringResource(R.string.generic_error_title),
                    message = stringResource(R.string.generic_error_retry_subtitle)
                )
            } else {
                // The scaffold's content padding is applied first so the content starts below the
                // top bar. The shared horizontal padding is added after it.
                Column(
                    modifier = Modifier
                        .padding(it)
                        .padding(horizontal = Layout.getHorizontalPadding()),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    LottieImage(
                        modifier = Modifier.fillMaxWidth().padding(top = BFBTheme.spacing.illustrationTop),
                        rawRes = BFBTheme.animations.confirmation,
                        contentDesc = ""
                    )
                    Text(
                        text = stringResource(id = R.string.savings_confirmation_title),
                        color = BFBTheme.colors.textPrimary(),
                        style = BFBTheme.typography.title,
                        modifier = Modifier.padding(top = BFBTheme.spacing.titleTop)
                    )
                    Text(
                        text = stringResource(id = R.string.savings_confirmation_description),
                        color = BFBTheme.colors.textSecondary(),
                        style = BFBTheme.typography.body,
                        modifier = Modifier.padding(top = BFBTheme.spacing.contentSpacing),
                        textAlign = TextAlign.Center
                    )
                    // The Double amount is formatted with the currency model looked up for the
                    // code EUR, in symbol style. The previews' 500.0 goes through this same call.
                    Text(
                        text = formatCurrency(
                            confirmationUiState.amount,
                            CurrencyManager.findCurrencyModel("EUR"),
                            CurrencyFormattingStyle.SYMBOL
                        ),
                        color = BFBTheme.colors.textPrimary(),
                        style = BFBTheme.typography.amount,
                        modifier = Modifier.padding(top = BFBTheme.spacing.contentSpacing)
                    )
                    // weight(1f) gives this box all the column height left after the image and the
                    // three texts. Bottom alignment then keeps the button at the bottom of that
                    // space on both short and tall screens.
                    Box(
                        modifier = Modifier.weight(1f).wrapContentHeight(Alignment.Bottom),
                        contentAlignment = Alignment.BottomCenter
                    ) {
                        // Stays disabled until isCreated is true. A click first sends the
                        // ConfirmationContinue event and then calls onContinue, so the event is
                        // tracked before finishSubscription runs.
                        PrimaryButton(
                            modifier = Modifier.wrapContentHeight(Alignment.Bottom)
                                .padding(bottom = BFBTheme.spacing.contentSpacing),
                            enabled = confirmationUiState.isCreated,
                            onClick = {
                                trackEvent(SavingsEventTag.ConfirmationContinue)
                                onContinue()
                            },
                            text = stringResource(id = R.string.savings_confirmation_action_label)
                        )
                    }
                }
            }
        }
    }
}

/**
 * Adapts the view model to the screen's callbacks. Continue and system back both call
 * finishSubscription, top bar back calls navigateBack, and retry calls createSavingAccount. Every
 * tracked event is tagged with the Confirmation screen.
 */
@Composable
fun SavingsConfirmationWithViewModel(
    viewModel: ConfirmationViewModels,
    topBarConfig: MutableState<TopBarConfig>
) {
    // Collects uiState only while the lifecycle is at least started. Each new value recomposes the
    // screen through the delegated property.
    val confirmationUiState by viewModel.uiState.collectAsStateWithLifecycle()
    SavingsConfirmationScreen(
        confirmationUiState = confirmationUiState,
        topBarConfig = topBarConfig,
        onContinue = viewModel::finishSubscription,
        navigateBack = viewModel::navigateBack,
        trackEvent = { viewModel.trackEvent(it, SavingScreenTag.Confirmation) },
        retry = viewModel::createSavingAccount
    )
}

/**
 * Previews the screen with amount 500.0 and isCreated true, so the continue button is enabled
 * whenever the content branch is shown. All callbacks do nothing.
 */
@Preview
@Composable
private fun PreviewSavingsConfirmationBigScreen() {
    SavingsConfirmationScreen(
        confirmationUiState = ConfirmationUiState(
            amount = 500.0,
            isCreated = true
        ),
        topBarConfig = remember { mutableStateOf(TopBarConfig("")) },
        onContinue = {},
        navigateBack = {},
        trackEvent = {},
        retry = {}
    )
}

/**
 * Renders the same state and no-op callbacks as the other preview.
 */
@Preview
@Composable
private fun PreviewSavingsConfirmationSmallScreen() {
    SavingsConfirmationScreen(
        confirmationUiState = ConfirmationUiState(
            amount = 500.0,
            isCreated = true
        ),
        topBarConfig = remember { mutableStateOf(TopBarConfig("")) },
        onContinue = {},
        navigateBack = {},
        trackEvent = {},
        retry = {}
    )
}
