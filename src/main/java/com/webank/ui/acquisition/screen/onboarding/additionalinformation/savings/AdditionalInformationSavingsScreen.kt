/*
 * Collects the customer's savings amount during onboarding additional information and hands the
 * entered string to the caller on continue. The public screen reports the screen view, seeds the
 * view model with the navigation argument and observes its SavingsUiModel state. It then lays out
 * a top bar, a bottom continue button and the stateless DefaultContent. Edits flow up to the view
 * model through updateSavings, and state flows back down. Each continue button logs the same event
 * and is enabled only while isSavingsValid holds.
 */
package com.webank.ui.acquisition.screen.onboarding.additionalinformation.savings

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.ExperimentalTextApi
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.bforbank.android.R
import com.webank.analytics.core.model.event.AdditionalInformationEventTag
import com.webank.analytics.core.model.event.BackEventTag
import com.webank.analytics.core.model.screen.AcquisitionInformationScreenTag
import com.webank.common_ui_compose.ui.Layout
import com.webank.common_ui_compose.ui.component.AmountTextInput
import com.webank.design_system.component.button.PrimaryButton
import com.webank.design_system.foundation.BFBTheme
import com.webank.ui.acquisition.component.AdditionalInformationTopBar

@ExperimentalFoundationApi
@ExperimentalMaterialApi
@Composable
@ExperimentalComposeUiApi
@ExperimentalTextApi
fun AdditionalInformationSavingsScreen(
    viewModel: AdditionalInformationSavingsViewModel = hiltViewModel(),
    savings: String?,
    navigateBack: () -> Unit,
    onNavigateToClientService: () -> Unit,
    onContinue: (String) -> Unit,
) {
    // Keyed on Unit, so this runs once each time the screen enters composition, not on every
    // recomposition. A null savings argument is passed on as an empty string.
    LaunchedEffect(Unit) {
        viewModel.analyticsTracker.trackScreen(AcquisitionInformationScreenTag.Savings)
        viewModel.updateSavings(savings.orEmpty())
    }

    // The system back gesture and the top bar arrow both use this lambda, so both back paths log
    // the same back event before navigateBack is called.
    val onNavigateBack = {
        viewModel.analyticsTracker.trackEvent(
            BackEventTag.CAActionBackEventTag,
            AcquisitionInformationScreenTag.Savings
        )
        navigateBack()
    }

    // The state is collected only while the lifecycle is at least STARTED. Each new SavingsUiModel
    // recomposes the screen.
    val savingsModel by viewModel.state.collectAsStateWithLifecycle()
    BackHandler(onBack = onNavigateBack)
    Scaffold(
        topBar = {
            AdditionalInformationTopBar(
                onNavigateBack = onNavigateBack,
                onNavigateToClientService = onNavigateToClientService
            )
        },
        bottomBar = {
            Column {
                // The click lambda reads savingsModel through the delegated state when it runs, so
                // it forwards the latest savings string, not the one from an earlier composition.
                PrimaryButton(
                    modifier = Modifier
                        .padding(horizontal = BFBTheme.spacing.small)
                        .navigationBarsPadding()
                        .fillMaxWidth(1f),
                    text = stringResource(R.string.common_continue),
                    enabled = savingsModel.isSavingsValid,
                    onClick = {
                        viewModel.analyticsTracker.trackEvent(AdditionalInformationEventTag.FinancialAssets, null)
                        onContinue(savingsModel.savings)
                    },
                )
            }
        },
        content = { innerPadding ->
            Box(modifier = Modifier.padding(innerPadding)) {
                // onSavingsChange is a method reference, so every edit goes straight to
                // updateSavings. onContinue repeats the bottom bar's analytics event and callback.
                DefaultContent(
                    savingsModel = savingsModel,
                    onSavingsChange = viewModel::updateSavings,
                    onContinue = {
                        viewModel.analyticsTracker.trackEvent(AdditionalInformationEventTag.FinancialAssets, null)
                        onContinue(savingsModel.savings)
                    },
                )
            }
        }
    )
}

@ExperimentalFoundationApi
@ExperimentalMaterialApi
@Composable
@ExperimentalComposeUiApi
private fun DefaultContent(
    savingsModel: SavingsUiModel,
    onSavingsChange: (String) -> Unit,
    onContinue: () -> Unit,
) {
    // The scroll position is remembered, so recompositions caused by typing do not reset it.
    val verticalScrollState = rememberScrollState()
    Surface(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = Layout.getHorizontalPadding()),
        color = BFBTheme.colors.neutral50,
    ) {
        Column(
            modifier = Modifier
                .verticalScroll(verticalScrollState)
                .wrapContentSize(Alignment.TopStart),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = stringResource(R.string.additional_information_savings_screen_title),
                style = BFBTheme.typography.title,
                color = BFBTheme.colors.text
            )
            Text(
                modifier = Modifier.padding(top = BFBTheme.spacing.medium),
                text = stringResource(R.string.additional_information_savings_screen_body),
                style = BFBTheme.typography.body,
                color = BFBTheme.colors.secondaryText,
            )

            // remember has no key, so this starts from the savings value of the first
            // composition. Later uiState updates, including the seeding above, are copied into
            // this field when they differ from it. Edits go to the view model through
            // onSavingsChange.
            val summedSavingsState = remember {
                mutableStateOf(savingsModel.savings)
            }
            // Keyed on the savings string, so this re-runs only when the view model's value
            // changes. The inequality check skips the write when the field already holds that
            // value. For example, after the seeding effect sets "23000", this effect runs and
            // copies "23000" into the field. If a later state already matches the field, nothing
            // is written.
            LaunchedEffect(savingsModel.savings) {
                if (summedSavingsState.value != savingsModel.savings) {
                    summedSavingsState.value = savingsModel.savings
                }
            }
            // The input receives the MutableState itself rather than a plain String, so it reads
            // the locally mirrored value. Changes are reported upward only through onValueChanged.
            AmountTextInput(
                modifier = Modifier.padding(top = BFBTheme.spacing.small),
                amountValue = summedSavingsState,
                label = stringResource(R.string.additional_information_savings_screen_input_text_label),
                onValueChanged = onSavingsChange
            )
            Spacer(Modifier.weight(1f))

            // This is a second continue action inside the scrollable content. It uses the same
            // isSavingsValid gate as the bottom bar button.
            PrimaryButton(
                modifier = Modifier.wrapContentSize(Alignment.BottomStart),
                text = stringResource(R.string.common_continue),
                enabled = savingsModel.isSavingsValid,
                onClick = { onContinue() },
            )
        }
    }
}

/**
 * Renders only DefaultContent with a fixed SavingsUiModel and no-op callbacks, so no view model,
 * navigation or analytics tracker is needed.
 */
@ExperimentalFoundationApi
@ExperimentalMaterialApi
@Composable
@ExperimentalComposeUiApi
private fun AdditionalInformationSavingsScreenPreview() {
    DefaultContent(
        savingsModel = SavingsUiModel("23000", true, false), onSavingsChange = {},
        onContinue = {}
    )
}
